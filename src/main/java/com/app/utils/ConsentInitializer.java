package com.app.utils;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Marks AdMob as initialized. Mode 0 (owner a ConsentManager, after the consent form) then goes
 * on with the splash setup; mode 1 (owner the splash, from that setup) does nothing more.
 */
public final class ConsentInitializer implements OnInitializationCompleteListener {

    public final Object owner;
    public final int mode;

    public ConsentInitializer(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AppConstants.adMobInitialized = true;
        if (mode == 0) {
            ((ConsentManager) owner).callback.initializeSdks();
        }
    }
}
