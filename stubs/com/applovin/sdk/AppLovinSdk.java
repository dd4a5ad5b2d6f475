// Stand-in for the AppLovin SDK's AppLovinSdk: initialising only reports completion (later, on the
// main thread); the debuggers show nothing.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The AppLovin SDK opens real debugger screens and initialises ad networks; here the mediation
 * provider is merely stored.
 */
public final class AppLovinSdk {

    private static AppLovinSdk instance;

    private String mediationProvider;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
        }));
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void showCreativeDebugger() {
    }

    public void showMediationDebugger() {
    }

    public interface SdkInitializationListener {

        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
