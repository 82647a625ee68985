/*
 * Category row view that inflates list_item_place_category into itself the first time
 * onFinishInflate runs, then passes itself as a ViewFinder to binder.notifyViewChanged.
 * onViewChanged, the ViewBinder callback, looks up icon, nameView and countView by id from the
 * finder it is given. The constructor sets ActivityHook.current to its own binder while
 * registering and loading resources, then restores the previous value.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import places.IconLoader;

import com.pribeza.egerut.R;

import hooks.ActivityHook;
import views.ViewBinder;
import views.ViewFinder;

/**
 * List item showing a place category's icon, name and number of places.
 */
public final class PlaceCategoryItemView extends FrameLayout implements ViewFinder, ViewBinder {
    public TextView countView;
    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs again.
     */
    public boolean inflated;
    public final ActivityHook binder;
    public ImageView icon;
    public TextView nameView;
    public final String placeText;
    public final IconLoader iconCache;

    public PlaceCategoryItemView(Context context) {
        super(context);
        this.inflated = false;
        this.binder = new ActivityHook(1);
        ActivityHook previous = ActivityHook.current;
        ActivityHook.current = this.binder;
        Resources res = getContext().getResources();
        ActivityHook.register(this);
        // The text read here is appended after the place count by ResultListAdapter.
        this.placeText = res.getString(R.string.place);
        this.iconCache = IconLoader.getInstance(getContext());
        ActivityHook.current = previous;
    }

    @Override
    public final void onViewChanged(ViewFinder viewFinder) {
        this.icon = (ImageView) viewFinder.findView(R.id.imagePlaceCategory);
        this.nameView = (TextView) viewFinder.findView(R.id.textPlaceCategoryName);
        this.countView = (TextView) viewFinder.findView(R.id.textPlaceCount);
    }

    @Override // android.view.View
    public final void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.list_item_place_category, this);
            this.binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final View findView(int i) {
        return findViewById(i);
    }
}
