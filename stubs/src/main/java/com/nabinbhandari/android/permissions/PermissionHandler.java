/*
 * Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (the "Permissions"
 * library).
 *
 * Why: the library is not served by the registries this build uses. Own code, written from the
 * project's caller (api/PermissionManager.kt overrides onGranted, onDenied and onBlocked and
 * calls super for the last two). Permissions.check calls onGranted or onDenied; it never asks
 * for permissions, so nothing is ever blocked and it does not call onBlocked.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }

    /**
     * Returns whether the handler dealt with the blocked permissions itself.
     */
    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
        return false;
    }
}
