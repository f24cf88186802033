package com.tordavik.carpool.ui.common;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Static logging over android.util.Log. Messages without a class go under the tag "Carpool"; the
 * forms with a class use its simple name as the tag.
 */
public class Logger {

    private static final String TAG = "Carpool";

    private Logger() {}

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * Logs the object as JSON, e.g. a SearchLocation as {"address":"…","place_id":"…"}.
     */
    public static void error(Object object, Class<?> type) {
        Log.e(type.getSimpleName(), new Gson().toJson(object));
    }

    public static void error(Class<?> source, Object message) {
        Log.e(source.getSimpleName(), String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * Logs the object as JSON under the simple name of type.
     */
    public static void info(Object object, Class<?> type) {
        Log.i(type.getSimpleName(), new Gson().toJson(object));
    }
}
