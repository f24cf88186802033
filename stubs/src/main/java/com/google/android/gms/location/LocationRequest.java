/*
 * Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location).
 *
 * Why: the fused location provider runs inside Google Play services, which this build has not.
 * Own code, written from the project's caller (utils/LocationUtil.getLocationUpdates). The
 * interval (default one hour) and smallest displacement (default 0 m) are handed to the
 * platform LocationManager by FusedLocationProviderClient as its minimum time and distance. The
 * fastest interval and the priority have no counterpart there and are accepted without effect.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;
    private float smallestDisplacement;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        this.smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
