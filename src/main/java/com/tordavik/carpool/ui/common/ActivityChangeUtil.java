package com.tordavik.carpool.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Starting and closing screens.
 */
public class ActivityChangeUtil {

    private ActivityChangeUtil() {}

    /**
     * Starts target with the bundle as its extras. The calling activity stays open; callers that
     * replace it call finish themselves.
     */
    public static void change(Activity from, Class<? extends AppCompatActivity> target, Bundle bundle) {
        Intent intent = new Intent(from, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        from.startActivity(intent);
    }

    public static void finish(Activity activity) {
        activity.finish();
    }
}
