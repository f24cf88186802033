/*
 * Feeds a RecyclerView with arena rows. Each row shows the arena name, the total, pool and visitor
 * slot counts, and a heart icon that follows the model's fav flag. The owner supplies the list
 * through setModelList and a listener through setItemClickListener. Each bind passes row and heart
 * taps to that listener along with the bound model. A compact mode, set with setChangeListView,
 * hides everything except the name.
 */
package com.tordavik.carpool.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.R;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.ui.common.Lists;

import java.util.List;
import java.util.Locale;

public class ArenaListAdaptor extends RecyclerView.Adapter<ArenaListAdaptor.ArenaViewHolder> {

    /**
     * Starts as an empty list so the adapter reports zero rows before any data arrives.
     */
    private List<ArenaItemModel> modelList = Lists.newArrayList();
    private ItemClickListener itemClickListener;
    private boolean changeListView;

    @NonNull
    @Override
    public ArenaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.arena_list_item, parent, false);
        return new ArenaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArenaViewHolder holder, int position) {
        holder.setData(modelList.get(position));
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Returns the live list rather than a copy, so callers that change items in it must call
     * notifyDataSetChanged to redraw.
     */
    public List<ArenaItemModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<ArenaItemModel> modelList) {
        // Keeps the caller's list by reference and rebinds every row, since the adapter is not
        // told which rows changed.
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The flag is read only when a row binds, so a change shows only on rows bound afterwards.
     */
    public void setChangeListView(boolean changeListView) {
        this.changeListView = changeListView;
    }

    /**
     * Non-static so that setData can read the adapter's listener and compact-mode flag.
     */
    class ArenaViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView arenaName, totalSlotCount, parkingSlotCount, visitorSlotCount,parkingAvailableLabel ,visitorAvailableLabel;
        ImageView favButton;

        ArenaViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            arenaName = itemView.findViewById(R.id.arenaName);
            totalSlotCount = itemView.findViewById(R.id.totalCount);
            parkingSlotCount = itemView.findViewById(R.id.parkingSlotCount);
            visitorSlotCount = itemView.findViewById(R.id.visitorSlotCount);
            favButton = itemView.findViewById(R.id.favIcon);
            parkingAvailableLabel = itemView.findViewById(R.id.parkingAvailableLabel);
            visitorAvailableLabel = itemView.findViewById(R.id.visitorAvailableLabel);

        }

        public void setData(ArenaItemModel arenaItemModel) {
            arenaName.setText(arenaItemModel.getArena_name());
            // Formats with the device locale, so a total of 12 shows as "Total : 12" in that
            // locale's digits.
            totalSlotCount.setText(String.format(Locale.getDefault(), "Total : %d", arenaItemModel.getTotal_slots()));
            parkingSlotCount.setText(String.format(Locale.getDefault(), "%d", arenaItemModel.getPool_slots()));
            visitorSlotCount.setText(String.format(Locale.getDefault(), "%d", arenaItemModel.getTotal_visitor_slots()));
            if (arenaItemModel.isFav())
                favButton.setImageResource(R.drawable.ic_heart_pq);
            else
                favButton.setImageResource(R.drawable.ic_heart_grey);
            // Listeners are set again on every bind because holders are recycled. Each lambda
            // captures this bind's model. The listener is looked up at tap time, so taps made
            // while it is null are dropped.
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(arenaItemModel);
            });

            favButton.setOnClickListener(view -> {
                if (itemClickListener != null)
                    itemClickListener.onFavIconClick(arenaItemModel);
            });
            // Both branches set every view because a recycled holder keeps the visibility from its
            // previous bind.
            if(changeListView) {
                totalSlotCount.setVisibility(View.GONE);
                parkingSlotCount.setVisibility(View.GONE);
                visitorSlotCount.setVisibility(View.GONE);
                favButton.setVisibility(View.GONE);
                parkingAvailableLabel.setVisibility(View.GONE);
                visitorAvailableLabel.setVisibility(View.GONE);
            }
            else{
                totalSlotCount.setVisibility(View.VISIBLE);
                parkingSlotCount.setVisibility(View.VISIBLE);
                visitorSlotCount.setVisibility(View.VISIBLE);
                favButton.setVisibility(View.VISIBLE);
                parkingAvailableLabel.setVisibility(View.VISIBLE);
                visitorAvailableLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives taps on a whole row and on its heart icon, each with that row's model.
     */
    public interface ItemClickListener {
        void onItemClick(ArenaItemModel arenaItemModel);

        void onFavIconClick(ArenaItemModel arenaItemModel);
    }
}
