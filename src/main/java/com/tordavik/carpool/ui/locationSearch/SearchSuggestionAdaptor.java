/*
 * Turns a list of SearchLocation entries into RecyclerView rows, each bound through a data-binding
 * layout. The owner replaces the whole list with setDataSet and registers a single
 * SearchLocationCallback, to which every row reports its taps.
 */
package com.tordavik.carpool.ui.locationSearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.databinding.LayoutHomeSearchSuggestionItemBinding;
import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.ui.common.Lists;

import java.util.List;

public class SearchSuggestionAdaptor extends RecyclerView.Adapter<SearchSuggestionAdaptor.ViewHolder> {

    /**
     * Starts empty, so getItemCount is zero before the first setDataSet.
     */
    private List<SearchLocation> dataSet = Lists.newArrayList();
    private SearchLocationCallback searchLocationCallback;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutHomeSearchSuggestionItemBinding layoutHomeSearchSuggestionItemBinding = LayoutHomeSearchSuggestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(layoutHomeSearchSuggestionItemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(dataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    void setDataSet(List<SearchLocation> dataSet) {
        // Keeps the caller's list itself rather than a copy, and notifyDataSetChanged redraws
        // every row; a null list would make getItemCount throw.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    void setSearchLocationCallback(SearchLocationCallback searchLocationCallback) {
        this.searchLocationCallback = searchLocationCallback;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LayoutHomeSearchSuggestionItemBinding binding;

        public ViewHolder(LayoutHomeSearchSuggestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final SearchLocation searchLocation) {
            binding.setSearchLocation(searchLocation);
            binding.searchItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is read at click time, so one set after binding still gets
                    // taps; with none set, taps are ignored.
                    if (searchLocationCallback == null)
                        return;
                    searchLocationCallback.onSearchLocationItemClicked(searchLocation);
                }
            });
            // The result icon is hidden on every bind, whatever the item.
            binding.searchResultIcon.setVisibility(View.INVISIBLE);
        }

    }

    public interface SearchLocationCallback {
        void onSearchLocationItemClicked(SearchLocation searchLocation);
    }
}
