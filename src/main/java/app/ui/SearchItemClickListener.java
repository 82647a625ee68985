/*
 * Passes a tapped suggestion to the owner activity. In mode 0 the item is treated as a Settlement
 * and given to setSettlement; in any other mode it is treated as a Street and given to setStreet.
 * The item comes from parent.getItemAtPosition, so the cast holds only when this listener's mode
 * matches the list adapter's mode.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final DestinationBaseActivity owner;

    public SearchItemClickListener(DestinationBaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick (AdapterView parent,
                                   View view,
                                   int position,
                                   long id) {
        switch (mode)
        {

            case 0: {
                // The item is looked up by position; the id argument plays no part in the choice.
                Object itemAtPosition = parent.getItemAtPosition(position);
                this.owner
                        .setSettlement((Settlement)itemAtPosition);

                return;
            }

            default:
                // Throws ClassCastException if the list holds settlements while this listener is
                // in street mode.
                Object item = parent.getItemAtPosition(position);
                owner.setStreet((Street)item);
                return;
        }

    }

}
