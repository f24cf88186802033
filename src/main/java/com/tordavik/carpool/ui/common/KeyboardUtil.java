/*
 * Both methods get the input method service through one helper. That helper turns a null activity
 * into a null manager, so a detached caller's request is skipped rather than failing.
 */
package com.tordavik.carpool.ui.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view. A null activity (a fragment no longer attached)
 * does nothing.
 */
public class KeyboardUtil {

    private KeyboardUtil() {}

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = inputMethodManager(activity);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager manager = inputMethodManager(activity);
        if (manager != null) {
            // The view takes focus before the keyboard is requested, so the keyboard opens for
            // this view and not for whichever view held focus before.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static InputMethodManager inputMethodManager(Activity activity) {
        if (activity == null) {
            return null;
        }
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
