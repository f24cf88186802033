/*
 * Stand-in for com.pixplicity.easyprefs.library.Prefs (the "EasyPrefs" library).
 *
 * Why: only version 1.7 is served, and it lacks getOrderedStringSet/putOrderedStringSet, which
 * the project calls. Own code, written from the project's callers (PQApplication builds it;
 * ui/SessionHelper and ui/home/ArenaListFragment read and write through it), over one
 * SharedPreferences file: with setUseDefaultSharedPreference(true) the app's default one
 * ("<package>_preferences", as PreferenceManager names it), otherwise the one named by
 * setPrefsName (the package name when unset), opened with setMode (MODE_PRIVATE when unset).
 *
 * An ordered string set is kept as indexed keys: "<key>#size" holds the count and "<key>#<i>"
 * the i-th string (from 0), in the set's iteration order; getOrderedStringSet returns them in
 * that order as a LinkedHashSet. Using Prefs before Builder.build() throws IllegalStateException.
 */
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Prefs {

    private static final String SIZE_SUFFIX = "#size";
    private static final String INDEX_SEPARATOR = "#";

    private static SharedPreferences preferences;

    private Prefs() {
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("Prefs is not built: call new Prefs.Builder()...build() "
                    + "in Application.onCreate");
        }
        return preferences;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * The strings stored by putOrderedStringSet, in their stored order, or defValue when none
     * were stored under key.
     */
    public static Set<String> getOrderedStringSet(String key, Set<String> defValue) {
        SharedPreferences prefs = prefs();
        if (!prefs.contains(key + SIZE_SUFFIX)) {
            return defValue;
        }
        int size = prefs.getInt(key + SIZE_SUFFIX, 0);
        Set<String> values = new LinkedHashSet<>();
        for (int i = 0; i < size; i++) {
            values.add(prefs.getString(key + INDEX_SEPARATOR + i, null));
        }
        return values;
    }

    /**
     * Stores the strings in the set's iteration order, replacing what was stored under key.
     */
    public static void putOrderedStringSet(String key, Set<String> value) {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit();
        int oldSize = prefs.getInt(key + SIZE_SUFFIX, 0);
        int i = 0;
        for (String s : value) {
            editor.putString(key + INDEX_SEPARATOR + i, s);
            i++;
        }
        for (int j = i; j < oldSize; j++) {
            editor.remove(key + INDEX_SEPARATOR + j);
        }
        editor.putInt(key + SIZE_SUFFIX, i);
        editor.apply();
    }

    public static final class Builder {

        private Context context;
        private String prefsName;
        private int mode = Context.MODE_PRIVATE;
        private boolean useDefaultSharedPreference;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefaultSharedPreference) {
            this.useDefaultSharedPreference = useDefaultSharedPreference;
            return this;
        }

        /**
         * Opens the preferences file that every static member of Prefs then uses.
         */
        public void build() {
            if (context == null) {
                throw new IllegalStateException("Prefs.Builder needs a context");
            }
            String name;
            int fileMode;
            if (useDefaultSharedPreference) {
                name = context.getPackageName() + "_preferences";
                fileMode = Context.MODE_PRIVATE;
            } else {
                name = prefsName != null ? prefsName : context.getPackageName();
                fileMode = mode;
            }
            preferences = context.getSharedPreferences(name, fileMode);
        }
    }
}
