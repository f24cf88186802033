/*
 * Stand-in for com.google.android.gms.maps.model.Cap (Google Maps SDK for Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins (no map is
 * drawn). Own code: the type Polyline.setStartCap/setEndCap take; the project only uses RoundCap.
 */
package com.google.android.gms.maps.model;

public class Cap {

    protected Cap() {
    }
}
