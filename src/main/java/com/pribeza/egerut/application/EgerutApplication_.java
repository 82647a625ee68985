/*
 * At application start, this builds one shared AddressHistoryRecorder with its database helper and
 * four DAOs, initialises the routing server client, and then runs a preference migration. The
 * migration sets the background executor, applies default preference values, and works out the
 * stored preference version from a version key or from legacy files. It then brings the
 * preferences to version 2. The recorder is kept both in a static field and in the persister
 * field, and the migration hands persister to the location requester, so onCreate must assign it
 * before calling migratePreferences.
 */
package com.pribeza.egerut.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pribeza.egerut.R;
import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.History;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;
import com.pribeza.egerut.util.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import hooks.ActivityHook;

import tasks.BackgroundExecutor;

import files.FileUtils;

import java.sql.SQLException;

import app.ui.AddressHistoryRecorder;

import config.AppConfig;

import app.location.LocationRequester;

public final class EgerutApplication_
        extends Application
{

    /**
     * Assigned from the static recorder instance in onCreate; later passed to LocationRequester at
     * the end of migratePreferences.
     */
    public AddressHistoryRecorder persister;

    /**
     * Moves values from the legacy "eula" and "preferences" files into the
     * default shared preferences and stores the current preferences version (2).
     */
    public final void migratePreferences() {
        int upgradedVersion;
        SharedPreferences defaultPreferences;
        SharedPreferences legacyPreferences;
        boolean eulaAccepted;
        int userId;

        super.onCreate();
        BackgroundExecutor.executor = AppConfig.INSTANCE.executor;

        android.preference.PreferenceManager.setDefaultValues(this, R.xml.preference, true);
        defaultPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this);

        int preferencesVersion;

        // A stored version key wins; with no key, either legacy file existing means version 1,
        // otherwise 0 for a fresh install.
        if (defaultPreferences.contains("preferences_version"))
            preferencesVersion=defaultPreferences.getInt("preferences_version", 0);
        else if (FileUtils.getFile(this, "eula").exists() || FileUtils.getFile(this, "preferences").exists())
            preferencesVersion=1;
        else
            preferencesVersion=0;

        // Version 0 only logs, since defaults were just applied and the final write below stores
        // version 2.
        if (preferencesVersion==0) Log.i("j3.m1","onCreate");
        else if (preferencesVersion>2) {
            // A stored version above 2 is treated as a downgrade: every default preference is
            // cleared, including the values setDefaultValues wrote, and version 2 is then written.
            Log.i("j3.m1","onDowngrade");

            Log.i("j3.m1","clearPreferences");
            defaultPreferences.edit().clear().commit();
        }
        else if (preferencesVersion<2) {
            Log.i("j3.m1","onUpgrade");

            // Steps one version at a time; from 1, nextVersion becomes 2, the v1-to-v2 step runs,
            // and the next pass breaks because 2 >= 2.
            while (true) {
                int nextVersion=preferencesVersion;
                if (nextVersion>=2) break;
                nextVersion++;
                upgradedVersion=nextVersion;
                preferencesVersion=upgradedVersion;

                if (upgradedVersion==2) {
                    Log.i("j3.m1","upgradeFromV1ToV2");

                    // Mode 0 opens the legacy file privately; the key is copied only if present.
                    legacyPreferences = getSharedPreferences("eula", 0);
                    if (legacyPreferences.contains("eula.accepted")) {
                        eulaAccepted = legacyPreferences.getBoolean("eula.accepted", false);
                        defaultPreferences.edit().putBoolean("eula.accepted", eulaAccepted).commit();
                        Log.i("j3.m1", "migrated key: 'eula.accepted' value: '"+eulaAccepted+"'");
                    }
                    // The legacy file is deleted whether or not the key was found, so the
                    // migration cannot repeat.
                    FileUtils.getFile(this, "eula").delete();

                    legacyPreferences = getSharedPreferences("preferences", 0);
                    if (legacyPreferences.contains("userId")) {
                        // The -1 default is never used because contains was checked first.
                        userId = legacyPreferences.getInt("userId", -1);
                        defaultPreferences.edit().putInt("userId", userId).commit();
                        Log.i("j3.m1", "migrated key: 'userId' value: '"+userId+"'");
                    }
                    FileUtils.getFile(this, "preferences").delete();
                }
            }
        }

        // Reached on every path, so fresh installs, upgrades and downgrades all end at version 2.
        defaultPreferences.edit().putInt("preferences_version",2).commit();

        LocationRequester.INSTANCE.register(this.persister);
    }

    @Override
    public final void onCreate() {
        // The recorder is built only once per process; later calls reuse the static instance.
        if (AddressHistoryRecorder.instance==null) {
            // The current hook is suspended while the singleton is being built
            ActivityHook previousHook=ActivityHook.current;
            ActivityHook.current=null;
            Context applicationContext=getApplicationContext();
            AddressHistoryRecorder recorder=new AddressHistoryRecorder(applicationContext);
            AddressHistoryRecorder.instance=recorder;
            // Each DAO below is created separately; a failure is logged and leaves only that DAO
            // unset while the rest are still tried.
            DatabaseHelper helper=recorder.databaseHelper=OpenHelperManager.getHelper(applicationContext,DatabaseHelper.class);

            try {
                recorder.historyDao=helper.getDao(History.class);
            } catch (SQLException e) {
                Log.e("HistoryItemPersister_","Could not create DAO historyDao",e);
            }
            try {
                recorder.addressDao=recorder.databaseHelper.getDao(Address.class);
            } catch (SQLException e) {
                Log.e("HistoryItemPersister_","Could not create DAO addressDao",e);
            }
            try {
                recorder.settlementDao=recorder.databaseHelper.getDao(Settlement.class);
            } catch (SQLException e) {
                Log.e("HistoryItemPersister_","Could not create DAO settlementDao",e);
            }
            try {
                recorder.streetDao=recorder.databaseHelper.getDao(Street.class);
            } catch (SQLException e) {
                Log.e("HistoryItemPersister_","Could not create DAO streetDao",e);
            }

            // Restores the hook saved above even if any DAO failed, as failures are caught.
            ActivityHook.current = previousHook;
        }
        app.server.RoutingServerClient.INSTANCE.init(this);
        // Must precede migratePreferences, which registers this field with LocationRequester.
        this.persister=AddressHistoryRecorder.instance;

        this.migratePreferences();
    }
}
