/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics.
 *
 * Why: the real library reports to a Firebase project, which needs the project's credentials and
 * Google Play services. Own code, written from this project's callers (PQApplication, the screens'
 * catch blocks, QRGeneratorFragment): recorded exceptions and breadcrumb messages go to the
 * platform log (android.util.Log, tag "FirebaseCrashlytics") while collection is enabled.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.e(TAG, "Recorded exception", throwable);
        }
    }

    public void log(String message) {
        if (collectionEnabled) {
            Log.i(TAG, message);
        }
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
