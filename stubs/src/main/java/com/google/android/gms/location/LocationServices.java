/*
 * Stand-in for com.google.android.gms.location.LocationServices (Google Play services location).
 *
 * Why: the fused location provider runs inside Google Play services, which this build has not.
 * Own code, written from the project's caller (utils/LocationUtil). The client it returns is
 * backed by the platform's android.location.LocationManager, so a device position set the
 * platform way (on a host: Robolectric's ShadowLocationManager.simulateLocation) reaches the app.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
