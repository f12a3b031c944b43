/*
 * Keeps one shared dialog reference in a singleton; showLoading first dismisses any earlier
 * dialog, then asks the callback to build a new one, and dismissLoading clears the reference even
 * when the dialog was already gone. Calls touch views, so they belong on the main thread.
 */
package com.telrobex.platform.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * One loading dialog at a time over the current screen, built by the DialogCallback that Runtime
 * sets at start.
 */
public class LoadingDialogUtil {

    public static final LoadingDialogUtil INSTANCE = new LoadingDialogUtil();

    /**
     * Builds the loading dialog: a spinner with the message, which back does not close.
     */
    public static class DialogCallback {
        public Dialog createDialog(Activity activity, String message) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            return dialog;
        }
    }

    /**
     * Setting this to null turns the loading dialog off rather than failing.
     */
    private DialogCallback dialogCallback = new DialogCallback();
    private Dialog dialog;

    private LoadingDialogUtil() {
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    /**
     * Replaces any dialog still showing; nothing is shown over a finishing screen.
     */
    public void showLoading(Activity activity, String message) {
        dismissLoading();
        if (activity == null || activity.isFinishing() || dialogCallback == null) {
            return;
        }
        dialog = dialogCallback.createDialog(activity, message);
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so no reference to a dismissed dialog is
        // kept.
        dialog = null;
    }
}
