/*
 * Reports whether a network is connected, using a ConnectivityManager that initNetwork caches from
 * the application context.
 */
package com.elrino.pptreader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    private static ConnectivityManager connectivityManager;

    public static void initNetwork(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isOnline() {
        // initNetwork must run first, because the manager is null until then; null info means no
        // active network and reads as offline.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
