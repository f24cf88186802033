/*
 * Holds the table and column names that PQDBHelper's SQL and any code querying recent searches
 * share, so both sides spell them the same way.
 */
package com.tordavik.carpool.ui.locationSearch.sqlite;

import android.provider.BaseColumns;

public final class RecentSearchContract {
    private RecentSearchContract() {
    }

    public static class RecentSearchEntry implements BaseColumns {
        public static final String TABLE_NAME = "locationSearchData";
        public static final String PLACE_ID = "place_id";
        public static final String LOCATION = "location";
        public static final String DETAILS = "details";
        public static final String FREQUENCY = "frequency";
        /**
         * The Java constant name differs from the stored column name, which is time.
         */
        public static final String LAST_USED_TIME = "time";
    }
}
