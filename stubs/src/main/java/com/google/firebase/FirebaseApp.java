/*
 * Stand-in for com.google.firebase.FirebaseApp (Firebase core).
 *
 * Why: the real library needs a Firebase project's credentials (google-services.json) and Google
 * Play services, neither of which this build has. Own code, written from this project's callers:
 * IdProvider reads getPersistenceKey(); the messaging stand-in reads the application context.
 *
 * As with the real library, the default app is created by FirebaseInitProvider, which the app
 * manifest declares and the platform starts before Application.onCreate. Robolectric does not
 * start manifest providers, so a test (or a host launcher) calls initializeApp(context) itself,
 * or Robolectric.setupContentProvider(FirebaseInitProvider.class). A later initializeApp with a
 * different application (Robolectric makes a new one for each test) replaces the default app.
 */
package com.google.firebase;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class FirebaseApp {

    private static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != applicationContext) {
            defaultApp = new FirebaseApp(applicationContext);
        }
        return defaultApp;
    }

    /**
     * Throws IllegalStateException until initializeApp has run in this process.
     */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * A key naming this app's persisted data: the URL-safe Base64 of the app name and of the
     * package name, joined by "+". It is the same on every launch of the install.
     */
    public String getPersistenceKey() {
        return encode(DEFAULT_APP_NAME) + "+" + encode(applicationContext.getPackageName());
    }

    private static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
