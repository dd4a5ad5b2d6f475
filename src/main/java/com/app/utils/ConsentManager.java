/*
 * Holds what ConsentDismissListener needs for kind 0: the context and callback fixed at
 * construction, consentInformation (null until assigned), and initialized, whose getAndSet(true)
 * lets MobileAds.initialize run once per manager.
 */
package com.app.utils;

import android.content.Context;

import app.consent.SplashCallback;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentManager {

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public ConsentInformation consentInformation;
    public final Context context;
    public final SplashCallback callback;

    public ConsentManager(Context context, SplashCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
