/*
 * Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK for Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins (no map is
 * drawn). Own code, written from the project's caller (api/NavigationManager sets round caps on
 * each route segment; caps only matter for drawing and have no effect here). Made by
 * GoogleMap.addPolyline; remove() takes it off that map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    private final Runnable onRemove;
    private final List<LatLng> points;
    private final int color;

    /**
     * Called by GoogleMap.addPolyline; onRemove takes the polyline off the map.
     */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void setStartCap(Cap startCap) {
    }

    public void setEndCap(Cap endCap) {
    }

    public void remove() {
        onRemove.run();
    }
}
