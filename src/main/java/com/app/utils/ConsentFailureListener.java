package com.app.utils;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent info could not be updated: the splash setup goes on without the consent form.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentManager manager;

    public ConsentFailureListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        manager.callback.initializeSdks();
    }
}
