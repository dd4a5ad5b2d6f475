/*
 * Requests the "today" interstitial from the home activity's ad helper on every click, at position
 * 0 with flags true, true and false; the clicked view is not used.
 */
package app.consent;

import android.view.View;

import com.app.wallpaper.greetings.Activity.Activity_Home;

public final class TodayClickListener implements View.OnClickListener {
    public final Activity_Home home;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.home.adHelper.showInterstitial(0, "today", true, true, false);
    }

    public TodayClickListener(Activity_Home home) {
        this.home = home;
    }
}
