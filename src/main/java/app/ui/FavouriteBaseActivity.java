/*
 * Base for favourite editing screens. It holds the name field, the save button, the favourite
 * being edited, and ORMLite DAOs for favourites, addresses, settlements and streets. On pause it
 * hides the soft keyboard for the name field.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.pribeza.egerut.model.Favourite;
import com.j256.ormlite.dao.Dao;

public abstract class FavouriteBaseActivity extends BaseLocationActivity {

    public EditText nameText;

    public Button saveButton;

    public Favourite favourite;

    public Dao favouriteDao;

    public Dao addressDao;

    public Dao settlementDao;

    public Dao streetDao;

    public InputMethodManager inputMethodManager;

    @Override
    public final void onPause() {
        super.onPause();
        inputMethodManager.hideSoftInputFromWindow(nameText.getWindowToken(), 0);
    }
}
