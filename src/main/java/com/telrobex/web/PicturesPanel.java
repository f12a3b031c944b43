/*
 * Bottom sheet dialog that offers two picture sources, a capture button and a pictures button,
 * plus a cancel button. Callers attach optional click listeners and a dismiss listener through
 * chained setters. Each source button forwards its click to its listener when one is set, and
 * every button then dismisses the panel. Because every path ends in dismiss, the dismiss listener
 * fires after any choice, cancel included. A caller can tell a choice from a cancel by whether a
 * click listener ran first.
 */
package com.telrobex.web;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicturesPanel extends Panel {

    private TextView captureButton, picturesButton;
    private TextView cancelButton;

    /**
     * Package-private and read at click time, so they can be replaced even after the panel has
     * been created.
     */
    View.OnClickListener captureListener;
    View.OnClickListener picturesListener;

    public PicturesPanel(@NonNull BaseActivity activity) {
        super(activity);
    }

    public PicturesPanel setCaptureListener(View.OnClickListener listener) {
        captureListener = listener;
        return this;
    }

    /**
     * Wraps setOnDismissListener so it can be chained with the other setters.
     */
    public PicturesPanel setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public PicturesPanel setPicturesListener(View.OnClickListener listener) {
        picturesListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_panel_picture);

        captureButton = (TextView) findViewById(R.id.btn_capture);
        picturesButton = (TextView) findViewById(R.id.btn_pictures);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);

        // Stretch the window to full width, pin it to the bottom edge and let its height wrap the
        // layout.
        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);

        picturesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                View.OnClickListener listener;
                // The listener runs before dismiss, so its work is finished before the panel
                // starts closing and before any dismiss listener.
                if ((listener = picturesListener) != null) {
                    listener.onClick(view);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                View.OnClickListener listener;
                // Same ordering as the pictures button: an optional listener first, then dismiss.
                if ((listener = captureListener) != null) {
                    listener.onClick(view);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Cancel only dismisses; no click listener is involved.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
