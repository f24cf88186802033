/*
 * Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK for Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins. Own code,
 * written from the project's caller (NavigationActivity.onMapReady). No map controls are drawn,
 * so these settings have no effect.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
    }
}
