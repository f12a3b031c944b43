/*
 * Stand-in for XPopup's BasePopupView (com.lxj:xpopup, which no registry serves): a view shown
 * full screen over the current window in a dialog, until it is dismissed or Back is pressed.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {

    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Called each time the popup is shown. */
    protected void onShow() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
