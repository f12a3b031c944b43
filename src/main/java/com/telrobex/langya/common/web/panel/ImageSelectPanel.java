/*
 * Offers a bottom-anchored choice between picking from pictures and capturing, plus a cancel
 * button. Callers build it with create or the constructor, attach click listeners with chained
 * setters, and may add a dismiss listener. onCreate wires the three buttons. Pictures and capture
 * each call their listener when it is non-null and then dismiss. Cancel only dismisses. Because
 * every button ends in dismiss, a listener given to withDismissListener fires after any of the
 * three choices as well as after any other dismissal.
 */
package com.telrobex.langya.common.web.panel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ImageSelectPanel extends Panel {

    private Button picturesButton;
    private Button captureButton;
    private Button cancelButton;
    /**
     * These listener fields are package-private and are read only at click time, not in onCreate.
     * A listener set after the dialog was created is still used on the next click.
     */
    View.OnClickListener picturesClickListener;
    View.OnClickListener captureClickListener;

    public ImageSelectPanel(@NonNull BaseActivity context) {
        super(context, R.style.Dialog_Bottom);
    }

    /**
     * Equivalent to the constructor. It allows a single chain, such as
     * create(activity).setOnPicturesClickListener(l), without a separate variable.
     */
    public static ImageSelectPanel create(BaseActivity context) {
        return new ImageSelectPanel(context);
    }

    public ImageSelectPanel setOnCaptureClickListener(View.OnClickListener l) {
        this.captureClickListener = l;
        return this;
    }

    /**
     * Registers with the dialog's own dismiss callback rather than storing a field, so the
     * listener also runs after the pictures and capture handlers, which both call dismiss.
     */
    public ImageSelectPanel withDismissListener(@Nullable DialogInterface.OnDismissListener l) {
        setOnDismissListener(l);
        return this;
    }

    public ImageSelectPanel setOnPicturesClickListener(View.OnClickListener l) {
        this.picturesClickListener = l;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_from);
        captureButton = findViewById(R.id.btn_capture);
        picturesButton = findViewById(R.id.btn_pictures);
        cancelButton = findViewById(R.id.btn_cancel);
        // Full width, bottom gravity and content height make the dialog behave as a bottom sheet.
        // The attributes are applied after setContentView.
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // The listener runs before dismiss, so the work it starts begins while the panel is still
        // showing. The dismiss listener fires afterwards.
        picturesButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (picturesClickListener != null) {
                picturesClickListener.onClick(v);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        });
        captureButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (captureClickListener != null) {
                captureClickListener.onClick(v);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        });
        // Cancel skips both listeners, yet a registered dismiss listener still runs because
        // dismiss is called.
        cancelButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        });
    }

}
