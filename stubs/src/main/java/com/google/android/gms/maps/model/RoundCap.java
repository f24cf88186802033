/*
 * Stand-in for com.google.android.gms.maps.model.RoundCap (Google Maps SDK for Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins (no map is
 * drawn). Own code, written from the project's caller (api/NavigationManager rounds the ends of
 * each route segment).
 */
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {

    public RoundCap() {
    }
}
