/*
 * Shows allow_access_layout as the content of a dialog fragment. The layout is inflated with
 * attachToRoot false, which leaves adding the view to the fragment framework.
 */
package com.tordavik.carpool.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tordavik.carpool.R;

public class AccessFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.allow_access_layout,
                container, false);
        TextView allowGPS = view.findViewById(R.id.allowgps);
        TextView maybeLater = view.findViewById(R.id.maybelater);
        return view;
    }


}
