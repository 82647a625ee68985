/*
 * Holds a shared instance and a database helper for a history recorder whose recording behaviour
 * all comes from its base class.
 */
package app.ui;

import android.content.Context;

import com.pribeza.egerut.util.DatabaseHelper;

public final class AddressHistoryRecorder extends HistoryRecorderBase {

    public static AddressHistoryRecorder instance;

    public DatabaseHelper databaseHelper;

    public AddressHistoryRecorder(Context context) {
    }
}
