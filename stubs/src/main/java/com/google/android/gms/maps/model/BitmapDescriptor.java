/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK for Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins (no map is
 * drawn). Own code: the type of a marker icon that api/NavigationManager makes with
 * BitmapDescriptorFactory.fromBitmap. Nothing is drawn, so it holds nothing.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
