/*
 * Sets up process-wide state when the app is created. It stores itself in a static field for
 * getInstance, configures the Prefs library to use the default shared preferences in private mode
 * with the package name as the preferences name, and then enables Crashlytics collection.
 * Annotating with @HiltAndroidApp and extending Hilt_PQApplication let Hilt set up dependency
 * injection for the app.
 */
package com.tordavik.carpool;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pixplicity.easyprefs.library.Prefs;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class PQApplication extends Hilt_PQApplication {

    /**
     * Assigned only in onCreate, so getInstance returns null until that has run.
     */
    private static PQApplication application;

    public static PQApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        // The base class's onCreate runs first, before this class's own setup.
        super.onCreate();
        init(this);
        initPrefs();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private static void init(PQApplication application) {
        PQApplication.application = application;
    }

    private void initPrefs() {
        new Prefs.Builder().setContext(this).setMode(MODE_PRIVATE).setPrefsName(this.getPackageName()).setUseDefaultSharedPreference(true).build();
    }

}
