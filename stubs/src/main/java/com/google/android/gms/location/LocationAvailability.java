/*
 * Stand-in for com.google.android.gms.location.LocationAvailability (Google Play services
 * location).
 *
 * Why: the fused location provider runs inside Google Play services, which this build has not.
 * Own code, written from the project's caller (utils/LocationUtil.onLocationAvailability):
 * whether any platform location provider (other than the passive one) is on.
 */
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean locationAvailable;

    LocationAvailability(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }
}
