/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK for Android).
 *
 * Why: the Maps SDK draws through Google Play services, which this build has not; it is replaced
 * by plain stand-ins and no map is drawn. Own code, written from the project's caller
 * (NavigationActivity finds it by R.id.map in its layout and calls getMapAsync and getView).
 *
 * An androidx Fragment whose view is an empty RelativeLayout holding only the view tagged
 * "GoogleWatermark", which NavigationActivity looks up in the map's view and moves with
 * RelativeLayout rules. getMapAsync hands this fragment's GoogleMap to the callback on the main
 * thread, always later than the call itself (posted), once the fragment's view exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap googleMap;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout mapView = new RelativeLayout(inflater.getContext());
        View watermark = new View(inflater.getContext());
        watermark.setTag("GoogleWatermark");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        mapView.addView(watermark, params);
        return mapView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (googleMap == null) {
            googleMap = new GoogleMap(requireContext().getApplicationContext());
        }
        for (OnMapReadyCallback callback : pendingCallbacks) {
            deliver(callback);
        }
        pendingCallbacks.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (googleMap != null && getView() != null) {
            deliver(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap map = googleMap;
        mainHandler.post(() -> callback.onMapReady(map));
    }
}
