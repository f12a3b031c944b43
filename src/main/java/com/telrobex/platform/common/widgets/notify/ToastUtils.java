/*
 * Static entry points for short messages, as toasts or snackbars, from a string or a string
 * resource. Every entry skips empty text. It then passes the message to the process-wide handler
 * if setHandler gave one, and only otherwise shows a platform Toast or Material Snackbar. The
 * handler is kept on a lazily created singleton whose only job is to hold it.
 */
package com.telrobex.platform.common.widgets.notify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.telrobex.platform.Runtime;

public class ToastUtils {

    /**
     * Holder idiom: class initialisation creates the singleton once, when InstanceHolder is first
     * used.
     */
    private static class InstanceHolder {
        private static final ToastUtils instance = new ToastUtils();
    }

    public static void showToastById(Context context, int strResId) {
        String tips = context.getResources().getString(strResId);
        // A resource that resolves to an empty string shows nothing.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // A set handler takes over completely; no toast is shown alongside it.
        if (InstanceHolder.instance.handler != null) {
            InstanceHolder.instance.handler.show(context, tips);
            return;
        } else {
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        if (InstanceHolder.instance.handler != null) {
            InstanceHolder.instance.handler.show(context, tips);
            return;
        } else {
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String tips) {
        showToast(context, tips);
    }

    public static void show(Context context, int strResId) {
        showToastById(context, strResId);
    }

    /**
     * Shows over the current screen; nothing when no screen is up.
     */
    public static void show(String tips) {
        Context context = Runtime.getInstance().resolveContext(null);
        if (context != null) {
            showToast(context, tips);
        }
    }

    public static void showSnackbarById(View view, int strResId) {
        String tips = view.getResources().getString(strResId);
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // Snackbar requests also go to the handler, which gets the view's context and not the view
        // itself.
        if (InstanceHolder.instance.handler != null) {
            InstanceHolder.instance.handler.show(view.getContext(), tips);
            return;
        } else {
            // The resource id is passed straight to Snackbar, which resolves the same text again.
            Snackbar.make(view, strResId, Snackbar.LENGTH_SHORT).show();
        }

    }

    public static void showSnackbar(View view, String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        if (InstanceHolder.instance.handler != null) {
            InstanceHolder.instance.handler.show(view.getContext(), tips);
            return;
        } else {
            Snackbar.make(view, tips, Snackbar.LENGTH_SHORT).show();
        }
    }

    public interface NotifyHandler {void show(Context context, String tips);}
    /**
     * Null until setHandler is called; setting null brings back the default toast and snackbar.
     */
    private NotifyHandler handler;
    public static void setHandler(NotifyHandler handler) {
        InstanceHolder.instance.handler = handler;
    }
}
