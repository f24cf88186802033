/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK for Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins (no map is
 * drawn). Own code: made by CameraUpdateFactory, applied by GoogleMap.moveCamera/animateCamera.
 * A bounds update centres the camera on the bounds and keeps the zoom: without a rendered map
 * there is no view size to fit the bounds into.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, LatLngBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(bounds.getCenter(), current.zoom);
    }
}
