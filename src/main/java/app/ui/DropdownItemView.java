/*
 * Dropdown row that inflates list_item_dropdown_simple into itself and keeps its text field in
 * textView. The constructor registers the row with its own ActivityHook while briefly making that
 * hook current. The first onFinishInflate inflates the layout and notifies the hook, and
 * onViewChanged reads the text field through findView. SearchAdapter calls onFinishInflate itself
 * right after construction, since a view built in code is not inflated from XML and textView stays
 * null until that call.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribeza.egerut.R;

import hooks.ActivityHook;
import views.ViewBinder;
import views.ViewFinder;

public final class DropdownItemView extends LinearLayout implements ViewFinder, ViewBinder {

    public final ActivityHook binder;
    public boolean inflated;
    public TextView textView;

    public DropdownItemView(Context context) {
        super(context);
        this.inflated = false;
        this.binder = new ActivityHook(1);
        // The previous current hook is saved and restored so registering this row leaves the
        // shared ActivityHook.current as it was for other code.
        ActivityHook previous = ActivityHook.current;
        ActivityHook.current = this.binder;
        ActivityHook.register(this);
        ActivityHook.current = previous;
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        this.textView = (TextView)finder.findView(R.id.textListItem);
    }

    @Override
    public final void onFinishInflate() {
        // The flag makes inflation happen once, so a manual call followed by any later call does
        // not add the layout's children a second time.
        if(!this.inflated) {
            this.inflated = true;
            View.inflate(this.getContext(), R.layout.list_item_dropdown_simple, this);
            this.binder.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public final View findView(int id) {
        return this.findViewById(id);
    }
}
