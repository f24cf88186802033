/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging).
 *
 * Why: the real library registers with Firebase's servers through Google Play services and a
 * Firebase project's credentials, none of which this build has. Own code, written from the
 * project's caller (HomeActivity.updateFirebaseToken): getToken() returns a real Task of the
 * served play-services-tasks, already completed with this install's token. The token is made
 * once (a random UUID) and kept in the app's SharedPreferences file "com.google.firebase.messaging",
 * so it stays the same until the app's data is cleared. Needs the default FirebaseApp.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFS_NAME = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";

    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /**
     * Throws IllegalStateException while the default FirebaseApp is not initialised.
     */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance());
    }

    public Task<String> getToken() {
        SharedPreferences prefs = app.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
            return Tasks.forResult(token);
        }
    }
}
