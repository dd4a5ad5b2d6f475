/*
 * Starts a rewarded ad when the user confirms the loading dialog, or hands control straight back
 * through the AdManager callback's onAction. With a network and a context, it opens a
 * non-cancelable ProgressDialog stored in the owner's rewardedDialog. It then clears
 * AppConstants.rewarded and calls onStart before choosing a path. A preloaded
 * AppConstants.rewardedAd is shown with a mode 0 FullScreenAdCallback, which closes that dialog
 * afterwards. Without a loaded ad, a new load is requested and canShowAd decides the rest.
 */
package com.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import callback.AdResultCallback;

/**
 * Starts the rewarded flow after the loading dialog is dismissed; every branch ends in onAction,
 * showFallbackRewarded or an ad show.
 */
public final class AdShowClickListener implements View.OnClickListener {

    public final AdManager owner;
    public final AlertDialog loadingDialog;
    /**
     * position and placement pass unchanged into every onAction and showFallbackRewarded call, so
     * the callback can tell which item asked for the ad.
     */
    public final int position;
    public final String placement;

    public AdShowClickListener(AdManager owner, AlertDialog loadingDialog, int position, String placement) {
        this.owner = owner;
        this.loadingDialog = loadingDialog;
        this.position = position;
        this.placement = placement;
    }

    @Override
    public void onClick(View v) {
        // The confirmation dialog is closed first on every path, before any network or context
        // check.
        loadingDialog.dismiss();
        AdManager me = owner;
        Context context = me.getContext();
        int pos = position;
        String place = placement;
        // Read once from the owner and must be non-null, since every branch below calls it.
        AdResultCallback callback = me.callback;
        boolean networkUp = MyApplication.isConnected;
        if (networkUp) {
            if (context != null) {
                me.rewardedDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
                // Cleared before any show, so a reward from an earlier ad cannot count for this
                // one; RewardedRetryListener sets it back to true when a reward is granted.
                AppConstants.rewarded = false;
                callback.onStart();
                me.rewardedDialog.setIndeterminate(true);
                // Not cancelable, so back cannot close it; it goes away through dismissDialog on
                // the branches that call it, or through FullScreenAdCallback after the ad.
                me.rewardedDialog.setCancelable(false);
                me.rewardedDialog.show();

                // Connectivity is read again after the dialog is up; if it dropped meanwhile, the
                // dialog closes and the action runs without an ad.
                if (!MyApplication.isConnected) {
                    AdManager.dismissDialog(me.rewardedDialog);
                    callback.onAction(pos, place);
                } else {
                    // With rewarded locked, canShowAd decides between showFallbackRewarded and a plain
                    // result with no ad.
                    if (AppConstants.rewardedLocked) {
                        if (AppConstants.canShowAd) {
                            me.showFallbackRewarded(pos, place);
                        } else {
                            AdManager.dismissDialog(me.rewardedDialog);
                            callback.onAction(pos, place);
                        }
                    } else {
                        Context ctx = me.getContext();
                        if (ctx == null) {
                            callback.onAction(pos, place);
                        } else {
                            // A loaded unit is used only while the device is still connected;
                            // otherwise a fresh load is requested instead.
                            boolean hasUnit = AppConstants.rewardedAd != null && MyApplication.isConnected;
                            if (hasUnit) {
                                AppConstants.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(me, pos, place, 0));
                                // The context is cast to Activity, so getContext must return one
                                // here or this throws ClassCastException; the AdCallback of kind 1
                                // is the earned-reward listener for this show.
                                AppConstants.rewardedAd.show((Activity) ctx, new callback.AdCallback(me, 1));
                            } else {
                                // This click does not wait for the requested load;
                                // RewardedLoadCallback fills AppConstants.rewardedAd for a later
                                // click.
                                me.loadRewarded();
                                if (AppConstants.canShowAd) {
                                    me.showFallbackRewarded(pos, place);
                                } else {
                                    AdManager.dismissDialog(me.rewardedDialog);
                                    callback.onAction(pos, place);
                                }
                            }
                        }
                    }
                }
            } else {
                // No context: the dialog and onStart are skipped and the action runs directly.
                callback.onAction(pos, place);
            }
        } else {
            // Offline at click time: the same direct onAction, with AppConstants.rewarded left as
            // it was.
            callback.onAction(pos, place);
        }
    }
}
