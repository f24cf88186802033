/*
 * Stand-in for com.google.firebase.provider.FirebaseInitProvider (Firebase core).
 *
 * Why: the real library needs a Firebase project's credentials and Google Play services. As in
 * the real library, this provider only exists to initialise the default FirebaseApp when the
 * process starts; the app manifest declares it (the real library's manifest would have been
 * merged in), e.g.
 *   <provider android:name="com.google.firebase.provider.FirebaseInitProvider"
 *       android:authorities="com.tordavik.carpool.firebaseinitprovider"
 *       android:exported="false" android:initOrder="100" />
 * It serves no data.
 */
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        FirebaseApp.initializeApp(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
