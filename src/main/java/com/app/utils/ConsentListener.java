package com.app.utils;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent info is up to date: the consent form is shown if it is required, and its dismissal
 * goes on through ConsentDismissListener.
 */
public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentManager manager;

    public ConsentListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) manager.context, new ConsentDismissListener(manager, 0));
    }
}
