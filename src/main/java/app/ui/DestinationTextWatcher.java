/*
 * Routes text edits of the three destination fields to the activity, using the index given at
 * construction: 0 is settlement, 1 is street, anything else is house number. Settlement and street
 * edits can only clear a chosen value, when the text no longer matches its name; they never pick
 * one. House-number edits parse the text into the activity's house number.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pribeza.egerut.ui.DestinationTextActivity_;

public final class DestinationTextWatcher implements TextWatcher {

    public final int index;

    public final DestinationTextActivity_ activity;

    public DestinationTextWatcher(DestinationTextActivity_ activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (index) {
            case 0:
                onSettlementChanged(s);
                break;
            case 1:
                onStreetChanged(s);
                break;
            default:
                onHouseNumberChanged(s);
                break;
        }
    }

    private void onSettlementChanged(CharSequence s) {
        // While a settlement is chosen, text that differs from its name drops it. That also clears
        // and disables the street.
        if (activity.settlement != null) {
            if (!activity.settlement.getName().contentEquals(s)) {
                activity.setSettlement(null);
            }
        }
    }

    private void onHouseNumberChanged(CharSequence s) {
        try {
            // Example: "12" gives 12, while "", "12a" or a number beyond int range give null.
            activity.houseNumber = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            activity.houseNumber = null;
        }
    }

    private void onStreetChanged(CharSequence s) {
        if (activity.street != null) {
            // Same rule as for the settlement: editing away from the street's name drops the
            // street and, through setStreet, the house number.
            if (!activity.street.getName().contentEquals(s)) {
                activity.setStreet(null);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
