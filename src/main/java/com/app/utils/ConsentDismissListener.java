package com.app.utils;

import app.consent.PrivacyOptionsClickListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * One listener type serves two handlers. The kind decides how the handler is cast, so kind 0 needs
 * a ConsentManager and any other kind needs a PrivacyOptionsClickListener.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final int kind;
    public final Object handler;

    public ConsentDismissListener(Object handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        switch (this.kind) {
            case 0:
                ConsentManager manager = (ConsentManager) handler;
                if (formError != null && AppConstants.debug) {
                    // the dismissal error is not reported further
                }

                if (manager.consentInformation.canRequestAds()) {
                    AppConstants.adsConsentGiven = true;
                    // getAndSet makes MobileAds initialization run at most once per manager, even
                    // if the form is dismissed more than once.
                    if (!manager.initialized.getAndSet(true)) {
                        MobileAds.initialize(
                                manager.context,
                                new ConsentInitializer(manager, 0)
                        );
                    }
                } else {
                    // Without ad consent, setup goes on through the splash callback instead of
                    // initializing ads.
                    manager.callback.initializeSdks();
                }
                break;
            default:
                ((PrivacyOptionsClickListener) handler).getClass();
                if (formError != null && AppConstants.debug) {
                    // the dismissal error is not reported further
                }
                break;
        }
    }
}
