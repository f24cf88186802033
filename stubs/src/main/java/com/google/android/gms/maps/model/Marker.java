/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK for Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins (no map is
 * drawn). Own code, written from the project's caller (api/NavigationManager moves markers with
 * setPosition, reads getPosition, re-renders the icon with setIcon, which has no effect here).
 * Made by GoogleMap.addMarker; remove() takes it off that map.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final Runnable onRemove;
    private final String title;
    private LatLng position;

    /**
     * Called by GoogleMap.addMarker; onRemove takes the marker off the map.
     */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.title = options.getTitle();
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void remove() {
        onRemove.run();
    }
}
