/*
 * Runs a location search screen with an input field, a suggestion list and a current-location row;
 * the injected presenter fetches data and answers through the view callbacks below. Typing three
 * or more characters asks for matches near the current arena, and clearing the field brings back
 * recent searches. Opening the view loads recents and requests the device's current address. Row
 * taps come back here from the adapter, are saved to recents, are forwarded to the listener set
 * from outside, and then close the screen.
 */
package com.tordavik.carpool.ui.locationSearch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.databinding.FragmentHomeSearchBinding;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.mvpView.LocationSearchMVPview;
import com.tordavik.carpool.presenters.LocationSearchPresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.KeyboardUtil;
import com.tordavik.carpool.utils.ClickHandler;
import com.tordavik.carpool.utils.LocationUtil;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LocationSearchLocationFragment extends Hilt_LocationSearchLocationFragment implements LocationSearchMVPview, SearchSuggestionAdaptor.SearchLocationCallback {

    private FragmentHomeSearchBinding binding;
    /**
     * Created once in onCreate rather than per view, so the same adapter and its data are
     * reattached if the view is rebuilt.
     */
    private SearchSuggestionAdaptor searchSuggestionAdaptor;

    /**
     * Receives the chosen location and is set through setSearchLocationCallback; while it is null,
     * a pick still closes the screen but is neither forwarded nor saved to recents.
     */
    private SearchSuggestionAdaptor.SearchLocationCallback listener;

    @Inject
    LocationSearchPresenter presenter;

    @Inject
    LocationUtil locationUtil;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before any view exists; results are requested only from onViewCreated onward,
        // once binding is set.
        presenter.attach(this);

        searchSuggestionAdaptor = new SearchSuggestionAdaptor();
        searchSuggestionAdaptor.setSearchLocationCallback(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.searchResultListView.setAdapter(searchSuggestionAdaptor);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.searchResultListView.setLayoutManager(linearLayoutManager);
        binding.searchResultListView.setItemAnimator(new DefaultItemAnimator());

        binding.findParkingLayout.searchBackbutton.setOnClickListener(view1 -> dismissAllowingStateLoss());


        // Coordinates come from the current arena, or from the favourite arena when the current
        // one is missing or lacks a latitude or longitude; the fallback is not checked and may be
        // null.
        ArenaItemModel currentArenaItemModel = SessionHelper.getCurrentArena();

        if (currentArenaItemModel == null || currentArenaItemModel.getLatitude() == null || currentArenaItemModel.getLongitude() == null) {
            currentArenaItemModel = SessionHelper.getFavArena();
        }
        ArenaItemModel finalCurrentArenaItemModel = currentArenaItemModel;
        binding.findParkingLayout.searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keywords = editable.toString();

                // Clearing the field goes back to recents and shows again the current-location row
                // that onResultRefresh hid; one or two characters send no query and leave the list
                // as it was.
                if (keywords.isEmpty()) {
                    presenter.getRecentSearchResult();
                    binding.currentLocation.setVisibility(View.VISIBLE);
                    binding.currentLocationDescription.setVisibility(View.VISIBLE);
                } else if (keywords.length() >= 3) {
                    // If the arena is null, the getter call throws and the catch repeats the query
                    // with 0.0, 0.0 as coordinates; any other throw from the first call also ends
                    // up there.
                    try {
                        presenter.getSearchResult(keywords, finalCurrentArenaItemModel.getLatitude(), finalCurrentArenaItemModel.getLongitude());

                    } catch (Throwable ex) {
                        presenter.getSearchResult(keywords, 0.0, 0.0);

                    }

                }
            }
        });

        binding.searchResultListView.setHasFixedSize(false);
        binding.searchResultListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hideKeyboard(getActivity(), binding.findParkingLayout.searchInputView);
                }
            }
        });

        // The listener is registered before the request, so a location delivered at once still
        // reaches it; each update asks for the address, which arrives in onCurrentAddressLoad.
        locationUtil.setCurrentLocationUpdateListener(coordinates -> presenter.getCurrentAddress(coordinates.getLatitude(), coordinates.getLongitude()));
        locationUtil.getCurrentLocation();
        presenter.getRecentSearchResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.findParkingLayout.searchInputView.requestFocus();
        KeyboardUtil.showKeyboard(getActivity(), binding.findParkingLayout.searchInputView);

    }

    @Override
    public void onResultRefresh(List<SearchLocation> data) {
        // Search results replace whatever is showing and hide both the recent header and the
        // current-location row.
        binding.recentLocation.setVisibility(View.GONE);
        binding.currentLocation.setVisibility(View.GONE);
        binding.currentLocationDescription.setVisibility(View.GONE);
        searchSuggestionAdaptor.setDataSet(data);


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void onCurrentAddressLoad(SearchLocation data) {
        // Tapping this row forwards the address and closes the screen; unlike list picks, it does
        // not add the address to recents.
        binding.currentLocation.setVisibility(View.VISIBLE);
        binding.currentLocationDescription.setVisibility(View.VISIBLE);
        binding.currentLocationDescription.setText(data.getAddress());
        ClickHandler.onClick(binding.currentLocationDescription, view -> {

            if (listener != null) {
                listener.onSearchLocationItemClicked(data);
            }
            dismissAllowingStateLoss();
        });


    }

    @Override
    public void onRecentAddressLoaded(List<SearchLocation> data) {
        // INVISIBLE rather than GONE keeps the header's space in the layout when there are no
        // recents.
        if (data.size() > 0) {
            binding.recentLocation.setVisibility(View.VISIBLE);
        } else {
            binding.recentLocation.setVisibility(View.INVISIBLE);
        }
        searchSuggestionAdaptor.setDataSet(data);
    }

    @Override
    public void onSearchLocationItemClicked(SearchLocation searchLocation) {
        // The pick is saved to recents only when a listener is set; the keyboard is hidden and the
        // screen closed either way.
        if (listener != null) {
            presenter.updateRecentSearch(searchLocation);
            listener.onSearchLocationItemClicked(searchLocation);
        }
        KeyboardUtil.hideKeyboard(getActivity(), binding.findParkingLayout.searchInputView);

        dismissAllowingStateLoss();

    }

    public void setSearchLocationCallback(SearchSuggestionAdaptor.SearchLocationCallback listener) {
        this.listener = listener;

    }


}
