/*
 * Keeps the app's small persistent settings in one private SharedPreferences file, which the
 * constructor opens once: login type, a details-filled flag, payment and map choices, an FCM
 * token, an upcoming booking stored as JSON, and a generated device token. Each setter writes one
 * key with a synchronous commit and returns whether the write succeeded. Each getter reads its key
 * and falls back to a fixed default when the key is absent. clear wipes the whole file but carries
 * the FCM token across the wipe.
 */
package com.tordavik.carpool.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordavik.carpool.ui.common.Strings;

import java.util.UUID;

import javax.inject.Inject;

public class PreferenceManager {
    /**
     * Every key below lives in this single file. Renaming the file or a key leaves earlier stored
     * values unread, because the getters then return their defaults.
     */
    private final String PREF_NAME = "tordavik-preference";

    private final String LOGIN_TYPE = "login_type";
    private final String DEVICE_TOKEN = "device_token";
    private final String IS_DETAILS_FILLED = "isDetailsFilled";
    private final String PAYMENT_PREF = "payment_preference";
    private final String MAP_PREF = "map_preference";
    private final String FCM_TOKEN = "fcm_push_token";
    private final String UPCOMING_BOOKING = "upcoming_booking";

    private Context context;
    private SharedPreferences preferences;

    @Inject
    PreferenceManager(Context context) {
        this.context = context;
        initPreference();
    }

    /**
     * The constructor runs this, so preferences is set before any getter or setter can use it.
     */
    private void initPreference() {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the token lazily. When nothing is stored (the default is ""), a random UUID is saved
     * with an asynchronous apply and returned, so later calls return that same value.
     */
    public String getDeviceToken() {
        SharedPreferences.Editor editor = preferences.edit();
        String deviceToken = preferences.getString(DEVICE_TOKEN, "");
        if (Strings.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString();
            editor.putString(DEVICE_TOKEN, deviceToken);
            editor.apply();
        }
        return deviceToken;
    }

    /**
     * commit writes synchronously and returns false when the write fails; that flag is passed back
     * to the caller, as in the other setters.
     */
    public boolean setLoginType(int type) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LOGIN_TYPE, type);
        return editor.commit();
    }

    public boolean setPaymentPreference(String pref){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PAYMENT_PREF, pref);
        return editor.commit();
    }

    public boolean setMapPreference(String pref){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MAP_PREF, pref);
        return editor.commit();
    }

    /**
     * Returns -1 when no login type has been stored, for example after clear.
     */
    public int getLoginType() {
        return preferences.getInt(LOGIN_TYPE, -1);
    }

    public boolean setIsDetailsFilled(boolean isDetailsFilled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_DETAILS_FILLED, isDetailsFilled);
        return editor.commit();
    }

    public boolean getIsDetailsFilled(){
        return preferences.getBoolean(IS_DETAILS_FILLED, false);
    }

    public String getPaymentPreference(){
        return preferences.getString(PAYMENT_PREF, "Personal");
    }

    public String getMapPreference(){
        // The default is a fully qualified activity class name, not a display label.
        return preferences.getString(MAP_PREF, "com.google.android.maps.MapsActivity");
    }

    public boolean setFCMToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FCM_TOKEN, token);
        return editor.commit();
    }

    public String getFCMToken() {
        return preferences.getString(FCM_TOKEN, "");
    }

    public boolean setUpcomingBooking(String json) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UPCOMING_BOOKING, json);
        return editor.commit();
    }

    public String getUpcomingBooking() {
        return preferences.getString(UPCOMING_BOOKING, "");
    }

    /**
     * The FCM token is read before the commit-based wipe and written back afterwards, so it is the
     * only value that survives. The device token is regenerated, with a new UUID, on the next
     * getDeviceToken call.
     */
    public void clear() {
        String fcmToken = getFCMToken();
        preferences.edit()
                .clear()
                .commit();
        setFCMToken(fcmToken);
    }
}
