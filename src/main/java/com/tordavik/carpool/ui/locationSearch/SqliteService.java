/*
 * Stores and reads recent location searches in the locationSearchData SQLite table through the
 * injected helper, and is scoped as a singleton. Database work runs on the calling thread when a
 * method is called, and only the finished result is wrapped in a Single, so subscribing repeats
 * nothing. Saved picks are stamped with the current time, and reads return the newest first.
 */
package com.tordavik.carpool.ui.locationSearch;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.ui.common.Lists;
import com.tordavik.carpool.ui.locationSearch.sqlite.PQDBHelper;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SqliteService {

    private PQDBHelper dbHelper;

    @Inject
    public SqliteService(PQDBHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public Single<List<SearchLocation>> getRecentSearch() {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<SearchLocation> data = Lists.newArrayList();
        String[] projections = {
                "place_id",
                "location",
                "details",
                "time",
        };

        // The cursor is closed on every path out of the try.
        try (Cursor cursor = db.query("locationSearchData", projections,
                    null,
                    null,
                    null, null, "time DESC", String.valueOf(3))) {

            // The query asks for at most three rows, newest time first; an empty table returns the
            // empty list without walking the cursor.
            if (cursor.getCount() == 0) {
                return Single.just(data);
            }

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // time is selected for ordering but never copied into the result; address and
                // description come from the location and details columns.
                String placeID = cursor.getString(cursor.getColumnIndex("place_id"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                String details = cursor.getString(cursor.getColumnIndex("details"));

                SearchLocation loc = new SearchLocation();
                loc.setAddress(location);
                loc.setDescription(details);
                loc.setPlace_id(placeID);
                data.add(loc);
            }
            return Single.just(data);
        } catch (Throwable e) {
            // Failures during the query or row reading are returned as an error Single rather than
            // thrown.
            return Single.error(e);
        }
    }


    public Single<Long> updateRecentSearch(SearchLocation searchLocation) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("place_id", searchLocation.getPlace_id());
            contentValues.put("location", searchLocation.getAddress());
            contentValues.put("details", searchLocation.getDescription());
            contentValues.put("time", System.currentTimeMillis());

            // CONFLICT_REPLACE deletes any row that clashes on a uniqueness constraint before
            // inserting, so a repeated pick gets a fresh time; the result is the new row id, or -1
            // if the insert failed.
            long result = sqLiteDatabase.insertWithOnConflict("locationSearchData", "place_id", contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            return Single.just(result);
        } catch (Throwable e) {
            return Single.error(e);
        }

    }

    public void clear() {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        // Removes every row; unlike the other two methods, a failure here is thrown rather than
        // returned as an error Single.
        sqLiteDatabase.execSQL("delete from locationSearchData");
    }
}
