/*
 * Forwards text to the notify package's showToast, and drops the call when no context is
 * available.
 */
package com.telrobex.platform.utils;

import android.content.Context;

import com.telrobex.platform.Runtime;

/**
 * Short messages for the user, through the platform's notify ToastUtils; without a context the
 * current activity shows them, and with none nothing is shown.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        if (context != null) {
            com.telrobex.platform.common.widgets.notify.ToastUtils.showToast(context, text);
        }
    }

    public static void show(String text) {
        // Runtime picks the context when none is passed; a null result makes show do nothing.
        show(Runtime.getInstance().resolveContext(null), text);
    }
}
