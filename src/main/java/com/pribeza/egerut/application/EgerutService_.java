/*
 * Started service that refuses binding and uses START_STICKY so the system recreates it after
 * killing it.
 */
package com.pribeza.egerut.application;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class EgerutService_
        extends Service
{
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
