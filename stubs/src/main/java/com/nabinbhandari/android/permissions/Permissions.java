/*
 * Stand-in for com.nabinbhandari.android.permissions.Permissions (the "Permissions" library).
 *
 * Why: the library is not served by the registries this build uses. Own code, written from the
 * project's caller (api/PermissionManager.kt: check(context, permissions, rationale, options,
 * handler) and the Options setters it chains).
 *
 * check() only checks: it asks for nothing and shows no rationale or settings dialog. When every
 * permission is granted it calls handler.onGranted(), otherwise handler.onDenied(context, the
 * permissions not granted, in the given order); both at once, on the calling thread.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class Permissions {

    private Permissions() {
    }

    public static void check(Context context, String[] permissions, String rationale,
            Options options, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }

    /**
     * Texts and behaviour of the dialogs the library would show; this stand-in shows none, so
     * the setters are accepted without effect.
     */
    public static class Options {

        public Options setRationaleDialogTitle(String title) {
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            return this;
        }

        public Options setCreateNewTask(boolean createNewTask) {
            return this;
        }

        public Options sendDontAskAgainToSettings(boolean send) {
            return this;
        }
    }
}
