/*
 * Two calls, start and then stop, each handed a Context by the caller.
 */
package lifecycle;

import android.content.Context;

/**
 * A process-wide component that LocationRequester starts when the app's screens need it and stops
 * on exit.
 */
public interface ComponentLifecycle {

    void start(Context context);

    void stop(Context context);
}
