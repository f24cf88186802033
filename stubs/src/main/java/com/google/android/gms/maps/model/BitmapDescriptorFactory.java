/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK for
 * Android).
 *
 * Why: the Maps SDK needs Google Play services; it is replaced by plain stand-ins (no map is
 * drawn). Own code, written from the project's caller (api/NavigationManager, which renders a
 * view's drawing cache into a marker icon). The bitmap is not kept: no icon is drawn.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor();
    }
}
