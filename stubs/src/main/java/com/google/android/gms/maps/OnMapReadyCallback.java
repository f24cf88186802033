/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK for Android).
 *
 * Why: the Maps SDK draws through Google Play services, which this build has not; it is replaced
 * by plain stand-ins (no map is drawn). Own code, written from the project's caller
 * (NavigationActivity implements it and passes itself to SupportMapFragment.getMapAsync).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
