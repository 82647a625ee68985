/*
 * List row that shows a favourite's name and address. Building the view registers it with its own
 * ActivityHook. The first onFinishInflate inflates the row layout into this frame and then
 * notifies that hook. onViewChanged binds the two text views from a finder, and until it runs
 * those fields are null.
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

public final class FavouriteItemView extends FrameLayout implements ViewFinder, ViewBinder {

    public TextView textFavouriteName;

    public TextView textFavouriteAddress;

    public boolean inflated = false;

    public final ActivityHook injector = new ActivityHook(1);

    // Registers the view with its own notifier, restoring the previous one afterwards
    private void init(final FavouriteItemView v) {
        final ActivityHook previousHook = ActivityHook.current;
        ActivityHook.current = injector;
        ActivityHook.register(v);
        // The global current hook is put back, so registering this row does not leave it pointing
        // at the row's hook.
        ActivityHook.current = previousHook;
    }

    public FavouriteItemView(Context context) {
        super(context);
        init(this);
    }

    @Override
    public View findView(int resId) {
        return findViewById(resId);
    }

    @Override
    public void onViewChanged(ViewFinder finder) {
        textFavouriteName = (TextView) finder.findView(R.id.textFavouriteName);
        textFavouriteAddress = (TextView) finder.findView(R.id.textFavouriteAddress);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once, even if onFinishInflate is called again, as
        // the list adapter does right after construction.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.list_item_favourite, this);
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
