/*
 * Creates and migrates the app's SQLite database through ORMLite, with tables for the Street,
 * Settlement, Address, Favourite and History classes. onCreate builds all five tables. onUpgrade
 * walks the versions one step at a time: the step to 3 only adds History, and the step to 2 drops
 * and rebuilds everything. onDowngrade always rebuilds. SQLExceptions that are not recovered are
 * logged and rethrown as RuntimeException.
 */
package com.pribeza.egerut.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.model.History;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
        
    private static final String TAG = DatabaseHelper.class.getName();
    private static final String DATABASE_NAME = "egerut.db";
    /**
     * Raising this makes the open helper call onUpgrade with the stored version; each new step
     * needs its own case in the switch.
     */
    private static final int DATABASE_VERSION = 3;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase, 
    	ConnectionSource connectionSource) {

        try {
            Log.i(TAG, "onCreate");
            createTables(connectionSource);
        } catch (SQLException e) {
            Log.e(TAG, "Unable to create database", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase,
        ConnectionSource connectionSource,
        int oldVersion, int newVersion) {

        try {
            Log.i(TAG, "onUpgrade");
            // From 1 to 3, the first step (target 2) rebuilds all tables and returns, skipping the
            // step to 3 because the rebuild already includes History. From 2 to 3, only History is
            // created.
            for (int version = oldVersion; version < newVersion; ++version) {
                switch (version+1) {
                case 3:
                    upgradeFromV2ToV3(connectionSource);
                    break;
                case 2:
                	recreateTables(connectionSource);
                	return;
                }
            }
        } catch (SQLException e) {
            // A failed step falls back to dropping and rebuilding every table, so stored rows are
            // lost but the schema matches; only a failed rebuild is logged and rethrown.
            try {
            	recreateTables(connectionSource);
            } catch (SQLException e1) {
                Log.e(TAG, "Unable to upgrade database from version " + 
                           oldVersion + " to new " + newVersion, e);
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase sqLiteDatabase,
        int oldVersion, int newVersion) {

        try {
            Log.i(TAG, "onDowngrade");
            // The helper's own connectionSource would reopen the database being opened here, so the
            // given one is wrapped. A downgrade always ends with empty tables.
            recreateTables(new AndroidConnectionSource(sqLiteDatabase));
        } catch (SQLException e) {
            Log.e(TAG, "Unable to downgrade database from version " + 
                       oldVersion + " to new " + newVersion, e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Stops at the first table that fails, leaving any earlier ones already created.
     */
    public static void createTables(ConnectionSource connectionSource) 
    throws SQLException {
        Log.i(TAG, "createDatabase");
        TableUtils.createTable(connectionSource, Street.class);
        TableUtils.createTable(connectionSource, Settlement.class);
        TableUtils.createTable(connectionSource, Address.class);
        TableUtils.createTable(connectionSource, Favourite.class);
        TableUtils.createTable(connectionSource, History.class);
    }

    /**
     * Drops in reverse order of creation; the true flag ignores errors, so a missing table, such
     * as History in a version 1 database, doesn't stop the rebuild.
     */
    public static void recreateTables(ConnectionSource connectionSource) 
    throws SQLException {
    	Log.i(TAG, "recreateDatabase");
    	Log.i(TAG, "dropDatabase");
        TableUtils.dropTable(connectionSource, History.class, true);
        TableUtils.dropTable(connectionSource, Favourite.class, true);
        TableUtils.dropTable(connectionSource, Address.class, true);
        TableUtils.dropTable(connectionSource, Settlement.class, true);
        TableUtils.dropTable(connectionSource, Street.class, true);
        createTables(connectionSource);
    }

    /**
     * Creates only the History table; existing tables and their rows are left alone.
     */
    private void upgradeFromV2ToV3(ConnectionSource connectionSource) 
    throws SQLException {
    	Log.i(TAG, "upgradeFromV2ToV3");
    	TableUtils.createTable(connectionSource, History.class);
    }

}
