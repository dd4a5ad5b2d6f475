// Stand-in for the Google User Messaging Platform (consent) SDK's ConsentForm: only its dismissal
// listener (no form is ever shown here).
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
