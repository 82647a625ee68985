/*
 * List row that shows a history entry's address and its creation time. Like the favourite row, it
 * registers itself with its own ActivityHook when built and inflates its layout on the first
 * onFinishInflate, after which onViewChanged binds the two text views. A shared date format
 * renders the timestamps in the Hungarian locale, with a long date and a short time.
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

import java.text.DateFormat;
import java.util.Locale;

public final class HistoryItemView extends FrameLayout implements ViewFinder, ViewBinder {

    public TextView textHistoryAddress;

    public TextView textHistoryCreated;

    public boolean inflated = false;

    public final ActivityHook injector = new ActivityHook(1);

    // Registers the view with its own notifier, restoring the previous one afterwards
    private void init(final HistoryItemView v) {
        final ActivityHook previousHook = ActivityHook.current;
        ActivityHook.current = injector;
        ActivityHook.register(v);
        // Restores the global hook, so it is not left set to this row's hook.
        ActivityHook.current = previousHook;
    }

    public HistoryItemView(Context context) {
        super(context);
        init(this);
    }

    @Override
    public View findView(int resId) {
        return findViewById(resId);
    }

    @Override
    public void onViewChanged(ViewFinder finder) {
        textHistoryAddress = (TextView) finder.findView(R.id.textHistoryAddress);
        textHistoryCreated = (TextView) finder.findView(R.id.textHistoryCreated);
    }

    @Override
    public void onFinishInflate() {
        // The guard makes inflation run only once for each view.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.list_item_history, this);
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * One instance is shared by all rows. DateFormat is not thread-safe, so calls must stay on one
     * thread, as the adapter's binding calls do.
     */
    public static final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, new Locale("hu"));
}
