/*
 * Keeps the settlement, street and house number being entered for a destination, and opens the
 * input fields in that order. Choosing a settlement points the street filter at it, clears the
 * street, and enables the street field and both action buttons. Choosing a street clears the house
 * number and enables its field. Clearing either value disables and empties the fields after it,
 * and the keyboard is hidden on pause.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.pribeza.egerut.R;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;

public abstract class DestinationBaseActivity extends BaseLocationActivity {

    public AutoCompleteTextView settlementText;

    public AutoCompleteTextView streetText;

    public EditText houseNumberText;

    public Button navigateButton;

    public Button addButton;

    public SearchAdapter settlementAdapter;

    public SearchAdapter streetAdapter;

    public InputMethodManager inputMethodManager;

    public Settlement settlement;

    public Street street;

    public Integer houseNumber;

    public final void setSettlement(Settlement settlement) {
        // This is a reference comparison: setting the same object again does nothing, so focus and
        // field contents are not reset.
        if (this.settlement == settlement)
            return;
        this.settlement = settlement;
        ((StreetFilter) streetAdapter.filter).settlement = settlement;
        // A changed settlement always drops the street, and that in turn resets the house number.
        setStreet(null);
        if (this.settlement != null) {
            addButton.setEnabled(true);
            navigateButton.setEnabled(true);
            streetText.setEnabled(true);
            streetText.setFocusable(true);
            streetText.setFocusableInTouchMode(true);
            streetText.requestFocus();
        } else {
            addButton.setEnabled(false);
            navigateButton.setEnabled(false);
            streetText.setEnabled(false);
            streetText.setFocusable(false);
            streetText.setFocusableInTouchMode(false);
            streetText.setText("");
            streetText.setBackgroundResource(R.drawable.edit_text);
        }
    }

    public final void setStreet(Street street) {
        if (this.street == street)
            return;
        this.street = street;
        // Any change of street drops the house number, even when a new street is chosen.
        houseNumber = null;
        if (this.street != null) {
            houseNumberText.setEnabled(true);
            houseNumberText.setFocusable(true);
            houseNumberText.setFocusableInTouchMode(true);
            houseNumberText.requestFocus();
        } else {
            houseNumberText.setEnabled(false);
            houseNumberText.setFocusable(false);
            houseNumberText.setFocusableInTouchMode(false);
            houseNumberText.setText("");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        inputMethodManager.hideSoftInputFromWindow(settlementText.getWindowToken(), 0);
    }
}
