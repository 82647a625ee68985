/*
 * Backs autocomplete suggestions for settlements in mode 0, or for streets in any other mode.
 * setup, called from the constructor, starts items as an empty list and attaches a
 * SettlementFilter or a StreetFilter; that filter later replaces items with search results and
 * notifies observers. getItem, getItemId and getView cast entries by mode, so items must hold
 * Settlements in mode 0 and Streets otherwise. Rows are built from the context field and inflated
 * by hand when no recycled view is offered.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;

import java.util.Collections;
import java.util.List;

public final class SearchAdapter extends BaseAdapter implements Filterable {

    public final int mode;
    public Context context;
    public Filter filter;
    public List items;
    public final Context appContext;
    public Object tag;

    /**
     * Both branches do the same thing; appContext must be assigned before setup because setup
     * copies it into context.
     */
    public SearchAdapter(Context appContext, int mode) {
        super();
        this.mode = mode;

        if(mode != 1) {
            this.appContext = appContext;
            this.setup();
        } else {
            this.appContext = appContext;
            this.setup();
        }

    }


    /**
     * The id comes from the Settlement itself rather than from its position, which is what lets
     * hasStableIds report true.
     */
    public final long getSettlementId(int position) {
        Settlement settlement = (Settlement)this.items.get(position);

        return settlement.getId();
    }


    public final long getStreetId(int position) {
        Street street = (Street)this.items.get(position);

        return street.getId();
    }


    /**
     * A recycled convertView is reused as is and cast to DropdownItemView; that cast holds because
     * in mode 0 getView creates only that row type.
     */
    public final View settlementView(int index, View convertView, ViewGroup parent) {
        SearchAdapter adapter = this;

        View view;
        if(convertView == null) {
            Context context = adapter.context;
            // onFinishInflate is called by hand because a view built in code is not inflated from
            // XML; it inflates the layout and sets textView, which is null before it.
            view = new DropdownItemView(context);
            ((DropdownItemView)view).onFinishInflate();
        } else {
            view = convertView;
        }

        Settlement settlement = (Settlement)adapter.items.get(index);
        ((DropdownItemView)view).textView.setText(settlement.getName());
        return view;
    }


    /**
     * Street rows follow the settlement path with StreetItemView, which uses the same dropdown
     * layout.
     */
    public final View streetView(int index, View convertView, ViewGroup parent) {
        SearchAdapter adapter = this;

        View view;
        if(convertView == null) {
            Context context = adapter.context;
            view = new StreetItemView(context);
            ((StreetItemView)view).onFinishInflate();
        } else {
            view = convertView;
        }

        Street street = (Street)adapter.items.get(index);
        ((StreetItemView)view).textView.setText(street.getName());

        return view;
    }


    /**
     * Both the outer and the inner switch come down to one rule: mode 0 gets a SettlementFilter
     * and any other mode gets a StreetFilter. items always starts as the immutable empty list, so
     * getCount is 0 until the first filter result arrives.
     */
    public final void setup() {
        switch (mode) {
            case 0: {
                this.context = this.appContext;
                switch (this.mode) {
                    case 0: {
                        this.items = Collections.emptyList();
                        this.filter = new SettlementFilter(this);
                        break;
                    }
                    default: {
                        this.items = Collections.emptyList();
                        this.filter = new StreetFilter(this);
                    }
                }

                break;
            }
            default: {
                this.context = this.appContext;

                switch (this.mode) {
                    case 0: {
                        this.items = Collections.emptyList();
                        this.filter = new SettlementFilter(this);
                        break;
                    }
                    default: {
                        this.items = Collections.emptyList();
                        this.filter = new StreetFilter(this);
                    }
                }
            }

        }

    }


    @Override
    public int getCount() {

        // In every mode the count is simply the size of the current items list.
        switch (mode) {
            case 0: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }

    }


    @Override
    public Filter getFilter() {

        // The cast matches the filter type that setup created for the same mode.
        switch (mode) {

            case 0: {
                return (SettlementFilter) this.filter;
            }
            default: {
                return (StreetFilter) this.filter;
            }
        }

    }


    @Override
    public Object getItem(int position) {

        switch (mode) {

            // In mode 0 a non-Settlement entry in items would throw ClassCastException here.
            case 0: {
                return (Settlement) items.get(position);
            }
            default: {
                return (Street) items.get(position);
            }
        }

    }


    @Override
    public long getItemId(int position) {

        // Delegates to the model id helpers, so ids follow the items and not their positions.
        switch (mode) {
            case 0: {
                return getSettlementId(position);
            }
            default: {
                return getStreetId(position);
            }
        }

    }


    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        switch (mode) {
            case 0: {
                return this.settlementView(index, convertView, parent);
            }
            default: {
                return this.streetView(index, convertView, parent);
            }
        }

    }


    /**
     * True because ids come from the model objects' own getId, as the helpers above show.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

}
