/*
 * Stand-in for com.google.android.gms.location.LocationCallback (Google Play services location).
 *
 * Why: the fused location provider runs inside Google Play services, which this build has not.
 * Own code, written from the project's caller (utils/LocationUtil overrides both methods and
 * calls super). FusedLocationProviderClient calls it.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
