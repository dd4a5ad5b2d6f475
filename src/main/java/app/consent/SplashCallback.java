/*
 * Drives the splash screen's startup steps. A WishesLoadTask reports to onLoadResult: success asks
 * the activity for consent, a failure in mode 2 retries from the mirror server in mode 3, and
 * other failures show an error. initializeSdks starts the ad SDKs, applies featureFlags to shared
 * settings, preloads ads and requests the open interstitial, while onAction moves to the home
 * screen whatever ad result it receives. onStart and onLoadResult bracket each load with logTiming
 * entries, s1 for mode 2 and s2 for the rest.
 */
package app.consent;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.loader.WishesLoadTask;
import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.utils.ConsentInitializer;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.ump.UserMessagingPlatform;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;
import com.safedk.android.utils.Logger;
import callback.AdResultCallback;
import callback.LoadCallback;

public final class SplashCallback implements AdResultCallback, LoadCallback, OnAdInspectorClosedListener {
    /**
     * Modes 1 and 3, like any value without its own case, share the default branches of onStart
     * and onLoadResult.
     */
    public final int mode;
    public final Activity_Splash splash;

    @Override // AdResultCallback
    public final void onStart() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.splash.isInMultiWindowMode();
                }
                return;
            case 1:
            default:
                // The "..." loading indicator is shown only on this path; mode 2 logs its start
                // without one.
                this.splash.appHelper.showLoading("...");
                this.splash.appHelper.getClass();
                AdManager.logTiming("start", "s2");
                return;
            case 2:
                this.splash.appHelper.getClass();
                AdManager.logTiming("start", "s1");
                return;
        }
    }

    @Override // AdResultCallback
    public final void onAction(int position, String type) {
        // Position and type are ignored, so any ad outcome leads to Activity_Home, and finishing
        // the splash keeps it off the back stack.
        Activity_Splash activity = this.splash;
        startActivitySafely(activity, new Intent(activity, Activity_Home.class));
        this.splash.finish();
    }

    @Override // LoadCallback
    public final void onLoadResult(Boolean success) {
        switch (this.mode) {
            case 0:
            default:
                this.splash.appHelper.getClass();
                AdManager.logTiming("end", "s2");
                if (success) {
                    Activity_Splash.requestConsent(this.splash);
                    return;
                } else {
                    // No retry happens on this path; the dialog uses failed_server_msg and an
                    // analytics event records the failed info load.
                    this.splash.appHelper.showDialog("Hi Dear,", this.splash.getString(R.string.failed_server_msg), true);
                    this.splash.appHelper.logEvent("Splash", "getAppInfo", "Async_Loadinfo_Failed");
                    return;
                }
            // When the first load fails, the server URL and code change to the mirror pair
            // and the load runs again once in mode 3. A mode 3 failure shows the error message
            // instead of retrying.
            case 2:
                if (success) {
                    this.splash.appHelper.getClass();
                    AdManager.logTiming("end", "s1");
                    Activity_Splash.requestConsent(this.splash);
                    return;
                }
                this.splash.appHelper.getClass();
                AdManager.logTiming("end", "s1");
                AppConstants.baseUrl = AppConstants.mirrorUrl;
                AppConstants.baseCode = AppConstants.mirrorCode;
                AppConstants.retryCount = 0;
                new WishesLoadTask(this.splash, new SplashCallback(this.splash, 3)).execute(new String[0]);
                return;
        }
    }

    @Override // OnAdInspectorClosedListener
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        // Closing the ad inspector requests the same "open" interstitial that initializeSdks
        // requests at its end.
        this.splash.appHelper.showInterstitial(0, "open", false, false, AppConstants.openAdEnabled);
    }

    public final void initializeSdks() {
        this.splash.getClass();
        // AdMob starts only when enabled and not yet marked initialized; the ConsentInitializer in
        // mode 1 receives its completion.
        if(AppConstants.adMobEnabled && !AppConstants.adMobInitialized) {
            MobileAds.initialize(this.splash, new ConsentInitializer(this.splash, 1));
        }
        // The mediation provider and privacy flags are all set before initializeSdk is called,
        // with SdkInitListener receiving the result.
        AppLovinSdk.getInstance(this.splash).setMediationProvider("max");
        // AppLovin gets the consent outcome: ads may be requested only when consent was obtained
        // or is not required.
        AppLovinPrivacySettings.setHasUserConsent(UserMessagingPlatform.getConsentInformation(this.splash).canRequestAds(), this.splash);
        // These two flags are fixed, not age restricted and do-not-sell set to true, whatever the
        // consent outcome.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this.splash);
        AppLovinPrivacySettings.setDoNotSell(true, this.splash);
        AppLovinSdk.initializeSdk(this.splash, new SdkInitListener(this.splash));

        // Each character of the flag string sets one setting, by its position
        for (int charPosition = 0; charPosition < AppConstants.featureFlags.length(); charPosition++) {
            // Any character but '1' sets a boolean to false, a string shorter than ten leaves the
            // later settings as they were, and characters past index 9 are skipped. For "1011"
            // openAdEnabled is true, itemOpenEnabled false, itemAdEnabled and reducedAds true, and
            // nothing else changes.
            switch (charPosition) {
                case 0:
                    AppConstants.openAdEnabled = AppConstants.featureFlags.charAt(charPosition) == '1';
                    break;
                case 1:
                    AppConstants.itemOpenEnabled = AppConstants.featureFlags.charAt(charPosition) == '1';
                    break;
                case 2:
                    AppConstants.itemAdEnabled = AppConstants.featureFlags.charAt(charPosition) == '1';
                    break;
                case 3:
                    AppConstants.reducedAds = AppConstants.featureFlags.charAt(charPosition) == '1';
                    break;
                case 4:
                    AppConstants.extraAdEnabled = AppConstants.featureFlags.charAt(charPosition) == '1';
                    break;
                case 5:
                    // Position 5 must be a digit, or parseInt throws NumberFormatException. 0 sets
                    // neither flag, 2 sets displayModeEnabled only, 1 and 3 set both; these flags
                    // are only set true here, never cleared.
                    AppConstants.displayMode  = Integer.parseInt(String.valueOf(AppConstants.featureFlags.charAt(charPosition)));
                    if(AppConstants.displayMode>0){
                        AppConstants.displayModeEnabled = true;
                    }
                    if(AppConstants.displayMode==1 || AppConstants.displayMode==3){
                        AppConstants.displayModeAlt = true;
                    }
                    break;
                case 6:
                    AppConstants.extraFeatureEnabled = AppConstants.featureFlags.charAt(charPosition) == '1';
                    break;
                case 7:
                    AppConstants.itemAdSkipped = AppConstants.featureFlags.charAt(charPosition) == '1';
                    break;
                case 8:
                    AppConstants.minimalAds = AppConstants.featureFlags.charAt(charPosition) == '1';
                    break;
                case 9:
                    Integer.parseInt(String.valueOf(AppConstants.featureFlags.charAt(charPosition)));
                    break;
            }
        }

        // With reducedAds or minimalAds only the native ad is loaded; otherwise interstitial,
        // rewarded and native are loaded in that order.
        if(AppConstants.reducedAds || AppConstants.minimalAds){
            this.splash.appHelper.loadNative();
        }else{
            this.splash.appHelper.loadInterstitial();
            this.splash.appHelper.loadRewarded();
            this.splash.appHelper.loadNative();
        }
        // The open interstitial is requested right after loading starts, with openAdEnabled passed
        // as its last argument.
        this.splash.appHelper.showInterstitial(0, "open", false, false, AppConstants.openAdEnabled);
    }

    public SplashCallback(Activity_Splash splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    /**
     * Logs the call, skips a null intent and otherwise launches it; ActivityNotFoundException is
     * not caught here.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
