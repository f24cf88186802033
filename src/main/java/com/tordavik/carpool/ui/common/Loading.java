package com.tordavik.carpool.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

import com.tordavik.carpool.R;

/**
 * One app-wide progress dialog: a spinner on a transparent window in the Loading style. While it
 * shows, a further show does nothing, so one hide closes it whatever the number of shows. Back
 * closes it, a tap outside does not.
 */
public class Loading {

    private static Dialog dialog;

    private Loading() {}

    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context, R.style.Loading);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(dialog.getContext()));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog is showing.
     */
    public static void hide() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
