/*
 * Static helpers that return an environment label and a device ID without needing injection.
 */
package com.tordavik.carpool.utils;

import android.content.Context;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.tordavik.carpool.BuildConfig;
import com.tordavik.carpool.ui.common.Strings;

public class IdProvider {

    public static String getEnvironment() {
        // debug gives dev, qa gives qa, releaseDemo and release both give demo, and any other
        // build type falls back to dev.
        if (Strings.areEqual(BuildConfig.BUILD_TYPE, "debug")) {
            return "dev";
        } else if (Strings.areEqual(BuildConfig.BUILD_TYPE, "qa")) {
            return "qa";
        } else if (Strings.areEqual(BuildConfig.BUILD_TYPE, "releaseDemo") || Strings.areEqual(BuildConfig.BUILD_TYPE, "release")) {
            return "demo";
        }
        return "dev";
    }

    public static String getDeviceId(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID falls back to the default FirebaseApp's persistence key, so Firebase
        // must already be initialized or getInstance throws.
        if(Strings.isEmpty(android_id)){
            return FirebaseApp.getInstance().getPersistenceKey();
        }
        return android_id;
    }

}
