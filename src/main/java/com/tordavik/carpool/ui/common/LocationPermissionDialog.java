package com.tordavik.carpool.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tordavik.carpool.R;

/**
 * Full-screen prompt shown after the location permission was denied. Its Allow button calls the
 * callback, which asks for the permission again, and closes it. The caller makes it
 * non-cancelable, so the button is the only way out.
 */
public class LocationPermissionDialog extends DialogFragment {
    private LocationPermissionCallback locationPermissionCallback;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogCustomTheme);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_location_permission);
        dialog.findViewById(R.id.allow).setOnClickListener(view -> {
            if (locationPermissionCallback != null) {
                locationPermissionCallback.onRequestPermission();
            }
            dismiss();
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public void setLocationPermissionCallback(LocationPermissionCallback locationPermissionCallback) {
        this.locationPermissionCallback = locationPermissionCallback;
    }

    public interface LocationPermissionCallback {
        void onRequestPermission();
    }
}
