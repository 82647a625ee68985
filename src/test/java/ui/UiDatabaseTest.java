/*
 * Checks DatabaseHelper's create, upgrade and downgrade paths by writing an old database file by
 * hand and then opening it through the helper. oldDatabase uses ORMLite directly on a platform
 * SQLiteDatabase to create the chosen tables, optionally store one favourite, and set the version.
 * Each test then constructs the helper, whose opening runs the upgrade or downgrade, and counts
 * rows to see what survived. Row counts also serve as existence checks, since counting a missing
 * table throws.
 */
package ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.TableUtils;
import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.model.History;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;
import com.pribeza.egerut.util.DatabaseHelper;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Create, upgrade and downgrade of egerut.db (version 3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper helper;

    @After
    public void close() {
        // Null when a test fails before creating the helper.
        if (helper != null) {
            helper.close();
        }
        // ORMLite caches DAOs; clearing stops one test's DAOs from being reused by the next.
        DaoManager.clearCache();
    }

    /** Writes an old database: the given tables, one favourite if Favourite is among them, and a version. */
    private void oldDatabase(int version, Class<?>... tables) throws Exception {
        // Writes straight to the file the helper opens, before the helper exists.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("egerut.db"), null);
        AndroidConnectionSource source = new AndroidConnectionSource(db);
        for (Class<?> table : tables) {
            TableUtils.createTable(source, table);
        }
        if (java.util.Arrays.asList(tables).contains(Favourite.class)) {
            // The favourite refers to a stored address, so the address is created first.
            Address address = new Address(null, null, 1);
            ((Dao) DaoManager.createDao(source, Address.class)).create(address);
            ((Dao) DaoManager.createDao(source, Favourite.class)).create(new Favourite("Home", address));
        }
        // The helper compares this version with its own when it opens the file.
        db.setVersion(version);
        source.close();
        db.close();
        // Cleared again so the helper builds new DAOs instead of reusing ones bound to this closed
        // source.
        DaoManager.clearCache();
    }

    private long count(Class<?> table) throws Exception {
        return helper.getDao(table).countOf();
    }

    @Test
    public void createMakesAllFiveTables() throws Exception {
        // With no file present, the helper creates the schema.
        helper = new DatabaseHelper(context);
        ((Dao) helper.getDao(History.class)).create(new History(new Address(null, null, 2), new Date()));
        for (Class<?> table : new Class<?>[] {Street.class, Settlement.class, Address.class, Favourite.class, History.class}) {
            // Each count would throw if its table were missing, so this loop checks that all five
            // tables exist.
            count(table);
        }
        assertEquals(1, count(History.class));
    }

    @Test
    public void upgradeFromOneRebuildsEverything() throws Exception {
        oldDatabase(1, Street.class, Settlement.class, Address.class, Favourite.class);
        helper = new DatabaseHelper(context);
        // From version 1 everything is rebuilt, so the stored favourite is gone.
        assertEquals(0, count(Favourite.class));
        assertEquals(0, count(History.class));
    }

    @Test
    public void upgradeFromTwoKeepsFavouritesAndAddsHistory() throws Exception {
        oldDatabase(2, Street.class, Settlement.class, Address.class, Favourite.class);
        helper = new DatabaseHelper(context);
        // From version 2 the favourite survives and an empty History table is added.
        assertEquals(1, count(Favourite.class));
        assertEquals(0, count(History.class));
    }

    @Test
    public void upgradeFromTwoWithHistoryPresentFallsBackToRebuild() throws Exception {
        oldDatabase(2, Street.class, Settlement.class, Address.class, Favourite.class, History.class);
        helper = new DatabaseHelper(context);
        // An existing History table makes the upgrade fall back to a rebuild: the favourite is
        // lost, yet History still exists.
        assertEquals(0, count(Favourite.class));
        count(History.class);
    }

    @Test
    public void downgradeRebuilds() throws Exception {
        // A version above the helper's own takes the downgrade path.
        oldDatabase(4, Street.class, Settlement.class, Address.class, Favourite.class, History.class);
        helper = new DatabaseHelper(context);
        assertEquals(0, count(Favourite.class));
    }
}
