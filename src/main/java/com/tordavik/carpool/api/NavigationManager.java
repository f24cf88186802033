/*
 * Draws a route on a GoogleMap and moves a marker along it as location fixes arrive.
 * initNavigation must run first. It clears the map, decodes the route into polyLineList and draws
 * colored segments, adds the destination marker (its icon is re-rendered from a view on every
 * animation frame), adds numbered stop markers, and registers for LocationUtil updates.
 * onLocationReceived snaps each fix onto the route, advances currentStepIndex near the next
 * vertex, and animates marker to the snapped point. clear stops the animations and location
 * updates.
 */
package com.tordavik.carpool.api;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.tordavik.carpool.R;
import com.tordavik.carpool.models.DirectionModel;
import com.tordavik.carpool.models.turf.Point;
import com.tordavik.carpool.models.turf.Position;
import com.tordavik.carpool.models.turf.TurfMisc;
import com.tordavik.carpool.ui.common.Lists;
import com.tordavik.carpool.ui.common.Strings;
import com.tordavik.carpool.utils.Constants;
import com.tordavik.carpool.utils.LocationUtil;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class NavigationManager implements LocationUtil.LocationUpdateListener {

    private GoogleMap googleMap;
    private Marker marker;
    private DirectionModel routeModel;
    private Handler handler;
    private Runnable runnable;
    /**
     * Decoded route plus the destination. It stays null until drawPolyline succeeds, and while
     * null, onLocationReceived does nothing.
     */
    private List<LatLng> polyLineList;
    private LocationUtil locationUtil;
    /**
     * Index of the next route vertex to reach, starting at 1 because vertex 0 is the start; it is
     * only ever incremented.
     */
    private int currentStepIndex = 1;
    /**
     * While true, the next drawn route also fits the camera to its bounds; set false after the
     * first fit.
     */
    private boolean reset = true;
    /**
     * Zero means no fix has been timed yet, so the first fix only records the time.
     */
    private long lastLocationUpdateTime;
    private ValueAnimator destMarkerAnimator;
    private ConstraintLayout destMarkerView;

    @Inject
    public NavigationManager(LocationUtil locationUtil) {
        this.locationUtil = locationUtil;
    }

    public void initNavigation(GoogleMap googleMap, DirectionModel routeModel, LatLng currentLoc, LatLng destinationLoc, ConstraintLayout destMarker, ConstraintLayout customerMarker) {
        this.routeModel = routeModel;
        this.googleMap = googleMap;
        this.destMarkerView = destMarker;
        // Clearing first removes the polylines and markers of any earlier route before the new
        // ones are added.
        googleMap.clear();
        drawPolyline(destinationLoc);
        placeDestMarker(destinationLoc);
        placeCustomerMarker(customerMarker);
        locationUtil.setLocationUpdateCallback(this);
        locationUtil.getLocationUpdates();
        // Zeroed after requesting updates, so the next fix just stamps the time and does not move
        // the marker.
        lastLocationUpdateTime = 0;
    }


    private void drawPolyline(LatLng destinationLatLng) {
        // With no encoded points the method returns before polyLineList is set, but the markers
        // are still placed.
        if(Strings.isEmpty(routeModel.getPoints())) {
            return;
        }
        polyLineList = PolyUtil.decode(routeModel.getPoints());
        // The destination is appended, so the last segment always ends there.
        polyLineList.add(destinationLatLng);

        // Gradient along the route: red and green rise, blue falls
        float startR = 127.0f, endR = 219.0f;
        float startG = 96.0f, endG = 110.0f;
        float startB = 167.0F, endB = 211.0F;

        // Each step is the color range divided by the point count. With 10 points, stepR = 92/10 =
        // 9.2, so segment 9 gets red (int)(127 + 82.8) = 209 and blue (int)(167 - 39.6) = 127.
        float stepR = Math.abs(endR - startR) / polyLineList.size(),
                stepG = Math.abs(endG - startG) / polyLineList.size(),
                stepB = Math.abs(endB - startB) / polyLineList.size();

        int color;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // Segment i joins point i-1 to point i. The bounds include points from index 1 on, so the
        // first point is not part of the camera fit.
        for (int i = 1; i < polyLineList.size(); i++) {
            builder.include(polyLineList.get(i));
            color = Color.rgb((int) (startR + stepR * i),
                    (int) (startG + stepG * i),
                    (int) (startB - stepB * i));
            PolylineOptions polylineOptions = new PolylineOptions().width(8).color(color).geodesic(true);

            // This replaces the width of 8 set above, so segments draw 15 px wide.
            polylineOptions.width(15);
            polylineOptions.add(polyLineList.get(i - 1));
            polylineOptions.add(polyLineList.get(i));

            Polyline polyline = googleMap.addPolyline(polylineOptions);
            // Round caps on each short segment let neighbouring segments meet without visible
            // notches.
            polyline.setStartCap(new RoundCap());
            polyline.setEndCap(new RoundCap());
        }

        // Requires at least one decoded point plus the destination; with fewer, the loop includes
        // nothing and build throws IllegalStateException.
        LatLngBounds latLngBounds = builder.build();

        if (reset) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 50);
            googleMap.animateCamera(cameraUpdate);
            reset = false;
        }
    }

    private void placeDestMarker(LatLng destinationLatLng) {
        // Added without an icon; the animator set up next supplies the icon on each frame.
        marker = googleMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(destinationLatLng));
        animateDestinationMarker(marker);
    }

    private void placeCustomerMarker(ConstraintLayout markerView) {
        TextView sequence = markerView.findViewById(R.id.sequence);
        // Skips the first and last ordered locations. With 5 entries, markers go to indices 1 to
        // 3, labelled 1, 2 and 3; with fewer than 3 entries, none are added.
        for (int i = 1; i < routeModel.getOrdered_location().size()-1; i++) {
            sequence.setText(String.format(Locale.getDefault(), "%d", i));
            DirectionModel.UserLocationModel model = routeModel.getOrdered_location().get(i);
            googleMap.addMarker(new MarkerOptions()
                    .icon(getDestMarkerBitmapDescriptor(markerView))
                    .position(new LatLng(model.getLatitude(), model.getLongitude()))
                    .title(model.getName()));
        }
    }

    private void animateDestinationMarker(Marker marker) {
        // Cancelling the old animator first keeps two animators from re-rendering icons at once.
        if (destMarkerAnimator != null) {
            destMarkerAnimator.cancel();
            destMarkerAnimator.removeAllUpdateListeners();
        }
        destMarkerAnimator = ValueAnimator.ofFloat(0.0f, 1000.0f);
        destMarkerAnimator.setInterpolator(new LinearInterpolator());
        // The animation lasts a day. The listener ignores the animated value, and each frame just
        // re-renders destMarkerView into the icon so changing content in the view shows on the
        // map.
        destMarkerAnimator.setDuration(Constants.TimeUnit.oneDay);
        destMarkerAnimator.setRepeatMode(ValueAnimator.RESTART);
        destMarkerAnimator.addUpdateListener(animation -> {
            try {
                // Any Throwable is caught and printed, so a failed render does not break the
                // animator's frame callback.
                marker.setIcon(getDestMarkerBitmapDescriptor());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
        destMarkerAnimator.start();
    }

    /**
     * Unlike the static overload, this returns the view's drawing cache bitmap itself, not a copy.
     */
    private BitmapDescriptor getDestMarkerBitmapDescriptor() {
        // Measuring with UNSPECIFIED lets the view take its natural size, and layout at the origin
        // must come before the drawing cache has content.
        destMarkerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        destMarkerView.layout(0, 0, destMarkerView.getMeasuredWidth(), destMarkerView.getMeasuredHeight());
        destMarkerView.setDrawingCacheEnabled(true);
        destMarkerView.buildDrawingCache();
        return BitmapDescriptorFactory.fromBitmap(destMarkerView.getDrawingCache());
    }

    @Override
    public void onLocationReceived(Location location) {
        // Returns when no route has been drawn or every vertex has been passed.
        if (polyLineList == null ||currentStepIndex >= polyLineList.size()){
            return;
        }
        LatLng nextPoint = polyLineList.get(currentStepIndex);
        // Turf positions take longitude first.
        Point lnLt = Point.fromCoordinates(Position.fromCoordinates(location.getLongitude(), location.getLatitude()));
        // Snaps the raw fix to the nearest point on the whole route; line() rebuilds the position
        // list on each fix.
        Point point = TurfMisc.pointOnLine(lnLt, line()).getGeometry();
        LatLng currentLocationLatLng = new LatLng(point.getCoordinates().getLatitude(), point.getCoordinates().getLongitude());

        long elapsed;
        if (lastLocationUpdateTime == 0) {
            lastLocationUpdateTime = System.currentTimeMillis();
            return;
        }
        elapsed = System.currentTimeMillis() - lastLocationUpdateTime;

        // SphericalUtil gives meters, so the step advances within 20 m of the next vertex, by at
        // most one per fix.
        if(SphericalUtil.computeDistanceBetween(currentLocationLatLng, nextPoint) <= 20) {
            currentStepIndex += 1;
        }

        lastLocationUpdateTime = System.currentTimeMillis();
        if (marker == null) {
           return;
        }
        // The animation runs as long as the gap since the previous fix. With fixes 1000 ms apart,
        // the marker moves in about 62 frames of 16 ms.
        animateMarker(marker.getPosition(), currentLocationLatLng, elapsed);
    }

    /**
     * Used by placeCustomerMarker to render the shared stop view once per stop.
     */
    public static BitmapDescriptor getDestMarkerBitmapDescriptor(View destMarkerView) {
        destMarkerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        destMarkerView.layout(0, 0, destMarkerView.getMeasuredWidth(), destMarkerView.getMeasuredHeight());
        destMarkerView.setDrawingCacheEnabled(true);
        destMarkerView.buildDrawingCache();
        // A copy: the next stop's number is drawn into the same cache bitmap.
        return BitmapDescriptorFactory.fromBitmap(destMarkerView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false));
    }

    private List<Position> line() {
        List<Position> list = Lists.newArrayList();
        for(LatLng location : polyLineList) {
            list.add(Position.fromCoordinates(location.longitude, location.latitude));
        }
        return list;
    }

    private void animateMarker(LatLng startPosition, LatLng endPosition, long duration) {
        // Created lazily, bound to the Looper of the thread that first calls this.
        if (handler == null) {
            handler = new Handler();
        }
        // Dropping the pending frame stops the previous animation, so two runnables never move the
        // marker together.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new LinearInterpolator();
        runnable = new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Capped at 1: a late frame would otherwise carry the marker past the end.
                float t = Math.min(1f, interpolator.getInterpolation((float) elapsed / duration));
                // Linear blend of the two positions in latitude and longitude; at t = 0.5 the
                // marker sits at the midpoint.
                double lng = t * endPosition.longitude + (1 - t) * startPosition.longitude;
                double lat = t * endPosition.latitude + (1 - t) * startPosition.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Reposts about every 16 ms until t reaches 1.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        };
        handler.post(runnable);
    }

    /**
     * Stops the marker animation, the icon animator and location updates. Map drawings,
     * polyLineList and currentStepIndex are left as they are.
     */
    public void clear() {
        lastLocationUpdateTime = 0;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (destMarkerAnimator != null) {
            destMarkerAnimator.removeAllUpdateListeners();
            destMarkerAnimator.cancel();
        }
        locationUtil.stopLocationUpdates();
    }
}
