/*
 * Outdoor navigation screen that guides the driver to the current session arena on a Google map,
 * along a route that may pass other ordered locations. OutdoorNavigationPresenter fetches the
 * route and calls back onDirectionDataArrives and the loading methods. The route and the map can
 * arrive in either order, and whichever arrives second hands both to NavigationManager for
 * drawing. SessionHelper.getCountType() selects the request: when true, a route is requested from
 * each location fix using the arena id; otherwise one request is sent at start with the customer
 * and booking ids.
 */
package com.tordavik.carpool.ui.navigation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavik.carpool.R;
import com.tordavik.carpool.api.BookingManager;
import com.tordavik.carpool.api.NavigationManager;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.models.DashboardInfo;
import com.tordavik.carpool.models.DirectionModel;
import com.tordavik.carpool.mvpView.NavigationTriggerMVPview;
import com.tordavik.carpool.presenters.OutdoorNavigationPresenter;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ActivityChangeUtil;
import com.tordavik.carpool.ui.common.ConfirmDialog;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.Logger;
import com.tordavik.carpool.ui.lotMap.LotmapWebFragment;
import com.tordavik.carpool.ui.navigation.chart.LiveViewWidget;
import com.tordavik.carpool.utils.Constants;
import com.tordavik.carpool.utils.LocationUtil;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class NavigationActivity extends Hilt_NavigationActivity implements OnMapReadyCallback , NavigationTriggerMVPview {
    @Inject
    LocationUtil locationUtil;
    @Inject
    OutdoorNavigationPresenter presenter;
    @Inject
    NavigationManager navigationManager;
    @Inject
    BookingManager bookingManager;
    /**
     * Set only in onMapReady and null until then, which onDirectionDataArrives checks before
     * drawing.
     */
    private GoogleMap googleMap;
    /**
     * Latest route from the presenter. It is kept so onMapReady can draw a route that arrived
     * first and so the navigation button can build waypoints.
     */
    private DirectionModel directionModel;
    /**
     * Updated on each location fix and passed to initNavigation; it is still null if a route is
     * drawn before the first fix.
     */
    private LatLng currentLocation;
    private ArenaItemModel arenaModel;
    /**
     * Arena coordinates from SessionHelper, the final stop for both the drawn route and the
     * external navigation link.
     */
    private LatLng destination;
    private CoordinatorLayout layout;
    private SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Attached before the early finish below, so the presenter has its view even for a screen
        // that closes at once.
        presenter.attach(this);

        // Without booking details or a current arena there is nothing to navigate to, so the
        // screen closes and the rest of setup is skipped.
        if(bookingManager.getBookingDetails()==null || SessionHelper.getCurrentArena() == null){
            finish();
            return;
        }
        arenaModel = SessionHelper.getCurrentArena();
        destination = new LatLng(arenaModel.getLatitude(), arenaModel.getLongitude());
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady, and everything that touches googleMap waits for it.
        mapFragment.getMapAsync(this);

        layout = findViewById(R.id.parentLayout);

        ImageView googleNavigation = findViewById(R.id.googleNavigation);
        googleNavigation.setOnClickListener(view -> {
            // With a route, builds a Google Maps directions URL that passes the middle ordered
            // locations as waypoints. Without a route, it falls back to a turn-by-turn intent
            // straight to the arena.
            Uri gmmIntentUri = null;
            if (directionModel != null) {
                String navigation_url = "https://www.google.com/maps/dir/?api=1&destination="
                        + destination.latitude +","+ destination.longitude;
                StringBuilder waypoints = new StringBuilder("&waypoints=");
                // Skips the first and last ordered locations, joins the rest with | and ends with
                // the driving mode. Example: four locations A, B, C and D give
                // &waypoints=B|C&travelmode=driving, each as latitude,longitude. With two or fewer
                // locations the loop does not run, which leaves &waypoints= with no value and no
                // travel mode.
                for (int i = 1; i < directionModel.getOrdered_location().size()-1; i++) {
                    DirectionModel.UserLocationModel leg =
                            directionModel.getOrdered_location().get(i);

                    if(i == directionModel.getOrdered_location().size()-2) {
                        waypoints.append(leg.getLatitude()).append(",").append(leg.getLongitude())
                                .append("&travelmode=driving");
                    } else {
                        waypoints.append(leg.getLatitude()).append(",").append(leg.getLongitude())
                                .append("|");
                    }
                }

                navigation_url = navigation_url + waypoints.toString();

                Logger.error(navigation_url);
                gmmIntentUri = Uri.parse(navigation_url);
            } else {
                gmmIntentUri = Uri.parse("google.navigation:q="
                        + destination.latitude +","+ destination.longitude);
            }

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Setting the package sends the intent only to the Google Maps app instead of offering
            // a chooser.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        });

        View back = findViewById(R.id.back);
        back.setOnClickListener(v -> ActivityChangeUtil.finish(NavigationActivity.this));

        LiveViewWidget liveViewWidget = findViewById(R.id.dial_view);

        try{
            // When count type is true, the live slot dial shows total and open visitor slots, and
            // route requests are left to the location listener in onMapReady. When false, the dial
            // is hidden and the booking's route is requested once, unless the booking state is
            // BOOKING_NON_FOUND.
            if(SessionHelper.getCountType()) {
                liveViewWidget.setVisibility(View.VISIBLE);
                liveViewWidget.onCountRefreshed(arenaModel.getTotal_visitor_slots(),
                        arenaModel.getOpen_slots());
            } else {
                liveViewWidget.setVisibility(View.GONE);
                if(bookingManager.getBookingDetails()!=null) {
                    if(bookingManager.getBookingDetails().getState() !=
                            DashboardInfo.DashboardState.BOOKING_NON_FOUND) {
                        presenter.getDirection(SessionHelper.getCustomerId(),
                                bookingManager.getBookingDetails().getBooking_details().getBooking_id());
                    }
                }
            }
        }catch (Throwable e){
            // A failure here is recorded to Crashlytics, and setup continues with the indoor
            // button below.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        findViewById(R.id.switchToIndoor).setOnClickListener(v -> {
            try{
                // Builds the indoor lot map from the current booking. The setters run before show
                // because the fragment reads them when its view is created. A non-numeric arena id
                // makes parseInt throw; the exception is recorded and no dialog appears.
                LotmapWebFragment lotmapWebFragment = new LotmapWebFragment();
                lotmapWebFragment.setArena_id(Integer.parseInt(bookingManager.getBookingDetails()
                        .getBooking_details().getArena_id()));
                lotmapWebFragment.setSlot_id(bookingManager.getBookingDetails().getBooking_details()
                        .getSlot_id());
                lotmapWebFragment.setBooking_status(bookingManager.getBookingDetails().getBooking_details()
                        .getStatus());
                lotmapWebFragment.show(getSupportFragmentManager(), "LotmapWebFragment");
            }catch (Throwable e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Stored first because onDirectionDataArrives returns early while googleMap is null.
        this.googleMap = googleMap;
        // A route that arrived before the map is drawn now.
        if (directionModel != null) {
            onDirectionDataArrives(directionModel);
        }
        // Style
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style));
        // ui
        UiSettings settings = googleMap.getUiSettings();
        // Tilt, compass, toolbar and indoor picker are turned off, and of these controls only the
        // my-location button stays on.
        settings.setTiltGesturesEnabled(false);
        settings.setCompassEnabled(false);
        settings.setMapToolbarEnabled(false);
        settings.setMyLocationButtonEnabled(true);
        settings.setIndoorLevelPickerEnabled(false);
        googleMap.setIndoorEnabled(false);
        googleMap.setBuildingsEnabled(false);

        // The request code is matched in onRequestPermissionsResult, which calls this method again
        // once the permission is granted.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    Constants.PermissionCodes.LocationRequestCode);
        } else {

            // setMyLocationEnabled needs the fine location permission, so it runs only in the
            // granted branch.
            googleMap.setMyLocationEnabled(true);

            // Finds the view with id 1 in this activity and, inside its parent, the child with id
            // 2, then moves that child to the parent's bottom. Example: a display 2000 pixels high
            // gives a bottom margin of 500 and a right margin of 10.
            if (mapFragment.getView() != null) {
                View locationButton = findViewById(Integer.parseInt("1"));
                if (locationButton != null) {
                    View rlContainer = (View) locationButton.getParent();
                    View mapToolbar = rlContainer.findViewById(Integer.parseInt("2"));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapToolbar.getLayoutParams();
                    // position on bottom
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    // bottom margin of a quarter of the screen height
                    params.setMargins(0, 0, 10, Resources.getSystem().getDisplayMetrics().heightPixels / 4);
                }
            }
            
            // Anchors the view tagged GoogleWatermark to the bottom end corner and raises it by
            // about a quarter of the display height. Example: a height of 2000 and a watermark
            // height of 40 give a bottom margin of 460. If the watermark is not laid out yet,
            // getHeight returns 0 and the margin is 500.
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            View googleWatermark = layout.findViewWithTag("GoogleWatermark");
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) googleWatermark.getLayoutParams();
            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            rlp.setMargins(0, 0, 0, ((height / 4) - googleWatermark.getHeight()));
            googleWatermark.setLayoutParams(rlp);

            // Each fix recenters the camera at zoom 16 and stores currentLocation. In count-type
            // sessions it also requests a route from that position to the arena, passing -1 as the
            // first argument. onMapReady runs again after the permission is granted, so this
            // registration is repeated each time.
            locationUtil.setCurrentLocationUpdateListener(location -> {
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(location.getLatitude(), location.getLongitude()))      // Sets the center of the map to location user
                        .zoom(16)                   // Sets the zoom
                        .build()));
                currentLocation = new LatLng(location.getLatitude(),
                        location.getLongitude());

                if(SessionHelper.getCountType()) {
                    presenter.getDirection(-1,
                            arenaModel.getArena_id(),
                            location.getLatitude(),
                            location.getLongitude());
                }
            });
            // The listener is registered just before this call, so the first fix already finds it
            // in place.
            locationUtil.getCurrentLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code matches the request made in onMapReady. googleMap is still null when the activity
        // was recreated while the request was showing; its map then arrives in onMapReady, which
        // finds the permission granted.
        if (requestCode == Constants.PermissionCodes.LocationRequestCode) {
            if ((grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.error("Location permission");
                if (googleMap != null) {
                    onMapReady(googleMap);
                }
            } else {
                // On denial, a dialog offers the app settings screen (SettingLocationRequestCode) or closes
                // this screen.
                try {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.setTitle("Location Permission Required!");
                    confirmDialog.setSecondTitle("Provide location permission from setting.");
                    confirmDialog.setCallback(new ConfirmDialog.ConfirmationCallback() {
                        @Override
                        public void onConfirmationAccept() {
                            Intent intent = new Intent();
                            intent.setAction(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package",
                                    getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, Constants.PermissionCodes.SettingLocationRequestCode);
                        }
                        @Override
                        public void onConfirmationDecline() {
                            finish();
                        }
                    });
                    confirmDialog.show(getSupportFragmentManager(), "confirmDialog");
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the app settings screen returns no grant result, so the permission is
        // checked again directly. If it is still denied, nothing more happens and the map stays
        // without location.
        if (requestCode == Constants.PermissionCodes.SettingLocationRequestCode) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (googleMap != null) {
                    onMapReady(googleMap);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the marker animation and the location updates the route started.
        navigationManager.clear();
    }

    @Override
    public void onDirectionDataArrives(DirectionModel model) {
        directionModel = model;
        // The route can arrive before the map: onMapReady draws it then.
        if (googleMap == null) {
            return;
        }
        // Both marker layouts of this screen go to NavigationManager together with the map, the
        // route, the last fix and the arena.
        ConstraintLayout takerMarker = findViewById(R.id.takerMarker);
        ConstraintLayout markerLayout = findViewById(R.id.markerLayout);
        navigationManager.initNavigation(googleMap, model, currentLocation, destination,
                markerLayout, takerMarker);
    }

    @Override
    public void showLoading() {
        // Called by the presenter around its requests. Loading.show is given this activity, while
        // Loading.hide takes no argument.
        Loading.show(this);
    }

    @Override
    public void hideLoading() {
        Loading.hide();
    }

    @Override
    public void showError(String error) {

    }
}
