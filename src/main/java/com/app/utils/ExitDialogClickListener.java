/*
 * Dismisses the dialog on any button; when built with closeApp true, it also finishes the owner's
 * activity and ends the process with System.exit(0). In that case getContext must return an
 * Activity.
 */
package com.app.utils;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final AdManager owner;
    public final boolean closeApp;

    public ExitDialogClickListener(AdManager owner, boolean closeApp) {
        this.owner = owner;
        this.closeApp = closeApp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (closeApp) {
            ((Activity) owner.getContext()).finish();
            System.exit(0);
        }
    }
}
