/*
 * Reacts when the settlement suggestions (mode 0) or the street suggestions (any other mode) of a
 * DestinationBaseActivity change. If suggestions exist, the matching text field gets its normal
 * background. If exactly one suggestion remains and nothing is selected yet, it is selected when
 * Strings.matchesText reports a match with the typed text. With no suggestions and a non-empty
 * field, the field switches to an alert background. Only the adapter and field picked by the mode
 * are touched.
 */
package app.ui;

import android.database.DataSetObserver;
import android.text.Editable;

import com.pribeza.egerut.R;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;

import text.Strings;

public final class SearchChangeObserver extends DataSetObserver {

    public final int mode;
    public final DestinationBaseActivity owner;

    public SearchChangeObserver(DestinationBaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        switch (mode) {
            case 0: {
                DestinationBaseActivity owner = this.owner;
                // The base onChanged runs before any field is examined.
                super.onChanged();
                Editable text = owner.settlementText.getText();
                SearchAdapter settlementAdapter = owner.settlementAdapter;
                int count = settlementAdapter.getCount();

                if(count > 0) {
                    owner.settlementText.setBackgroundResource(R.drawable.edit_text);

                    // The null check on owner.settlement keeps an existing choice from being set
                    // again each time the list changes; an entry that fails matchesText is left
                    // for the user to pick.
                    if(settlementAdapter.getCount() == 1
                            && owner.settlement == null) {

                        Settlement item = (Settlement)settlementAdapter.items.get(0);

                        if(Strings.matchesText(item.getName(), text)) {
                            String name = item.getName();
                            // The field shows the chosen name before setSettlement runs, so the
                            // text and the selection agree.
                            owner.settlementText.setText(name, false);
                            owner.setSettlement(item);
                        }

                        return;
                    }

                    return;
                } else {
                    // Zero suggestions on an empty field leave its background as it is; only
                    // non-empty text gets the alert drawable.
                    int length = text.length();

                    if(length > 0) {
                        owner.settlementText.setBackgroundResource(R.drawable.edit_text_alert);

                    }
                    return;
                }
            }
            // The street branch follows the settlement steps with streetText, streetAdapter,
            // street and setStreet.
            default: {
                DestinationBaseActivity owner = this.owner;

                super.onChanged();
                Editable text = owner.streetText.getText();
                SearchAdapter streetAdapter = owner.streetAdapter;
                int count = streetAdapter.getCount();

                if(count > 0) {

                    owner.streetText.setBackgroundResource(R.drawable.edit_text);

                    // As with settlements, a single street is picked automatically only while no
                    // street is selected yet and its name matches the typed text.
                    if(streetAdapter.getCount() == 1
                            && owner.street == null) {
                        Street item = (Street)streetAdapter.items.get(0);

                        if(Strings.matchesText(item.getName(), text)) {
                            owner.streetText.setText(item.getName(), false);
                            owner.setStreet(item);
                        }

                        return;
                    }

                    return;
                } else {
                    int length = text.length();

                    // Zero street suggestions turn the field to the alert background only when
                    // something has been typed.
                    if(length > 0) {
                        owner.streetText.setBackgroundResource(R.drawable.edit_text_alert);
                    }
                }
            }
        }

    }

}
