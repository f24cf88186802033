/*
 * Shows a dialog for either creating an advance carpool reservation or viewing and cancelling an
 * existing one, chosen by the FragmentType set before the view is built. In create mode it
 * proposes a rounded arrival time and opens a date-time picker. It fills the pickup address from
 * the device location and books through AdvanceBookingPresenter. In active mode it loads the
 * reservation through PoolInfoPresenter and cancels through PoolPresenter. The presenters attached
 * in onCreate report back through the MVP callbacks, which update the shared binding, selectedTime
 * and searchLocation fields.
 */
package com.tordavik.carpool.ui.pool;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavik.carpool.R;
import com.tordavik.carpool.databinding.FragmentDialogCarpoolBinding;
import com.tordavik.carpool.models.BookingDetails;
import com.tordavik.carpool.models.PoolInfo;
import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.mvpView.AdvanceBookingMVPview;
import com.tordavik.carpool.mvpView.LocationSearchMVPview;
import com.tordavik.carpool.mvpView.PoolBookingMVPView;
import com.tordavik.carpool.mvpView.PoolInfoMVPView;
import com.tordavik.carpool.presenters.AdvanceBookingPresenter;
import com.tordavik.carpool.presenters.LocationSearchPresenter;
import com.tordavik.carpool.presenters.PoolInfoPresenter;
import com.tordavik.carpool.presenters.PoolPresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ConfirmDialog;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.Logger;
import com.tordavik.carpool.ui.common.Strings;
import com.tordavik.carpool.ui.common.TimeDateUtil;
import com.tordavik.carpool.ui.dateTimepicker.DateTimePickerDialog;
import com.tordavik.carpool.ui.home.ArenaListFragment;
import com.tordavik.carpool.ui.locationSearch.LocationSearchLocationFragment;
import com.tordavik.carpool.ui.locationSearch.SearchSuggestionAdaptor;
import com.tordavik.carpool.utils.ClickHandler;
import com.tordavik.carpool.utils.LocationUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CarpoolFragment extends Hilt_CarpoolFragment implements PoolBookingMVPView, PoolInfoMVPView, SearchSuggestionAdaptor.SearchLocationCallback, LocationUtil.LocationUpdateListener, AdvanceBookingMVPview, LocationSearchMVPview {

    public enum FragmentType {CREATE_CARPOOL, ACTIVE_CARPOOL}

    /**
     * If this is never set, onViewCreated takes the else branch and dismisses, because the active
     * check also requires ACTIVE_CARPOOL.
     */
    private FragmentType fragmentType;

    @Inject
    PoolPresenter presenter;

    @Inject
    PoolInfoPresenter infoPresenter;

    @Inject
    LocationUtil locationUtil;

    /**
     * Non-null marks an existing reservation: it blocks arena switching and stops the address
     * lookup from location. It also supplies the booking id for the info, refresh and cancel
     * calls.
     */
    private BookingDetails currentBookingDetails;
    private FragmentDialogCarpoolBinding binding;
    /**
     * Arrival time in epoch milliseconds; confirm refuses to book while it is null.
     */
    private Long selectedTime;

    @Inject
    AdvanceBookingPresenter advanceBookingPresenter;

    @Inject
    LocationSearchPresenter locationSearchPresenter;
    /**
     * Pickup address, set either by a user pick or by the reverse lookup from the current
     * location; confirm needs it non-null.
     */
    private SearchLocation searchLocation;
    /**
     * "small" shows as "Small" and any other value as "Big"; the value is passed unchanged to
     * advanceBooking.
     */
    private String carType = "small";

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * Attaches every presenter and the location listener before any view exists, so callbacks
     * started in onViewCreated have a target.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attach(this);
        infoPresenter.attach(this);
        locationUtil.setCurrentLocationUpdateListener(this);
        advanceBookingPresenter.attach(this);
        locationSearchPresenter.attach(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentDialogCarpoolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The fix arrives later in onLocationReceived.
            locationUtil.getCurrentLocation();
            if (Strings.areEqual(carType, "small")) {
                binding.carType.setText("Small");
            } else {
                binding.carType.setText("Big");
            }
            binding.cancelCarpool.setVisibility(View.GONE);


            ClickHandler.onClick(binding.headerLayout.back, view1 -> dismissAllowingStateLoss());

            ClickHandler.onClick(binding.selectTime, view1 -> {
                long currentTime = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTime);
                int minutes = calendar.get(Calendar.MINUTE);
                // Rounds up to the next quarter hour, and a minute already on a quarter still
                // moves on by 15. At 10:07, 7 + 8 gives 10:15; at 10:50 the value 60 rolls over to
                // 11:00, since Calendar is lenient by default. Seconds are kept as they were.
                calendar.set(Calendar.MINUTE, minutes + (15 - minutes % 15));
                long minDate = calendar.getTimeInMillis();
                // The upper bound is 23:59 two calendar days after the rounded time, so from 10:15
                // on one day it is 23:59 two days later.
                calendar.add(Calendar.DATE, 2);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                long maxDate = calendar.getTimeInMillis();
                DateTimePickerDialog dialog = new DateTimePickerDialog();
                dialog.setTitle("Select Office Arrival Time");
                // The picker opens 15 minutes past the lower bound, so 10:30 for a 10:15 bound.
                dialog.setDefaultDate(minDate + 1000 * 60 * 15);
                dialog.setMinDate(minDate);
                dialog.setMaxTime(maxDate);
                // Dismissing the picker closes this whole fragment as well.
                dialog.setDismissListener(() -> dismissAllowingStateLoss());
                // A pick updates both the label and selectedTime, which confirm reads.
                dialog.setDateTimeSelectListener(timestamp -> {
                    binding.selectTime.setText(TimeDateUtil.format(timestamp, TimeDateUtil.DATE_TIME));
                    selectedTime = timestamp;
                });
                dialog.show(getChildFragmentManager(), "DateTimePickerDialog");
            });


            ClickHandler.onClick(binding.address, view1 -> {
                // In create mode no address can be picked before a time; the tap reopens the
                // picker instead.
                if (selectedTime == null && fragmentType == FragmentType.CREATE_CARPOOL) {
                    binding.selectTime.callOnClick();
                    return;
                } else {
                    LocationSearchLocationFragment searchLocationFragment = new LocationSearchLocationFragment();
                    // The pick comes back through onSearchLocationItemClicked.
                    searchLocationFragment.setSearchLocationCallback(this);
                    searchLocationFragment.show(getChildFragmentManager(), "LocationSearchLocationFragment");
                }
            });

            if (fragmentType == FragmentType.CREATE_CARPOOL) {
                binding.headerLayout.titleTxt.setText("Advance Reservation");
                binding.arenaName.setText(SessionHelper.getCurrentArena().getArena_name());
                binding.selectTime.setClickable(true);
                binding.address.setClickable(true);
                binding.confirmCarpool.setVisibility(View.VISIBLE);
                binding.cancelCarpool.setVisibility(View.GONE);
                binding.spotNumberHeader.setVisibility(View.GONE);
                binding.spotNumber.setVisibility(View.GONE);
                binding.line4.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTimeInMillis(System.currentTimeMillis());
                int minutes = calendar.get(Calendar.MINUTE);
                // Same quarter-hour rounding as the picker, plus 15 minutes, so at 10:07
                // selectedTime becomes 10:30, matching the picker's default.
                calendar.set(Calendar.MINUTE, minutes + 15 - (minutes % 15));
                selectedTime = calendar.getTimeInMillis() + (15 * 60 * 1000);
                binding.selectTime.setText(TimeDateUtil.format(selectedTime, TimeDateUtil.DATE_TIME));
                binding.selectTime.callOnClick();
            } else {
                // The active view needs booking details with a non-negative id; otherwise it
                // dismisses and returns before any button listener is set.
                if (currentBookingDetails != null && currentBookingDetails.getBooking_id() >= 0 && fragmentType == FragmentType.ACTIVE_CARPOOL) {
                    binding.arenaName.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_black_base));
                    binding.address.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_black_base));
                    binding.headerLayout.titleTxt.setText("Advance Reservation");
                    binding.selectTime.setClickable(false);
                    binding.selectTime.setTextColor(getResources().getColor(R.color.theme_black_base));
                    binding.address.setClickable(false);
                    // The result fills time, address and arena in onPoolInfo.
                    infoPresenter.getPoolInfo(SessionHelper.getCustomerId(), currentBookingDetails.getBooking_id());
                    binding.confirmCarpool.setVisibility(View.GONE);
                    binding.cancelCarpool.setVisibility(View.VISIBLE);
                    binding.line4.setVisibility(View.VISIBLE);
                    binding.spotNumberHeader.setVisibility(View.VISIBLE);
                    binding.spotNumber.setVisibility(View.VISIBLE);

                    binding.spotNumber.setText(currentBookingDetails.getSlot_name());
                    try {
                        // A non-numeric arena id throws here; it is recorded and the spot rows
                        // stay visible. Arena ids 5 to 8 hide them.
                        int arenaId = Integer.parseInt(currentBookingDetails.getArena_id());
                        if (currentBookingDetails != null && (arenaId == 5 || arenaId == 6 || arenaId == 7 || arenaId == 8)) {
                            binding.spotNumberHeader.setVisibility(View.GONE);
                            binding.spotNumber.setVisibility(View.GONE);
                            binding.line4.setVisibility(View.GONE);
                        }
                    } catch (Throwable th) {
                        FirebaseCrashlytics.getInstance().recordException(th);
                    }
                } else {
                    dismissAllowingStateLoss();
                    return;
                }
            }

            // Only accepting the confirmation calls cancelPool with the booking id.
            ClickHandler.onClick(binding.cancelCarpool, view1 -> {
                try {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.setSecondTitle("Are you sure you want to cancel this reservation?");
                    dialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
                        @Override
                        public void onConfirmationAccept() {
                            presenter.cancelPool(SessionHelper.getCustomerId(), currentBookingDetails.getBooking_id());
                        }

                        @Override
                        public void onConfirmationDecline() {

                        }
                    });
                    dialog.show(getChildFragmentManager(), "ConfirmDialog");
                } catch (Throwable th) {

                }
            });

            ClickHandler.onClick(binding.confirmCarpool, view1 -> {
                // Time is checked first, so when both are missing only the time message shows.
                if (selectedTime == null || searchLocation == null) {
                    try {
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        confirmDialog.disableNegation(true);
                        if (selectedTime == null) {
                            confirmDialog.setSecondTitle("Please select time");
                        } else {
                            confirmDialog.setSecondTitle("Please select address");
                        }
                        confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
                    } catch (Throwable th) {

                    }
                    return;
                }

                // The arena id comes from the session's current arena, which the arena picker
                // below can change.
                advanceBookingPresenter.advanceBooking(SessionHelper.getCustomerId(), SessionHelper.getCurrentArena().getArena_id(), selectedTime, searchLocation.getDescription(), searchLocation.getPlace_id(), carType);

            });

            // Does nothing once booking details exist; after a selection the name is re-read from
            // SessionHelper rather than from the callback's model.
            ClickHandler.onClick(binding.arenaName, 2000, view1 -> {
                if (currentBookingDetails != null) return;
                ArenaListFragment listFragment = new ArenaListFragment();
                listFragment.setChangeListView(true);
                listFragment.setOnArenaSelection(model -> {
                    binding.arenaName.setText(SessionHelper.getCurrentArena().getArena_name());
                });
                listFragment.show(getChildFragmentManager(), "ArenaListFragment");
            });
        } catch (Throwable th) {
            FirebaseCrashlytics.getInstance().recordException(th);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Dereferences currentBookingDetails, so it relies on a booking being set; onAccept and
     * onReject call it.
     */
    private void refreshPage() {
        infoPresenter.getPoolInfo(SessionHelper.getCustomerId(), currentBookingDetails.getBooking_id());
    }

    @Override
    public void showLoading() {
        Loading.show(getContext());
    }

    @Override
    public void hideLoading() {
        Loading.hide();
    }

    /**
     * Two exact server messages end the screen: their dialog's accept dismisses this fragment, and
     * "User deactivated" also resets the session customer id to -1. Any other message shows as a
     * plain notice.
     */
    @Override
    public void showError(String err) {
        try {
            if ((Strings.areEqual(err, "User deactivated") || Strings.areEqual(err, "Unfortunately, this trip has been cancelled!! Please create/join a different pool"))) {
                if (Strings.areEqual(err, "User deactivated")) {
                    SessionHelper.setCustomerId(-1);
                }

                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.disableNegation(true);
                confirmDialog.setSecondTitle("");
                confirmDialog.setTitle(err);
                confirmDialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
                    @Override
                    public void onConfirmationAccept() {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onConfirmationDecline() {

                    }
                });
                // getChildFragmentManager throws when the fragment is not attached, so the dialog
                // is skipped then.
                if (!isAdded()) return;
                confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.disableNegation(true);
                confirmDialog.setSecondTitle(err);
                if (!isAdded()) return;
                confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
            }
        } catch (Throwable th) {
            FirebaseCrashlytics.getInstance().recordException(th);
        }
    }

    @Override
    public void onCancel() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onAccept() {
        Logger.error("ACCEPTED");
        // Locks time and address before reloading the reservation.
        binding.selectTime.setClickable(false);
        binding.address.setClickable(false);
        refreshPage();
    }

    @Override
    public void onReject() {
        Logger.error("REJECTED");
        refreshPage();
    }

    @Override
    public void onPoolInfo(PoolInfo poolInfo) {
        binding.selectTime.setText(TimeDateUtil.format(poolInfo.getStartDateTime(), TimeDateUtil.DATE_TIME));
        // An empty address falls back to a prompt.
        if (Strings.isEmpty(poolInfo.getAddress())) {
            binding.address.setText("Select pickup location");
        } else {
            binding.address.setText(poolInfo.getAddress());
        }
        binding.arenaName.setVisibility(View.VISIBLE);
        binding.arenaName.setText(poolInfo.getArenaName());
    }


    /**
     * Must be called before the view is created, since onViewCreated branches on it.
     */
    public void setFragmentType(FragmentType fragmentType) {
        this.fragmentType = fragmentType;
    }

    /**
     * Also needed before the view exists; active mode dismisses without it.
     */
    public void setBookingDetails(BookingDetails details) {
        this.currentBookingDetails = details;
    }

    @Override
    public void onSearchLocationItemClicked(SearchLocation address) {
        // Once set, later reverse-lookup results no longer replace it, because
        // onCurrentAddressLoad returns early.
        this.searchLocation = address;
        Logger.error(address, SearchLocation.class);
        binding.address.setText(address.getDescription());
    }

    @Override
    public void onLocationReceived(Location location) {
        // Only the create flow, with no booking details, turns the fix into an address; the answer
        // arrives in onCurrentAddressLoad.
        if (location != null) {
            if (currentBookingDetails == null) {
                locationSearchPresenter.getCurrentAddress(location.getLatitude(), location.getLongitude());
            }
        }
    }

    @Override
    public void onAdvanceBooking(String message) {
        // Closes the dialog whatever the message says.
        dismissAllowingStateLoss();
    }

    @Override
    public void onResultRefresh(List<SearchLocation> searchResult) {

    }

    @Override
    public void onCurrentAddressLoad(SearchLocation location) {
        // Fills the address only while none is chosen: a pick made before this result arrives,
        // or an address already filled, is kept.
        if (searchLocation != null) {
            return;
        }
        this.searchLocation = location;
        binding.address.setText(searchLocation.getDescription());
    }

    @Override
    public void onRecentAddressLoaded(List<SearchLocation> recentAddress) {

    }
}
