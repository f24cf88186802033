/*
 * Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps SDK for Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins (no map is
 * drawn). Own code, written from the project's caller (api/NavigationManager.drawPolyline: width,
 * color, geodesic, add), with the getters GoogleMap.addPolyline reads. Width and geodesic only
 * matter for drawing and are accepted without effect.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }
}
