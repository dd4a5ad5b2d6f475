package com.app.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * One click listener serving two roles, chosen by kind; owner and target are cast according to
 * that role.
 */
public final class DialogActionListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object target;

    public DialogActionListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kind 0 expects target to be an AlertDialog and ignores owner.
            case 0:
                ((AlertDialog) target).dismiss();
                return;
            default:
                // Any other kind expects owner to be a DrawerAdapter and target its ViewHolder;
                // other types throw ClassCastException.
                drawer.DrawerAdapter adapter = (drawer.DrawerAdapter) owner;
                drawer.ItemClickListener listener = adapter.clickListener;
                // A null listener makes the click do nothing.
                if (listener != null) {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) target;
                    listener.onNavigationDrawerItemSelected(viewHolder.getPosition());
                }
                return;
        }
    }
}
