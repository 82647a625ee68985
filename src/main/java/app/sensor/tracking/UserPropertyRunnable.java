/*
 * Runnable that sends one user property through a MeasurementClient, or logs and discards it when
 * the client has no service handle.
 */
package app.sensor.tracking;

import measurement.AppMetadata;
import measurement.Logger;
import measurement.MeasurementClient;
import measurement.MeasurementContext;
import measurement.ServiceHandle;
import measurement.UserProperty;

import checks.Preconditions;

public final class UserPropertyRunnable implements Runnable {

    public final Object client;
    public final Object userProperty;
    public final Object params;
    /**
     * When true, run passes null instead of params.
     */
    public final boolean keepValue;

    public UserPropertyRunnable(MeasurementClient client, UserProperty userProperty, boolean keepValue, AppMetadata params) {
        this.client = client;
        this.userProperty = userProperty;
        this.keepValue = keepValue;
        this.params = params;
    }

    @Override
    public void run() {
        MeasurementClient measurementClient = (MeasurementClient) this.client;
        ServiceHandle service = measurementClient.service;
        // With no service handle the property is dropped, not queued; only an error is logged.
        if (service == null) {
            Logger logger = ((MeasurementContext) measurementClient.context).logger;
            MeasurementContext.checkInitialized(logger);
            logger.error.log("Discarding data. Failed to set user property");
        } else {
            UserProperty property = (UserProperty) this.userProperty;
            Preconditions.checkNotNull(property);
            // e.g. keepValue true sends (service, null, property); false sends the stored params.
            measurementClient.send(service, this.keepValue ? null : (AppMetadata) this.params, property);
            // Called only after a send, never on the discard path.
            measurementClient.onDataSent();
        }
    }
}
