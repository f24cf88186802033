/*
 * Opens and owns the SQLite file that holds recent location searches, one row per place id with
 * its location text, details, a use count and a last-used time. Schema changes are handled by
 * wiping: both upgrade and downgrade drop the table and rebuild it empty, so a version change
 * loses every stored search.
 */
package com.tordavik.carpool.ui.locationSearch.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PQDBHelper extends SQLiteOpenHelper {
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "PQ_database.db";

    @Inject
    public PQDBHelper(final Context context) {
        // The null cursor factory selects the platform's default cursors. The file is opened
        // lazily on the first getReadableDatabase or getWritableDatabase call, and onCreate runs
        // then only if the file does not exist yet.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                          final int newVersion) {
        // Discard the data and start over
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Without this override SQLiteOpenHelper throws when the stored version is higher. Routing
        // the downgrade through onUpgrade gives it the same drop and rebuild.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * place_id is the primary key, so inserting a second row with the same id conflicts instead of
     * adding a duplicate.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + RecentSearchContract.RecentSearchEntry.TABLE_NAME + " (" +
                    RecentSearchContract.RecentSearchEntry.PLACE_ID + " TEXT PRIMARY KEY," +
                    RecentSearchContract.RecentSearchEntry.LOCATION + " TEXT," +
                    RecentSearchContract.RecentSearchEntry.DETAILS + " TEXT," +
                    RecentSearchContract.RecentSearchEntry.FREQUENCY + " INTEGER, " +
                    RecentSearchContract.RecentSearchEntry.LAST_USED_TIME + " INTEGER)";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + RecentSearchContract.RecentSearchEntry.TABLE_NAME;
}
