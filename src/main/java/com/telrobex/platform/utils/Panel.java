/*
 * A dialog that remembers its host activity and gives subclasses two hooks: onPanelDismiss, run on
 * every dismissal, and onBackKey, asked before the default back handling.
 */
package com.telrobex.platform.utils;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.telrobex.platform.R;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * A dialog shown over a BaseActivity, in the Panel style unless another is given.
 */
public class Panel extends AppCompatDialog {

    protected BaseActivity activity;

    public Panel(@NonNull BaseActivity activity) {
        this(activity, R.style.Panel);
    }

    public Panel(@NonNull BaseActivity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        // Called with null so the wrapping listener, and with it onPanelDismiss, is installed even
        // when no caller sets a listener.
        setOnDismissListener(null);
    }

    /**
     * Runs when the panel is dismissed by any route, before the listener set on it.
     */
    public void onPanelDismiss(DialogInterface dialog) {
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Every listener set later is wrapped the same way, so setting a new one never drops
        // onPanelDismiss.
        super.setOnDismissListener(dialog -> {
            onPanelDismiss(dialog);
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }

    /**
     * Handles the back key before the dialog does; true when it was consumed.
     */
    public boolean onBackKey() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!onBackKey()) {
            super.onBackPressed();
        }
    }

    public boolean isActivityDestroyed() {
        // A null, finishing or destroyed host all count, so callers can skip work for a screen
        // that is going away.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
