/*
 * List row for a place that inflates list_item_place into itself and keeps its name and address
 * text fields. The constructor registers the row with its own ActivityHook while briefly making
 * that hook current. The first onFinishInflate inflates the layout and notifies the hook, and
 * onViewChanged reads both fields through findView. Until that first inflate, nameView and
 * addressView stay null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pribeza.egerut.R;

import hooks.ActivityHook;
import views.ViewBinder;
import views.ViewFinder;

public final class PlaceItemView extends FrameLayout implements ViewFinder, ViewBinder {

    public final ActivityHook binder;
    public boolean inflated;
    public TextView addressView;
    public TextView nameView;

    public PlaceItemView(Context context) {
        super(context);
        this.inflated = false;
        this.binder = new ActivityHook(1);
        // The previous current hook is saved and restored so this row's registration leaves the
        // shared ActivityHook.current unchanged.
        ActivityHook previous = ActivityHook.current;
        ActivityHook.current = this.binder;
        ActivityHook.register(this);
        ActivityHook.current = previous;
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        this.nameView = (TextView)finder.findView(R.id.textPlaceName);
        this.addressView = (TextView)finder.findView(R.id.textPlaceAddress);
    }

    @Override
    public final void onFinishInflate() {
        // The flag keeps repeated calls from inflating the layout again and doubling the children.
        if(!this.inflated) {
            this.inflated = true;
            View.inflate(this.getContext(), R.layout.list_item_place, this);
            this.binder.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public final View findView(int id) {
        return this.findViewById(id);
    }
}
