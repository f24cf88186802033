/*
 * Checks and requests runtime permissions. Checks use the injected context, while requests go
 * through the given fragment or activity, whose permission-result callback receives the request
 * code.
 */
package com.tordavik.carpool.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionUtil {
    private final Context context;

    @Inject
    public PermissionUtil(Context context) {
        this.context = context;
    }

    // Returns true when the permission is not granted yet
    public boolean checkPermission(String permission) {
        return (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The varargs array is passed straight through, so several permissions can share one request
     * code and one result callback.
     */
    public void requestPermission(Fragment fragment, int code, String... permission) {
        fragment.requestPermissions(permission, code);
    }

    public void requestPermission(AppCompatActivity activity, int code, String... permission) {
        ActivityCompat.requestPermissions(activity, permission, code);
    }
}
