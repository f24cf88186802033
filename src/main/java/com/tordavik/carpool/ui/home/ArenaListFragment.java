/*
 * Lets the user pick a country, then a city, then an arena, inside a dialog fragment. Two injected
 * presenters fetch the country names, the city names and the arena list, and answer through
 * onCountryList, onCityList and onListArrived. The session store holds the chosen country and city
 * and the favourite and current arena. Each picker choice is saved to the session and triggers a
 * request for the next level's data. A row tap records the arena, tells the OnArenaSelection
 * listener and closes the dialog, while a heart tap moves the favourite mark.
 */
package com.tordavik.carpool.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.databinding.ArenaListLayoutBinding;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.mvpView.ArenaListMVPview;
import com.tordavik.carpool.mvpView.PlaceSelectionMVPView;
import com.tordavik.carpool.presenters.ArenaListPresenter;
import com.tordavik.carpool.presenters.PlaceSelectionPresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.Lists;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.PlacePicker;
import com.tordavik.carpool.ui.common.Strings;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ArenaListFragment extends Hilt_ArenaListFragment implements
        ArenaListMVPview,PlaceSelectionMVPView, ArenaListAdaptor.ItemClickListener {

    /**
     * Hilt fills both presenters before onCreate runs, and onCreate then attaches this fragment as
     * their view.
     */
    @Inject
    ArenaListPresenter arenaListPresenter;
    @Inject
    PlaceSelectionPresenter placeSelectionPresenter;

    private ArenaListLayoutBinding binding;
    private OnArenaSelection onArenaSelection;
    private ArenaListAdaptor arenaListAdaptor;
    /**
     * The favourite arena is read once in onCreate. Heart taps later save a new favourite to the
     * session without changing this field.
     */
    private ArenaItemModel arenaModel;
    /**
     * Seeded from the session cache so the pickers can open before the presenter replies;
     * onCountryList and onCityList replace these lists.
     */
    private List<String> countryList = Lists.newArrayList();
    private List<String> cityList = Lists.newArrayList();
    /**
     * Copied into the adapter only in onViewCreated, so setChangeListView takes effect only if
     * called before the view is created.
     */
    private boolean changeListView = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arenaListPresenter.attach(this);
        placeSelectionPresenter.attach(this);
        arenaModel = SessionHelper.getFavArena();
        countryList = SessionHelper.getCountryList();
        cityList = SessionHelper.getCityList();
    }

    /**
     * Detaches the presenters attached in onCreate: a request still in flight is cancelled, so no
     * reply reaches the destroyed dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        arenaListPresenter.detach();
        placeSelectionPresenter.detach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ArenaListLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headerLayout.titleTxt.setText("Select Location");
        binding.headerLayout.back.setOnClickListener(view1 -> dismissAllowingStateLoss());
        arenaListAdaptor = new ArenaListAdaptor();
        arenaListAdaptor.setChangeListView(changeListView);
        arenaListAdaptor.setItemClickListener(this);
        RecyclerView arenaList = binding.arenaList;
        arenaList.setAdapter(arenaListAdaptor);
        arenaList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts at the first step still missing. With no country it fetches countries and hides
        // the city and arena views. With a country but no city it fetches that country's cities.
        // With both it requests the arena list straight away.
        String country = SessionHelper.getCountry();
        String city = SessionHelper.getCity();
        // Read once here and reused by both picker handlers below.
        Integer customerId = SessionHelper.getCustomerId();
        if(Strings.isEmpty(country)){
            binding.citySelection.setVisibility(View.GONE);
            arenaList.setVisibility(View.GONE);
            binding.countrySelection.setText("Select Country");
            placeSelectionPresenter.getCountryFilters(customerId);
        }else if(Strings.isEmpty(city)){
            binding.countrySelection.setText(country);
            arenaList.setVisibility(View.GONE);
            binding.citySelection.setText("Select City");
            placeSelectionPresenter.getCityFilters(country,customerId);
        }else {
            arenaList.setVisibility(View.VISIBLE);
            binding.countrySelection.setText(country);
            binding.citySelection.setText(city);
            arenaListPresenter.getArenaList(city,country,customerId);
        }
        binding.countrySelection.setOnClickListener(v -> {
            // With no names loaded, the tap does nothing.
            if(countryList.size() > 0){
                PlacePicker placePicker = new PlacePicker();
                placePicker.setData(countryList);
                placePicker.setHeader("Select country");
                placePicker.setOnItemSelectedListener((picker, data, position) -> {
                    // Saves the chosen country, hides the arena list, prompts for a city and
                    // fetches the cities of that country.
                    SessionHelper.setCountry(countryList.get(position));
                    binding.countrySelection.setText(countryList.get(position));
                    arenaList.setVisibility(View.GONE);
                    binding.citySelection.setVisibility(View.VISIBLE);
                    binding.citySelection.setText("Select City");
                    placeSelectionPresenter.getCityFilters(countryList.get(position),customerId);
                });
                placePicker.show(getChildFragmentManager(), "country");
            }
        });

        binding.citySelection.setOnClickListener(v -> {
            if(cityList.size() > 0){
                PlacePicker placePicker = new PlacePicker();
                placePicker.setData(cityList);
                placePicker.setHeader("Select city");
                placePicker.setOnItemSelectedListener((picker, data, position) -> {
                    arenaList.setVisibility(View.VISIBLE);
                    SessionHelper.setCity(cityList.get(position));
                    binding.citySelection.setText(cityList.get(position));
                    // Country and city are read back from the session, which the two pickers keep
                    // current.
                    arenaListPresenter.getArenaList(SessionHelper.getCity(),SessionHelper.getCountry(), customerId);
                });
                placePicker.show(getChildFragmentManager(), "city");
            }
        });
    }

    @Override
    public void onListArrived(List<ArenaItemModel> data) {
        // When a favourite is known, only rows whose arena_id equals its id are flagged. For
        // example, favourite id 7 over rows 3 and 7 marks only 7. With no favourite, the flags
        // stay as the presenter sent them.
        if (arenaModel != null) {
            for (ArenaItemModel item : data) {
                if (item.getArena_id().equals(arenaModel.getArena_id())) {
                    item.setFav(true);
                } else {
                    item.setFav(false);
                }
            }
        }
        arenaListAdaptor.setModelList(data);
    }

    @Override
    public void showLoading() {
        Loading.show(getContext());
    }

    @Override
    public void hideLoading() {
        Loading.hide();
    }

    @Override
    public void showError(String cause) {
        // Acts only on the deactivated-account message: it resets the customer id to -1 and closes
        // the dialog. Any other cause is not shown here.
        if (Strings.areEqual(cause, "User deactivated")) {
            SessionHelper.setCustomerId(-1);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(ArenaItemModel arenaItemModel) {
        // With no favourite when the dialog opened, the first chosen arena also becomes the
        // favourite.
        if (arenaModel == null) {
            arenaItemModel.setFav(true);
            SessionHelper.setFavArenaData(arenaItemModel);
        }
        // Saves the current arena, notifies the listener, then dismisses. Allowing state loss
        // keeps dismissal from throwing once the host has saved its state.
        SessionHelper.setCurrentArenaData(arenaItemModel);
        if (onArenaSelection != null)
            onArenaSelection.onArenaSelection(arenaItemModel);
        dismissAllowingStateLoss();
    }

    @Override
    public void onFavIconClick(ArenaItemModel arenaItemModel) {
        // Works on the adapter's live list, so exactly the matching rows get flagged and a full
        // redraw shows the heart moving. The tapped arena is then saved as the favourite.
        for (ArenaItemModel item : arenaListAdaptor.getModelList()) {
            if (item.getArena_id().equals(arenaItemModel.getArena_id())) {
                item.setFav(true);
            } else {
                item.setFav(false);
            }
        }
        arenaListAdaptor.notifyDataSetChanged();
        SessionHelper.setFavArenaData(arenaItemModel);
    }

    public void setOnArenaSelection(OnArenaSelection onArenaSelection) {
        this.onArenaSelection = onArenaSelection;
    }

    @Override
    public void onCountryList(List<String> data) {
        countryList = data;
        // Copying into a HashSet drops duplicate names and does not keep the list's order.
        Prefs.putOrderedStringSet("country_list", new HashSet<>(data));
    }

    @Override
    public void onCityList(List<String> data) {
        cityList = data;
        Prefs.putOrderedStringSet("city_list", new HashSet<>(data));
    }

    /**
     * Reaches the adapter only if called before onViewCreated, which is where the flag is copied.
     */
    public void setChangeListView(boolean changeListView) {
        this.changeListView = changeListView;
    }

    /**
     * Tells the host which arena the user picked, just before the dialog closes.
     */
    public interface OnArenaSelection {
        void onArenaSelection(ArenaItemModel arena);
    }

}
