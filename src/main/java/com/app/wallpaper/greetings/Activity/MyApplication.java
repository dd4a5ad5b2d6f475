package com.app.wallpaper.greetings.Activity;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.StatFs;

import com.app.utils.AdManager;

/**
 * The application: keeps isConnected up to date for the ad flows and reports free storage.
 */
public class MyApplication extends Application {

    public static boolean isConnected;
    // An app-open ad that has loaded is shown only while this is true.
    public static boolean canShowAppOpenAd = true;

    @Override
    public void onCreate() {
        super.onCreate();
        final AdManager adManager = new AdManager(this);
        isConnected = adManager.isOnline();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                isConnected = adManager.isOnline();
            }

            @Override
            public void onLost(Network network) {
                isConnected = adManager.isOnline();
            }
        });
    }

    // Free bytes on the storage that holds the app's files.
    public long getAvailableBytes() {
        StatFs stat = new StatFs(getFilesDir().getPath());
        return stat.getAvailableBytes();
    }
}
