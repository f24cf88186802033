/*
 * Shows, for one arena, how many cars of each type are available at each time on up to two days.
 * The caller sets the arena id and name before the view is created. onViewCreated requests
 * availability for that id, and AvailabilityPresenter answers through onAvailabilityLoaded, which
 * splits the JSON into one row list per day. Two day buttons swap which list the shared adapter
 * shows. Tapping the arena name opens ArenaListFragment to pick another arena, which resets the
 * view and requests again.
 */
package com.tordavik.carpool.ui.home.availability;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordavik.carpool.R;
import com.tordavik.carpool.databinding.FragmentAvailabilityBinding;
import com.tordavik.carpool.mvpView.AvailabilityMVPview;
import com.tordavik.carpool.presenters.AvailabilityPresenter;
import com.tordavik.carpool.ui.common.Lists;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.home.ArenaListFragment;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AvailabilityFragment extends Hilt_AvailabilityFragment implements AvailabilityMVPview {

    private FragmentAvailabilityBinding binding;
    @Inject AvailabilityPresenter availabilityPresenter;
    private AvailabilityListAdaptor availabilityListAdaptor;
    /**
     * Both lists are final and are handed to the adapter by reference, so clearing or filling them
     * changes what the adapter holds. The next setModelList call redraws it.
     */
    private final List<JsonObject> day1DataList = Lists.newArrayList();
    private final List<JsonObject> day2DataList = Lists.newArrayList();
    /**
     * Read by the first request in onViewCreated and copied into every row built by addDataItems,
     * where the adapter uses it to choose the row layout.
     */
    private Integer arenaId;
    private String arenaName;

    public AvailabilityFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        availabilityPresenter.attach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAvailabilityBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headerLayout.titleTxt.setText("Availability");
        binding.headerLayout.back.setOnClickListener(view1 -> dismissAllowingStateLoss());
        binding.arenaName.setText(arenaName);

        availabilityPresenter.getAvailability(arenaId);

        availabilityListAdaptor = new AvailabilityListAdaptor();
        binding.availabilityList.setAdapter(availabilityListAdaptor);
        binding.availabilityList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Red marks the selected day and grey the other. Each button points the adapter at that
        // day's list as built by the last load.
        binding.day1.setOnClickListener(view1 -> {
            binding.day1.setBackgroundResource(R.drawable.bg_red_rounded);
            binding.day2.setBackgroundResource(R.drawable.bg_grey_rounded);
            availabilityListAdaptor.setModelList(day1DataList);
        });

        binding.day2.setOnClickListener(view1 -> {
            binding.day1.setBackgroundResource(R.drawable.bg_grey_rounded);
            binding.day2.setBackgroundResource(R.drawable.bg_red_rounded);
            availabilityListAdaptor.setModelList(day2DataList);
        });

        binding.arenaName.setOnClickListener(view1 -> {
            ArenaListFragment arenaListFragment = new ArenaListFragment();
            arenaListFragment.setChangeListView(true);
            // Sets the new id before requesting, so rows from the next response carry the new
            // arena id. The day buttons and the list stay hidden until onAvailabilityLoaded shows
            // them again.
            arenaListFragment.setOnArenaSelection(arenaItemModel -> {
                binding.notAvailable.setVisibility(View.GONE);
                binding.arenaName.setText(arenaItemModel.getArena_name());
                setArenaId(arenaItemModel.getArena_id());
                binding.day1.setVisibility(View.GONE);
                binding.day2.setVisibility(View.GONE);
                binding.availabilityList.setVisibility(View.GONE);
                availabilityPresenter.getAvailability(arenaItemModel.getArena_id());
            });

            arenaListFragment.show(getChildFragmentManager(), "ArenaListFragment");
        });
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
    public void onAvailabilityLoaded(JsonObject jsonObject) {
        try {
            // Resets state from any earlier load: both lists are emptied, day one is highlighted,
            // and the day buttons and the not-available text are hidden before the response
            // decides what to show.
            day1DataList.clear();
            day2DataList.clear();
            binding.day1.setBackgroundResource(R.drawable.bg_red_rounded);
            binding.day2.setBackgroundResource(R.drawable.bg_grey_rounded);
            binding.notAvailable.setVisibility(View.GONE);
            binding.day1.setVisibility(View.GONE);
            binding.day2.setVisibility(View.GONE);
            // Expects day_ordered as an array of day keys and ordered_list as an array of time
            // keys. Gson returns null for a missing member, so days.size() then throws and the
            // catch leaves the view in its reset state.
            JsonArray days = jsonObject.getAsJsonArray("day_ordered");
            JsonArray times = jsonObject.getAsJsonArray("ordered_list");

            // With no days, the not-available text is shown, and the adapter still receives the
            // empty day-one list below.
            if (days.size() == 0) {
                binding.notAvailable.setVisibility(View.VISIBLE);
                binding.day1.setVisibility(View.GONE);
                binding.day2.setVisibility(View.GONE);
                binding.availabilityList.setVisibility(View.GONE);
            }

            // Only the first two days are ever shown. With days ["Mon","Tue","Wed"], day1 is Mon,
            // day2 is Tue and Wed is ignored. With exactly one day, the second button stays hidden
            // and its list stays empty.
            if (days.size() == 1) {
                binding.day1.setVisibility(View.VISIBLE);
                binding.availabilityList.setVisibility(View.VISIBLE);
                String day1 = days.get(0).getAsString();
                binding.day1.setText(day1);

                JsonObject day1Data = jsonObject.getAsJsonObject(day1);
                day1DataList.addAll(addDataItems(day1Data, times));

            } else if (days.size() >= 2) {
                binding.day1.setVisibility(View.VISIBLE);
                binding.day2.setVisibility(View.VISIBLE);
                binding.availabilityList.setVisibility(View.VISIBLE);
                String day1 = days.get(0).getAsString();
                String day2 = days.get(1).getAsString();
                binding.day1.setText(day1);
                binding.day2.setText(day2);

                JsonObject day1Data = jsonObject.getAsJsonObject(day1);
                day1DataList.addAll(addDataItems(day1Data, times));

                JsonObject day2Data = jsonObject.getAsJsonObject(day2);
                day2DataList.addAll(addDataItems(day2Data, times));
            }

            // Day one is shown first after every load, matching the highlight reset above.
            availabilityListAdaptor.setModelList(day1DataList);

        } catch (Throwable e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds one row per entry of ordered_list, in that order. For example, time 10:00 gives
     * {time:"10:00", carTypeCounts: the day's "10:00" object, arena_id: current arenaId}. If the
     * day object is null, the first lookup throws and an empty list comes back. A failure midway
     * returns the rows built so far.
     */
    private List<JsonObject> addDataItems(JsonObject jsonObject, JsonArray times) {
        List<JsonObject> dataList = Lists.newArrayList();
        try {
            for (int i = 0; i < times.size(); i++) {
                String time = times.get(i).getAsString();
                JsonObject dataItem = new JsonObject();
                dataItem.addProperty("time", time);
                dataItem.add("carTypeCounts", jsonObject.getAsJsonObject(time));
                dataItem.addProperty("arena_id", arenaId);
                dataList.add(dataItem);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return dataList;
    }

    @Override
    public void showError(String error) {

    }

    /**
     * Must be called before the view is created, since onViewCreated uses it for the first
     * request.
     */
    public void setArenaId(Integer arenaId) {
        this.arenaId = arenaId;
    }

    /**
     * Shown only in onViewCreated, so it must also be set before the view is created. Later
     * changes to the displayed name come from arena selection.
     */
    public void setArenaName(String arenaName) {
        this.arenaName = arenaName;
    }
}
