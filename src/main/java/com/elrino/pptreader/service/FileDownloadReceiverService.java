/*
 * Keeps a shared-preference flag that says whether this service is alive: onCreate sets it true,
 * and onDestroy stops the static file observer if one exists, then sets the flag false.
 * onStartCommand returns START_STICKY, so the system may recreate the service after killing it.
 * onBind returns null, so the service can only be started, never bound.
 */
package com.elrino.pptreader.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.FileObserver;
import android.os.IBinder;
import android.util.Log;

import com.elrino.pptreader.utils.SharePreferenceUtils;

public class FileDownloadReceiverService extends Service {
    /**
     * This field is static and public, so any class can set it; within this class only onDestroy
     * touches it.
     */
    public static FileObserver observer;
    public static FileObserver observerDocument;
    private static final String TAG = "FileDownloadReceiver";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        Log.d(TAG, "startForegroundService");
        return super.startForegroundService(service);
    }

    @Override
    public ComponentName startService(Intent service) {
        Log.d(TAG, "startService");
        return super.startService(service);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharePreferenceUtils.setStartService(this, true);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "stopWatching");
        // Nothing assigns the observer, so there may be none to stop.
        if (observer != null) observer.stopWatching();

        SharePreferenceUtils.setStartService(this, false);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }
}
