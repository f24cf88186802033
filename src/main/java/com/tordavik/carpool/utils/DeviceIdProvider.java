/*
 * Supplies a device identifier and an environment label. getDeviceId prefers the system ANDROID_ID
 * and falls back to the device token kept by PreferenceManager, while getEnvironment maps the
 * build type to an environment name.
 */
package com.tordavik.carpool.utils;

import android.content.Context;
import android.provider.Settings;

import com.tordavik.carpool.BuildConfig;
import com.tordavik.carpool.api.PreferenceManager;
import com.tordavik.carpool.ui.common.Strings;

import javax.inject.Inject;

public class DeviceIdProvider {

    private PreferenceManager preferenceManager;
    private Context context;

    @Inject
    public DeviceIdProvider(PreferenceManager preferenceManager, Context context) {
        this.preferenceManager = preferenceManager;
        this.context = context;
    }

    public String getDeviceId() {
        String android_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        // When Strings.isEmpty judges the ID empty, the stored device token is returned instead.
        if(Strings.isEmpty(android_id)){
           return preferenceManager.getDeviceToken();
        }
        return android_id;
    }

    public static String getEnvironment() {
        // debug maps to dev; qa, staging, prod and release map to themselves; any other build type
        // also yields dev. IdProvider.getEnvironment maps release to demo instead.
        if (Strings.areEqual(BuildConfig.BUILD_TYPE, "debug")) {
            return "dev";
        } else if (Strings.areEqual(BuildConfig.BUILD_TYPE, "qa")) {
            return "qa";
        } else if (Strings.areEqual(BuildConfig.BUILD_TYPE, "staging")) {
            return "staging";
        } else if (Strings.areEqual(BuildConfig.BUILD_TYPE, "prod")) {
            return "prod";
        } else if (Strings.areEqual(BuildConfig.BUILD_TYPE, "release")){
            return "release";
        }
        return "dev";
    }
}
