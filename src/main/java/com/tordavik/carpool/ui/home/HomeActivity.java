/*
 * Drives the home screen of the parking app. Presenters fetch the dashboard for the chosen arena,
 * and onBookingInfo stores it in dashboardInfo and rebuilds which buttons are visible for the
 * booking state. Click listeners open the dialog or screen for each action. Location fixes from
 * LocationUtil feed onLocationReceived, which makes the check-in token clickable only near one of
 * three fixed points for a "confirmed" booking. Check-in then runs through autoStartBooking, from
 * a confirm dialog or from the Bluetooth scan. Dialogs report back through onDismiss, which
 * fetches the dashboard again so the views follow each action.
 */
package com.tordavik.carpool.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tordavik.carpool.R;
import com.tordavik.carpool.api.BookingManager;
import com.tordavik.carpool.api.IAutoStartBooking;
import com.tordavik.carpool.api.PermissionManager;
import com.tordavik.carpool.ble.BluetoothModule;
import com.tordavik.carpool.databinding.ActivityHomeBinding;
import com.tordavik.carpool.models.AppInfoModel;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.models.DashboardInfo;
import com.tordavik.carpool.models.model.LatLng;
import com.tordavik.carpool.mvpView.AppInfoMVPview;
import com.tordavik.carpool.mvpView.CheckoutMVPView;
import com.tordavik.carpool.mvpView.DashboardInfoMVPView;
import com.tordavik.carpool.mvpView.MarkTokenTransferMVPview;
import com.tordavik.carpool.presenters.AppInfoPresenter;
import com.tordavik.carpool.presenters.AttachDevicePresenter;
import com.tordavik.carpool.presenters.BookingInfoPresenter;
import com.tordavik.carpool.presenters.CheckoutPresenter;
import com.tordavik.carpool.presenters.StartBookingPresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ConfirmDialog;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.LocationPermissionDialog;
import com.tordavik.carpool.ui.common.Logger;
import com.tordavik.carpool.ui.common.Strings;
import com.tordavik.carpool.ui.feedback.FeedbackDialogFragment;
import com.tordavik.carpool.ui.home.availability.AvailabilityFragment;
import com.tordavik.carpool.ui.lotMap.LotmapWebFragment;
import com.tordavik.carpool.ui.navigation.NavigationActivity;
import com.tordavik.carpool.ui.pool.CarpoolFragment;
import com.tordavik.carpool.ui.profile.ProfileDialogFragment;
import com.tordavik.carpool.ui.scanner.QRGeneratorFragment;
import com.tordavik.carpool.utils.ClickHandler;
import com.tordavik.carpool.utils.Constants;
import com.tordavik.carpool.utils.LocationUtil;
import com.tordavik.carpool.utils.PermissionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint
public class HomeActivity extends Hilt_HomeActivity implements DashboardInfoMVPView,
    ArenaListFragment.OnArenaSelection, DialogInterface.OnDismissListener, SignUpFragment.onSignUpListener,
    CheckoutMVPView, AppInfoMVPview, LocationUtil.LocationUpdateListener, MarkTokenTransferMVPview, IAutoStartBooking {

  /**
   * Set in onCreate and used by every other method, so those methods depend on onCreate having run
   * first.
   */
  private ActivityHomeBinding binding;
  @Inject AttachDevicePresenter attachDevicePresenter;
  @Inject BookingInfoPresenter bookingInfoPresenter;
  @Inject CheckoutPresenter checkoutPresenter;
  @Inject BookingManager bookingManager;
  @Inject AppInfoPresenter appInfoPresenter;
  @Inject LocationUtil locationUtil;
  @Inject PermissionUtil permissionUtil;
  @Inject PermissionManager permissionManager;
  @Inject BluetoothModule bluetoothModule;
  /**
   * The last dashboard passed to onBookingInfo. It stays null until the first response arrives,
   * which is why onLocationReceived and several click handlers test it for null.
   */
  private DashboardInfo dashboardInfo;
  /**
   * Used only by autoStartBooking to start the booked session.
   */
  @Inject StartBookingPresenter presenter;
  /**
   * The last non-null fix. It is kept so that onBookingInfo can apply the nearness check to fresh
   * booking data without waiting for the next location update.
   */
  private Location location;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
    // Every presenter is attached before any request is sent, so each response has a view to call
    // back into.
    bookingInfoPresenter.attach(this);
    attachDevicePresenter.attach(this);
    checkoutPresenter.attach(this);
    appInfoPresenter.attach(this);
    presenter.attach(this);
    appInfoPresenter.getAppInfoData();
    //Initialize the location for tracking
    locationUtil.setLocationUpdateCallback(this);
    // Updates are also started again from onRequestPermissionsResult once the location permission
    // is granted.
    locationUtil.getLocationUpdates();
    // Lets BookingManager call autoStartBooking on this activity.
    bookingManager.setAutoStartBooking(this);

    // Set before check-in is disabled below: a click listener makes its view clickable.
    initClickListeners();

    binding.tokenTransfer.setClickable(false); //make it clickable once user gets arrived

    // On a fresh create no fix has been stored yet, so this call returns without changing
    // anything.
    onLocationReceived(location);

    // With a saved favourite arena, its dashboard loads at once. Without one, the arena list
    // dialog opens, and the user's choice comes back through onArenaSelection.
    ArenaItemModel arenaItemModel = SessionHelper.getFavArena();
    if (arenaItemModel == null) {
      // callOnClick runs the listener set by initClickListeners, which is why the listeners are
      // set earlier in onCreate.
      binding.arenaListButton.callOnClick();
    } else {
      // The current arena is stored before the fetch because onBookingInfo reads the arena name
      // from SessionHelper.getCurrentArena.
      SessionHelper.setCurrentArenaData(arenaItemModel);
      onArenaSelection(arenaItemModel);
    }
    // Registers this device for push messages if the user is already signed in.
    updateFirebaseToken();
    // Runs last, after location updates have been requested once.
    requestPermissionAndLocation();
  }

  /**
   * Called by the presenter with a fresh dashboard. It stores the dashboard, updates the shared
   * session state and the BookingManager, then rebuilds which views are visible for the current
   * state.
   */
  @Override public void onBookingInfo(DashboardInfo dashboardInfo) {
    this.dashboardInfo = dashboardInfo;
    // A blocked customer sees the server's message in an overlay. The rest of the screen is still
    // built underneath.
    if (dashboardInfo.isBlocked_status()) {
      binding.blockedLayout.setVisibility(View.VISIBLE);
      binding.blockedMessage.setText(dashboardInfo.getBlock_msg());
    } else {
      binding.blockedLayout.setVisibility(View.GONE);
    }
    // shows the parking slots available in the selected arena
    binding.tokenTransfer.setText(
        String.format("%s", dashboardInfo.getAvailable_slots().toString()));
    // The free-slot count is written to both the token view and numParking. The booking branches
    // below may replace the token text with the slot name.
    binding.numParking.setText(
        String.format("%s", dashboardInfo.getAvailable_slots().toString()));
    // The arena name comes from the session and not from the dashboard, so the current arena must
    // be set before any fetch.
    binding.tvSlotsAround.setText(
        String.format("Employee Parking Spots are currently available in %s",
            SessionHelper.getCurrentArena().getArena_name()));
    // A booking counts only when booking_id is above zero. Otherwise the session token is set to
    // "" so a token from an earlier booking does not remain. The details handed to bookingManager
    // are what autoStartBooking, onCheckout and onMarkTokenTransfer later read.
    if (dashboardInfo.getBooking_details() != null
        && dashboardInfo.getBooking_details().getBooking_id() > 0) {
      SessionHelper.setCurrentToken(dashboardInfo.getBooking_details().getToken());
      bookingManager.setBookingDetails(dashboardInfo);
    } else {
      SessionHelper.setCurrentToken("");
    }
    // Every state-dependent view is hidden first, and then only those for the current state are
    // shown again. Without this reset, a view shown for an earlier state would stay visible after
    // the state changes.
    binding.activeCarpool.setVisibility(View.GONE);
    binding.secondBooking.setVisibility(View.GONE);
    binding.signUpButton.setVisibility(View.GONE);
    binding.checkout.setVisibility(View.GONE);
    binding.checkouttext.setVisibility(View.GONE);
    binding.findMyCar.setVisibility(View.GONE);
    binding.findMyCarText.setVisibility(View.GONE);
    binding.qrCode.setVisibility(View.GONE);
    binding.qrCodeText.setVisibility(View.GONE);
    binding.switchToIndoor.setVisibility(View.GONE);
    binding.indoorText.setVisibility(View.GONE);
    binding.navigateToSpot.setVisibility(View.GONE);
    binding.navigateToSpotText.setVisibility(View.GONE);
    binding.profileIcon.setVisibility(View.GONE);
    binding.tokenTransfer.setVisibility(View.GONE);
    binding.tokenTransferImage.setVisibility(View.GONE);
    binding.arenaText.setVisibility(View.VISIBLE);
    binding.arenaListButton.setVisibility(View.VISIBLE);
    binding.numParking.setVisibility(View.VISIBLE);
    // A customer id above zero means signed in. showError sets the id to -1 for a deactivated
    // user, which sends later refreshes to the sign-up branch.
    if (SessionHelper.getCustomerId() > 0) {
      binding.profileIcon.setVisibility(View.VISIBLE);
      if (dashboardInfo.getState() == DashboardInfo.DashboardState.BOOKING_ONGOING) {
        // booking ongoing
        int arena_id = Integer.parseInt(dashboardInfo.getBooking_details().getArena_id());
        // For arena ids 5 to 8, only the image is shown, with no slot name and no find-my-car
        // button. Other arenas show the slot name in the token view.
        if ((arena_id == 5) || (arena_id == 6) || (arena_id == 7)
            || (arena_id == 8)) {
          binding.tokenTransferImage.setVisibility(View.VISIBLE);
          binding.tokenTransferImage.setBackgroundResource(R.drawable.circle_green_background);
        } else {
          binding.tokenTransfer.setVisibility(View.VISIBLE);
          binding.tokenTransfer.setText(dashboardInfo.getBooking_details().getSlot_name());
          //Unenable it to be clickable
          binding.tokenTransfer.setClickable(false);
          binding.tokenTransfer.setBackgroundResource(R.drawable.circle_green_background);
          binding.findMyCar.setVisibility(View.VISIBLE);
          binding.findMyCarText.setVisibility(View.VISIBLE);
        }
        binding.tvSlotsAround.setText(
            "You are parked at this spot number");
        // While parked, checkout, QR code and the second-booking button are offered.
        binding.checkout.setVisibility(View.VISIBLE);
        binding.checkouttext.setVisibility(View.VISIBLE);
        binding.qrCode.setVisibility(View.VISIBLE);
        binding.qrCodeText.setVisibility(View.VISIBLE);
        binding.secondBooking.setVisibility(View.VISIBLE);
        // The label tells whether another booking exists. The secondBooking click handler uses the
        // same state to open that booking or the create flow.
        if (dashboardInfo.getOtherBookingState()
            != DashboardInfo.DashboardState.BOOKING_NON_FOUND) {
          binding.secondBooking.setText("Future Booking");
        } else {
          binding.secondBooking.setText("New Booking");
        }
        // The free-slot count is hidden because the token area now shows the booked slot.
        binding.numParking.setVisibility(View.GONE);
      } else if (dashboardInfo.getState() == DashboardInfo.DashboardState.BOOKING_CONFIRM) {
        // booking confirm
        binding.activeCarpool.setVisibility(View.VISIBLE);
        binding.activeCarpool.setText("Upcoming Booking");
        binding.navigateToSpot.setVisibility(View.VISIBLE);
        binding.navigateToSpotText.setVisibility(View.VISIBLE);
        // Parsed the same way as in the ongoing branch, with the same NumberFormatException on a
        // non-numeric id.
        int arena_id = Integer.parseInt(dashboardInfo.getBooking_details().getArena_id());
        if ((arena_id == 5) || (arena_id == 6) || (arena_id == 7)
            || (arena_id == 8)) {
          binding.tokenTransferImage.setVisibility(View.VISIBLE);
          binding.tokenTransferImage.setBackgroundResource(
              R.drawable.circle_gradient_background);
        } else {
          binding.tokenTransfer.setVisibility(View.VISIBLE);
          binding.tokenTransfer.setText(dashboardInfo.getBooking_details().getSlot_name());
          binding.tokenTransfer.setBackgroundResource(R.drawable.circle_gradient_background);
          binding.switchToIndoor.setVisibility(View.VISIBLE);
          binding.indoorText.setVisibility(View.VISIBLE);
        }
        binding.tvSlotsAround.setText("Parking spot reserved for you");
        // Checks in on its own once the booked spot's beacon is seen (autoStartBooking).
        bluetoothModule.getScanResults();

        // These four lines repeat the ongoing branch: the QR code and the second-booking label
        // follow otherBookingState.
        binding.qrCode.setVisibility(View.VISIBLE);
        binding.qrCodeText.setVisibility(View.VISIBLE);
        binding.secondBooking.setVisibility(View.VISIBLE);
        if (dashboardInfo.getOtherBookingState()
            != DashboardInfo.DashboardState.BOOKING_NON_FOUND) {
          binding.secondBooking.setText("Future Booking");
        } else {
          binding.secondBooking.setText("New Booking");
        }
        binding.numParking.setVisibility(View.GONE);
      }else {
        // booking not found
        Logger.error("info came3");
        // Signed in without a booking: the carpool button becomes the entry to the create-carpool
        // flow.
        binding.activeCarpool.setVisibility(View.VISIBLE);
        binding.activeCarpool.setText("Employee Parking");
      }
    } else {
      // user not signed up
      Logger.error("info came4");
      // Only the sign-up button is added to the always-visible arena views.
      binding.signUpButton.setVisibility(View.VISIBLE);
    }
//Check and makes the token clickable upon arrival at parking location
    onLocationReceived(location);
    // A completed trip awaiting feedback asks for it.
    if (dashboardInfo.enableFeedback()
        && getSupportFragmentManager().findFragmentByTag("FeedbackDialogFragment") == null) {
      FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
      feedbackDialogFragment.setBookingId(dashboardInfo.getLast_completed_booking());
      feedbackDialogFragment.setDismissListener(HomeActivity.this);
      feedbackDialogFragment.show(getSupportFragmentManager(), "FeedbackDialogFragment");
    }
  }

  @Override
  public void onLocationReceived(Location location) {
    if (location != null) {
      // saves the location
      this.location = location;
      // dashboardInfo is null until the first response, so a fix that arrives earlier leaves the
      // token unclickable. onBookingInfo re-runs this check when the data arrives.
      if (isNearAnyLot(location) && dashboardInfo != null) {
        // check user has booked the slot and that slot is confirmed
        if (dashboardInfo.getBooking_details() != null
            && Strings.areEqual(dashboardInfo.getBooking_details().getStatus(), "confirmed")) {
          binding.tokenTransfer.setClickable(true);
          // This replaces the "Parking spot reserved for you" text, because onBookingInfo sets its
          // texts before calling this method.
          binding.tvSlotsAround.setText("Tap to check in");
        } else {
          // unbooked/unconfirmed spot
          binding.tokenTransfer.setClickable(false);
        }
      } else {
        // not near any lot or no booking info
        binding.tokenTransfer.setClickable(false);
      }
    }
  }

  /**
   * Returns true when the fix lies within 200, in the units LocationUtil.distance returns, of any
   * of the three fixed coordinates. The || chain stops at the first point within range.
   */
  private boolean isNearAnyLot(Location location) {
    double mvbDegraLat = 13.067165465923871;
    double mvbDegraLong = 80.2481192228778;
    double degraMtipLat = 12.926758;
    double degraMtipLong = 77.681561;
    double pearceLat = 12.9342103082603;
    double pearceLng = 77.615293;

    LatLng mvbDegra = new LatLng(mvbDegraLat, mvbDegraLong);
    LatLng degraMtip = new LatLng(degraMtipLat, degraMtipLong);
    LatLng pearce = new LatLng(pearceLat, pearceLng);

    // The fix is wrapped in the app's own LatLng type because LocationUtil.distance takes that
    // type.
    return LocationUtil.distance(new LatLng(location.getLatitude(), location.getLongitude()),
        mvbDegra) <= 200
        || LocationUtil.distance(new LatLng(location.getLatitude(), location.getLongitude()),
        degraMtip) <= 200
        || LocationUtil.distance(new LatLng(location.getLatitude(), location.getLongitude()),
        pearce) <= 200;
  }

  private void requestPermissionAndLocation() {
    // Requests only when checkPermission returns true. The request code must match the check in
    // onRequestPermissionsResult.
    if(permissionUtil.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
      permissionUtil.requestPermission(this, Constants.PermissionCodes.LocationRequestCode,
          Manifest.permission.ACCESS_FINE_LOCATION);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // The request code is compared against the constant used in requestPermissionAndLocation. A
    // foreign code falls through to the dialog branch.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Every other outcome shows the dialog, including a foreign request code or an empty result
    // from a cancelled request. A grant starts the location updates, which need the permission.
    if(requestCode == Constants.PermissionCodes.LocationRequestCode && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // Starting the updates here lets fixes arrive as soon as access is granted.
      locationUtil.getLocationUpdates();
    } else {
      // user denied our permission request
      LocationPermissionDialog permissionDialog
          = new LocationPermissionDialog();
      // The dialog cannot be closed by back or an outside touch. Its callback runs
      // requestPermissionAndLocation again, which results in another call to this method.
      permissionDialog.setCancelable(false);
      permissionDialog.setLocationPermissionCallback(this::requestPermissionAndLocation);
      permissionDialog.show(getSupportFragmentManager(),
          permissionDialog.getTag());
    }
  }

  /**
   * The token arrives asynchronously, so the listener runs after this method returns. The device
   * is attached only when the task succeeds, the token is non-null and a customer is signed in.
   * onSignUp calls this again, so a user who signs up after launch is also registered.
   */
  private void updateFirebaseToken() {
    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        String firebaseToken = task.getResult();
        if (firebaseToken != null && SessionHelper.getCustomerId() > 0) {
          attachDevicePresenter.attachDevice(SessionHelper.getCustomerId(), firebaseToken);
        }
      }
    });
  }

  /**
   * Called from onCreate and by ArenaListFragment. The dashboard is fetched only while there is no
   * data or no booking. With a booking, the screen stays on the booking's arena and the selection
   * sends no fetch.
   */
  @Override public void onArenaSelection(ArenaItemModel arenaItemModel) {
    if (dashboardInfo == null || dashboardInfo.getState()
        == DashboardInfo.DashboardState.BOOKING_NON_FOUND) {
      binding.tvSlotsAround.setText(
          String.format("Employee Parking Spots are currently available in %s",
              arenaItemModel.getArena_name()));
      // The response comes back through onBookingInfo, or through showError on failure.
      bookingInfoPresenter.getBookingInfo(arenaItemModel.getArena_id(),
          SessionHelper.getCustomerId());
    }
  }

  /**
   * Presenters call this and hideLoading around their requests.
   */
  @Override public void showLoading() {
    Loading.show(this);
  }

  @Override public void hideLoading() {
    Loading.hide();
  }

  /**
   * Shows a single-button dialog for a presenter error. An exact "User deactivated" message also
   * signs the user out by setting the customer id to -1. Every other message is replaced by a
   * generic line. A destroyed fragment manager skips the dialog, and any throw is reported to
   * Crashlytics instead of crashing.
   */
  @Override public void showError(String errorMsg) {
    try {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      if (!supportFragmentManager.isDestroyed()) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.disableNegation(true);
        if (Strings.areEqual(errorMsg, "User deactivated")) {
          SessionHelper.setCustomerId(-1);
          confirmDialog.setSecondTitle("");
          confirmDialog.setTitle(errorMsg);
        } else {
          confirmDialog.setSecondTitle("Something went wrong! Please try again later");
        }
        confirmDialog.show(supportFragmentManager, "ConfirmDialog");
      }
    } catch (Throwable throwable) {
      FirebaseCrashlytics.getInstance().recordException(throwable);
    }
  }

  /**
   * Shared by every dialog given this activity as its dismiss listener. With no current arena, the
   * arena list opens again, so the user is brought back to choose one. Otherwise the dashboard is
   * fetched 200 ms later on the main thread. The lambda reads the arena when it runs, not when it
   * is posted.
   */
  @Override public void onDismiss(DialogInterface dialogInterface) {
    if (SessionHelper.getCurrentArena() == null
        || SessionHelper.getCurrentArena().getArena_id() == null) {
      binding.arenaListButton.callOnClick();
    } else {
      new Handler(Looper.getMainLooper()).postDelayed(
          () -> bookingInfoPresenter.getBookingInfo(
              SessionHelper.getCurrentArena().getArena_id(), SessionHelper.getCustomerId()), 200L);
    }
  }

  /**
   * Registers the device token now that a customer id exists.
   */
  @Override public void onSignUp() {
    updateFirebaseToken();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Only forwards to the superclass; this activity handles no result itself.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Stops the location and scan callbacks that would otherwise keep calling into a destroyed
    // activity.
    locationUtil.stopLocationUpdates();
    bluetoothModule.ignoreScanResults();
  }

  /**
   * Called after a checkout. The dashboard is fetched again for the arena of the booking held by
   * bookingManager, and only when a favourite arena is saved.
   */
  @Override public void onCheckout() {
    if (SessionHelper.getFavArena()!=null){
      bookingInfoPresenter.
          getBookingInfo(Integer.parseInt(bookingManager.getBookingDetails().getBooking_details().getArena_id()),
              SessionHelper.getCustomerId());
    }
  }

  @Override public void onMarkTokenTransfer() {
    // Fetches the dashboard for the booking's arena, like onCheckout but without the
    // favourite-arena check.
    bookingInfoPresenter.
        getBookingInfo(Integer.parseInt(bookingManager.getBookingDetails().getBooking_details().getArena_id()),
            SessionHelper.getCustomerId());
  }

  /**
   * Checks in to the booked spot: from the check-in dialog, or when its beacon is seen.
   */
  @Override public void autoStartBooking() {
    // Reads the details stored by onBookingInfo through bookingManager.setBookingDetails, so it
    // relies on a booking having been loaded first.
    DashboardInfo bookingDetails = bookingManager.getBookingDetails();
    presenter.startBooking(bookingDetails.getBooking_details().getCustomer_id(),
        bookingDetails.getBooking_details().getBooking_id(),
        bookingDetails.getBooking_details().getBluetooth_id());
  }

  /**
   * Shows a blocking update prompt only when the server asks for a forced update and the store
   * version code is above 37. For example, code 38 with the flag set shows the dialog, while code
   * 37 shows nothing.
   */
  @Override public void onAppInfoLoaded(AppInfoModel appInfoModel) {
    try {
      if (appInfoModel.getIsForceUpdateNeeded() && appInfoModel.getPlayStoreVersion().getVersionCode() > 37) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!supportFragmentManager.isDestroyed()) {
          ConfirmDialog confirmDialog = new ConfirmDialog();
          confirmDialog.setSecondTitle("Please update the app to continue. We have made improvements to enhance your experience.");
          confirmDialog.disableNegation(true);
          // With no cancel and an empty decline, accepting is the only way on. It opens this
          // package's store page and finishes the activity.
          confirmDialog.setCancelable(false);
          confirmDialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
            @Override public void onConfirmationAccept() {
              Intent i = new Intent(Intent.ACTION_VIEW);
              i.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                  + HomeActivity.this.getPackageName()));
              startActivity(i);
              finish();
            }

            @Override public void onConfirmationDecline() {
            }
          });
          confirmDialog.show(supportFragmentManager, "ConfirmDialog");
        }
      }
    } catch (Throwable throwable) {
      FirebaseCrashlytics.getInstance().recordException(throwable);
    }
  }

  /**
   * Installs every button listener through ClickHandler. The fragment manager is captured once,
   * and its isDestroyed state is checked at click time. Everything runs inside one try block, so a
   * throw skips the remaining listeners and setVersion, and is reported to Crashlytics.
   */
  private void initClickListeners() {
    try {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      // ui clicks

      // arena selection popup
      ClickHandler.onClick(binding.arenaListButton, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          ArenaListFragment arenaListFragment = new ArenaListFragment();
          arenaListFragment.setOnArenaSelection(HomeActivity.this);
          arenaListFragment.setDismissListener(HomeActivity.this);
          arenaListFragment.show(getSupportFragmentManager(), "ArenaListFragment");
        }
      });

      // profile open
      ClickHandler.onClick(binding.profileIcon, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment();
          profileDialogFragment.setDismissListener(HomeActivity.this);
          profileDialogFragment.show(getSupportFragmentManager(), "ProfileDialogFragment");
        }
      });

      // Opens only when a current arena is set; otherwise the click does nothing.
      ClickHandler.onClick(binding.availabilityButton, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          ArenaItemModel selectedArena = SessionHelper.getCurrentArena();
          if (selectedArena != null) {
            AvailabilityFragment availabilityFragment = new AvailabilityFragment();
            // passes the selected arena
            availabilityFragment.setArenaId(selectedArena.getArena_id());
            availabilityFragment.setArenaName(selectedArena.getArena_name());
            availabilityFragment.setDismissListener(HomeActivity.this);
            availabilityFragment.show(getSupportFragmentManager(), "AvailabilityFragment");
          }
        }
      });

      // The image shown for arenas 5 to 8 forwards to the token view, so both paths reach the same
      // check-in dialog, and only while the token view is clickable (near a lot, confirmed).
      ClickHandler.onClick(binding.tokenTransferImage, view -> {
        if (binding.tokenTransfer.isClickable()) {
          binding.tokenTransfer.callOnClick();
        }
      });

      // Asks the user to confirm the spot before check-in, using the slot name from the stored
      // dashboard. Accepting runs autoStartBooking, the same path the beacon scan takes.
      ClickHandler.onClick(binding.tokenTransfer, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          ConfirmDialog confirmDialog = new ConfirmDialog();

          confirmDialog.setSecondTitle(
              "Are you sure you are parked at spot " + dashboardInfo.getBooking_details().getSlot_name() + " ?");
          confirmDialog.setCancelable(false);
          confirmDialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
            @Override public void onConfirmationAccept() {
              autoStartBooking();
            }

            @Override public void onConfirmationDecline() {

            }
          });
          confirmDialog.show(getSupportFragmentManager(), "ConfirmDialog");
        }
      });

      // click handler for active car pool
      // could be create carpool selection or active carpool
      ClickHandler.onClick(binding.activeCarpool, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          CarpoolFragment carpoolFragment = new CarpoolFragment();
          if (dashboardInfo != null
              && dashboardInfo.getState() != DashboardInfo.DashboardState.BOOKING_NON_FOUND) {
            // active carpool flow
            carpoolFragment.setFragmentType(CarpoolFragment.FragmentType.ACTIVE_CARPOOL);
            carpoolFragment.setBookingDetails(dashboardInfo.getBooking_details());
            carpoolFragment.setCarType(dashboardInfo.getBooking_details().getCar_type());
          } else {
            // create carpool flow
            carpoolFragment.setFragmentType(CarpoolFragment.FragmentType.CREATE_CARPOOL);
            carpoolFragment.setCarType(dashboardInfo.getCar_type());
          }
          carpoolFragment.setDismissListener(HomeActivity.this);
          carpoolFragment.show(getSupportFragmentManager(), "CarpoolFragment");
        }
      });

      // Acts only when a booking exists. The booking in other_bookings is opened when
      // otherBookingState reports one; otherwise the create flow is used.
      ClickHandler.onClick(binding.secondBooking, view -> {
        if (!supportFragmentManager.isDestroyed() && dashboardInfo != null
            && dashboardInfo.getState() != DashboardInfo.DashboardState.BOOKING_NON_FOUND) {
          CarpoolFragment carpoolFragment = new CarpoolFragment();
          if (dashboardInfo != null
              && dashboardInfo.getOtherBookingState()
              != DashboardInfo.DashboardState.BOOKING_NON_FOUND) {
            // active carpool flow
            carpoolFragment.setFragmentType(CarpoolFragment.FragmentType.ACTIVE_CARPOOL);
            carpoolFragment.setBookingDetails(dashboardInfo.getOther_bookings());
            carpoolFragment.setCarType(dashboardInfo.getOther_bookings().getCar_type());
          } else {
            // create carpool flow
            carpoolFragment.setFragmentType(CarpoolFragment.FragmentType.CREATE_CARPOOL);
            carpoolFragment.setCarType(dashboardInfo.getCar_type());
          }
          carpoolFragment.setDismissListener(HomeActivity.this);
          carpoolFragment.show(getSupportFragmentManager(), "CarpoolFragment");
        }
      });

      // sign up button
      ClickHandler.onClick(binding.signUpButton, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          SignUpFragment signUpFragment = new SignUpFragment();
          signUpFragment.setDismissListener(HomeActivity.this);
          signUpFragment.setOnSignUpListener(this);
          signUpFragment.show(getSupportFragmentManager(), "SignUpFragment");
        }
      });

      // Opens the lot map for the booked slot. The switchToIndoor handler below builds the same
      // map from the same three booking fields.
      ClickHandler.onClick(binding.findMyCar, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          LotmapWebFragment lotmapWebFragment= new LotmapWebFragment();
          lotmapWebFragment.setArena_id(Integer.parseInt(dashboardInfo.getBooking_details().getArena_id()));
          lotmapWebFragment.setSlot_id(dashboardInfo.getBooking_details().getSlot_id());
          lotmapWebFragment.setBooking_status(dashboardInfo.getBooking_details().getStatus());

          lotmapWebFragment.show(getSupportFragmentManager(), "LotmapWebFragment");
        }
      });

      ClickHandler.onClick(binding.switchToIndoor, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          LotmapWebFragment lotmapWebFragment= new LotmapWebFragment();
          lotmapWebFragment.setArena_id(Integer.parseInt(dashboardInfo.getBooking_details().getArena_id()));
          lotmapWebFragment.setSlot_id(dashboardInfo.getBooking_details().getSlot_id());
          lotmapWebFragment.setBooking_status(dashboardInfo.getBooking_details().getStatus());

          lotmapWebFragment.show(getSupportFragmentManager(), "LotmapWebFragment");
        }
      });

      // Accepting calls the checkout API for the current booking. The presenter then calls
      // onCheckout, which refreshes the dashboard.
      ClickHandler.onClick(binding.checkout, view -> {
        if (!supportFragmentManager.isDestroyed()) {
          ConfirmDialog confirmDialog = new ConfirmDialog();
          confirmDialog.setSecondTitle("Are you sure you want to checkout ?");
          confirmDialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
            @Override public void onConfirmationAccept() {
              // call the api
              checkoutPresenter.checkout(SessionHelper.getCustomerId(),
                  dashboardInfo.getBooking_details().getBooking_id());
            }

            @Override public void onConfirmationDecline() {

            }
          });
          confirmDialog.show(getSupportFragmentManager(), "ConfirmDialog");
        }
      });

      ClickHandler.onClick(binding.navigateToSpot, view -> {
        SessionHelper.setCountType(false);
        // NavigationActivity draws the route to the booking's arena and hands over to Google Maps.
        startActivity(new Intent(HomeActivity.this, NavigationActivity.class));
      });

      // The QR code is built from the whole stored dashboard, and only when a booking exists.
      ClickHandler.onClick(binding.qrCode, view -> {
        if (!supportFragmentManager.isDestroyed() && dashboardInfo != null
            && dashboardInfo.getState() != DashboardInfo.DashboardState.BOOKING_NON_FOUND) {
          QRGeneratorFragment qrGeneratorFragment = new QRGeneratorFragment();
          qrGeneratorFragment.setDashboardInfo(dashboardInfo);
          qrGeneratorFragment.setDismissListener(HomeActivity.this);
          qrGeneratorFragment.show(getSupportFragmentManager(), "QRGeneratorFragment");
        }
      });

      // Runs inside the same try, so a failure in an earlier listener leaves the version label
      // unset.
      setVersion();
    } catch (Throwable throwable) {
      FirebaseCrashlytics.getInstance().recordException(throwable);
    }
  }

  /**
   * Writes fixed version values, giving "v.37(1.0.47)". If formatting fails, the label is hidden
   * instead.
   */
  private void setVersion() {
    try {
      binding.version.setText(String.format(Locale.getDefault(), "v.%d(%s)",
          37, "1.0.47"));
    } catch (Throwable throwable) {
      binding.version.setVisibility(View.GONE);
    }
  }
}
