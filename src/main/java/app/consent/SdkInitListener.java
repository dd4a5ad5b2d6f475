package app.consent;

import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * AppLovin init listener of the splash; the splash flow does not wait for it.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final Activity_Splash splash;

    public SdkInitListener(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
