/*
 * Shows short messages in one reused Toast with a custom layout. Empty text, the stock status
 * words and any call made off the main thread are skipped.
 */
package com.telrobex.langya.common;

import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrobex.langya.App;
import com.dalrerio.xggj.R;

public class ToastUtils {
    /**
     * Created for the first message shown and reused after that; it is only touched on the main
     * thread, so no locking is needed.
     */
    private static Toast toast;
    private static TextView toastText;

    /**
     * Matches are exact and case-sensitive: "ok" is skipped, but "OK" or "Success" is shown.
     */
    private static boolean isTrivialMessage(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        if (TextUtils.equals("success", value)) {
            return true;
        }
        if (TextUtils.equals("fail", value)) {
            return true;
        }
        if (TextUtils.equals("ok", value)) {
            return true;
        }
        return false;
    }

    public static void showToast(int resId) {
        // Looks the text up through App.instance, so the app instance must be set before this is
        // called.
        showToast(App.instance.getResources().getString(resId));
    }

    public static void showToast(String message) {
        // Only shown when called on the main thread
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (isTrivialMessage(message)) {
                return;
            }
            if (toast == null) {
                toast = new Toast(App.instance);
                View layout = LayoutInflater.from(App.instance).inflate(R.layout.layout_toast, null);
                toastText = layout.findViewById(R.id.text_toast);
                toast.setView(layout);
            }
            toastText.setText(message);
            toast.show();
        }
    }
}
