/*
 * Opens an AppLovin SDK debugging screen for the settings activity on click: mode 0 shows the
 * creative debugger and every other mode the mediation debugger.
 */
package app.consent;

import android.view.View;

import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.applovin.sdk.AppLovinSdk;

public final class DebuggerClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, negative included, selects the mediation debugger.
     */
    public final int mode;
    public final Activity_Settings settings;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppLovinSdk.getInstance(this.settings).showCreativeDebugger();
                return;
            default:
                AppLovinSdk.getInstance(this.settings).showMediationDebugger();
                return;
        }
    }

    public DebuggerClickListener(Activity_Settings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }
}
