/*
 * Wraps the fused location provider for two uses: a one-shot read of the last known location and a
 * stream of high-accuracy updates. The constructor creates the client from the injected context.
 * getCurrentLocation passes a non-null last location to currentLocationUpdateListener.
 * getLocationUpdates registers the shared locationCallback, which forwards every location to
 * locationUpdateCallback until stopLocationUpdates removes it. The static distance method returns
 * the great-circle distance in meters between two LatLng points.
 */
package com.tordavik.carpool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tordavik.carpool.models.model.LatLng;

import javax.inject.Inject;

public class LocationUtil {
    private final Context context;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Receives streamed updates; it must be set before getLocationUpdates is called, because
     * nothing is registered while it is null.
     */
    private LocationUpdateListener locationUpdateCallback;
    /**
     * Receives the one-shot last location; while it is null, that result is dropped.
     */
    private LocationUpdateListener currentLocationUpdateListener;
    /**
     * One callback object is reused, so stopLocationUpdates removes exactly what
     * getLocationUpdates registered.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // A batch may hold several fixes; each is forwarded in the order it was given.
            for (Location location : locationResult.getLocations()) {
                locationUpdateCallback.onLocationReceived(location);
            }
        }

        @Override
        public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };

    @Inject
    public LocationUtil(Context context) {
        this.context = context;
        init();
    }

    private void init() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }
    public void getCurrentLocation(){

        try {
            // The context must be an AppCompatActivity for this call; the listener is tied to that
            // activity and removed when it stops, so a result that arrives after that is not
            // delivered.
            mFusedLocationClient.getLastLocation().addOnSuccessListener((AppCompatActivity) context,new OnSuccessListener<Location>() {
                @SuppressLint("MissingPermission")
                @Override
                public void onSuccess(Location currentLocation) {
                    // Got last known location. In some rare situations this can be null.
                    if (currentLocation != null) {
                        if(currentLocationUpdateListener != null) currentLocationUpdateListener.onLocationReceived(currentLocation);
                    }
                }
            });
        }catch (SecurityException e){
            e.printStackTrace();
        }

    }

    @SuppressLint("MissingPermission")
    public void getLocationUpdates() {
        if (locationUpdateCallback != null && mFusedLocationClient != null) {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setFastestInterval(3);
            locationRequest.setInterval(5);
            // An update is sent only after the device has moved at least 10 meters.
            locationRequest.setSmallestDisplacement(10);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Callbacks run on the calling thread's looper, so call this from a thread that has
            // one, such as the main thread.
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    public void setCurrentLocationUpdateListener(LocationUpdateListener currentLocationUpdateListener) {
        this.currentLocationUpdateListener = currentLocationUpdateListener;
    }

    public interface LocationUpdateListener {
        void onLocationReceived(Location location);
    }

    public void setLocationUpdateCallback(LocationUpdateListener locationUpdateCallback) {
        this.locationUpdateCallback = locationUpdateCallback;
    }

    public static double distance(LatLng src, LatLng dst){
        double lat1 = src.getLat();
        double lon1 = src.getLng();
        double lat2 = dst.getLat();
        double lon2 = dst.getLng();

        // Haversine formula: a is the squared half-chord between the points and c is the angular
        // distance in radians.
        int earthRadius = 6371; // Earth's radius in kilometers
        double latDiff = Math.toRadians(lat2 - lat1);
        double lonDiff = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDiff /2) * Math.sin(latDiff /2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(lonDiff /2) * Math.sin(lonDiff /2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

        // Example: two points one degree of latitude apart give latDiff 0.017453 rad and the same
        // c, so 6371 × 0.017453 × 1000 ≈ 111,195 m.
        double distance = earthRadius * c * 1000; // convert to meters

        double height = 0;

        // With height 0 this is sqrt(d² + 0), so the result equals the surface distance.
        distance = Math.pow(distance, 2) + Math.pow(height, 2);

        return Math.sqrt(distance);
    }

}
