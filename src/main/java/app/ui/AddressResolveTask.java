/*
 * Resolves a tapped map point into an address through the routing server and hands the outcome to
 * the tap-destination activity. The point is converted to latitude and longitude, sent to the
 * RoutingServerClient singleton, and the reply is wrapped with the activity and the point in an
 * AddressUpdate posted through UiDispatcher. Server and transport failures turn into a null
 * address instead of stopping the task, so an update is posted in either case.
 */
package app.ui;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.server.TConnectionException;
import com.pribeza.egerut.thrift.UnknownAddressException;
import com.pribeza.egerut.ui.DestinationTapActivity_;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import callbacks.AddressUpdate;
import coords.CoordinateConverter;
import geo.IntPoint;
import geo.LatLng;
import app.server.RoutingServerClient;
import tasks.BackgroundTask;
import tasks.UiDispatcher;

public final class AddressResolveTask extends BackgroundTask {

    public final DestinationTapActivity_ activity;
    public final IntPoint location;

    public AddressResolveTask(DestinationTapActivity_ activity, IntPoint location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public final void run() {
        try {
            DestinationTapActivity_ tapActivity = this.activity;
            IntPoint point = this.location;

            int parentOffset = DestinationTapActivity_.ZERO;

            // Throws NullPointerException at once if the task was built with a null activity,
            // before any server call; the outer catch then forwards it.
            tapActivity.getClass();

            Address address;
            try {
                LatLng latLng = CoordinateConverter.toLatLng(point);
                RoutingServerClient client = RoutingServerClient.INSTANCE;

                address = client.resolveAddress(latLng);
            } catch (UnknownAddressException e) {
                e.printStackTrace();
                address = null;
            } catch (TConnectionException e) {
                e.printStackTrace();
                address = null;
            } catch (TTransportException e) {
                e.printStackTrace();
                address = null;
            } catch (TException e) {
                e.printStackTrace();
                address = null;
            }

            // Tag 3 travels with the activity, the original tapped point and the address, which
            // may be null.
            AddressUpdate update = new AddressUpdate(3, tapActivity, point, address);
            UiDispatcher.post(update);
        } catch (Throwable throwable) {
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            Thread currentThread = Thread.currentThread();
            handler.uncaughtException(currentThread, throwable);
        }

    }

}
