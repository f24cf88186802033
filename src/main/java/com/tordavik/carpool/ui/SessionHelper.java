/*
 * Stores and reads session values in shared preferences through the Prefs library, each under a
 * fixed key. The values are a count-type flag, the customer id, city, country, a token, and two
 * arena models kept as Gson JSON strings. Scalar getters fall back to false, -1 or an empty string
 * when their key is missing. Each setter and getter pair must use the same key string, or stored
 * data is no longer found.
 */
package com.tordavik.carpool.ui;

import com.google.gson.Gson;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.ui.common.Lists;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashSet;
import java.util.List;

public class SessionHelper {

    public static void setCountType(Boolean isUniquecount){
        Prefs.putBoolean("count_type",isUniquecount);
    }
    public static boolean getCountType(){
        return Prefs.getBoolean("count_type",false);
    }



    /**
     * Any failure while reading or parsing the stored JSON returns null, so callers must handle
     * null. getCurrentArena differs here: it falls back to a new model.
     */
    public static ArenaItemModel getFavArena() {
        try {
            final String storedValue = Prefs.getString("fav_arena_model", "");
            return new Gson().fromJson(storedValue, ArenaItemModel.class);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void setFavArenaData(ArenaItemModel itemModel) {
        Prefs.putString("fav_arena_model", new Gson().toJson(itemModel));
    }

    public static ArenaItemModel getCurrentArena() {
        try {
            // When nothing is stored, the default "{}" parses to a model with default field
            // values. A parse failure also gives a fresh ArenaItemModel.
            final String storedValue = Prefs.getString("arena_model", "{}");
            return new Gson().fromJson(storedValue, ArenaItemModel.class);
        } catch (Throwable e) {
            return new ArenaItemModel();
        }
    }

    public static void setCurrentArenaData(ArenaItemModel itemModel) {
        Prefs.putString("arena_model", new Gson().toJson(itemModel));
    }



    public static String getCity() {
        return Prefs.getString("city", "");
    }

    public static String getCountry() {
        return Prefs.getString("country", "");
    }

    public static Integer getCustomerId() {
        // Returns -1 when no customer id has been stored.
        return Prefs.getInt("customer_id", -1);
    }


    public static void setCity(String city) {
        Prefs.putString("city", city);
    }

    public static void setCountry(String country) {
        Prefs.putString("country", country);
    }

    public static void setCustomerId(Integer customerId) {
        Prefs.putInt("customer_id", customerId);
    }


    public static List<String> getCountryList() {
        // A missing key yields an empty list, built from the empty HashSet default. The city list
        // below works the same way under its own key.
        return Lists.newArrayList(Prefs.getOrderedStringSet("country_list", new HashSet<>()));
    }

    public static List<String> getCityList() {
        return Lists.newArrayList(Prefs.getOrderedStringSet("city_list", new HashSet<>()));
    }

    public static void setCurrentToken(String token) {
        Prefs.putString("token",token);
    }

    public static String getCurrentToken() {
        // Returns an empty string when no token has been stored.
        return Prefs.getString("token","");
    }




}
