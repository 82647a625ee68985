/*
 * Loads data for two place screens, with mode choosing which. Mode 0 treats the activity as the
 * place list, fetches places for its category from the routing server, and passes the result to
 * runOnUi from a finally block, so the screen is called even when the fetch fails. Any other mode
 * treats the activity as the category screen and calls its static fetchPlaceCategories. In both
 * modes any Throwable, including a ClassCastException when the mode and the activity type do not
 * match, goes to the default uncaught-exception handler.
 */
package app.ui;

import com.pribeza.egerut.server.TConnectionException;
import com.pribeza.egerut.ui.DestinationPlaceActivity_;
import com.pribeza.egerut.ui.DestinationPlaceCategoryActivity_;

import java.util.ArrayList;

import org.apache.thrift.TException;

import app.server.RoutingServerClient;
import tasks.BackgroundTask;

public final class PlaceLoadTask extends BackgroundTask {

    public final int mode;
    public final BaseLocationActivity activity;

    public PlaceLoadTask(BaseLocationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    // Throws ClassCastException if mode 0 is paired with any other activity type;
                    // the outer catch forwards it.
                    DestinationPlaceActivity_ placeActivity = (DestinationPlaceActivity_) activity;

                    int parentOffset = DestinationPlaceActivity_.NONE;

                    // Throws NullPointerException here for a null activity, before the server
                    // call.
                    placeActivity.getClass();

                    ArrayList places = null;
                    // Thrift and connection errors are logged and swallowed, which leaves places
                    // null.
                    try {
                        places = RoutingServerClient
                                .INSTANCE
                                .fetchPlaces(placeActivity.category);
                    } catch (TException e2) {
                        e2.printStackTrace();
                    } catch (TConnectionException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every path: with a server reply, with null after a logged error,
                        // and even when an unchecked exception escapes fetchPlaces. In that last
                        // case runOnUi(null) runs first, and the exception then reaches the outer
                        // catch.
                        placeActivity.runOnUi(places);
                    }
                } catch (Throwable throwable) {
                    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread currentThread = Thread.currentThread();
                    handler.uncaughtException(currentThread, throwable);
                }

                return;
            }

            default: {
                try {
                    // The category screen does its own fetch inside this static method; only a
                    // Throwable escaping it is handled here.
                    DestinationPlaceCategoryActivity_.fetchPlaceCategories((DestinationPlaceCategoryActivity_) activity);
                } catch (Throwable throwable) {
                    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread currentThread = Thread.currentThread();
                    handler.uncaughtException(currentThread, throwable);
                }

            }

        }
    }
}
