/*
 * Bottom-anchored dialog that shows a file name and size and lets the user either start or cancel
 * a download. Callers chain setName, setSize and setDownloadListener before the panel is created,
 * because onCreate copies the stored strings into the views only once and a later setter call does
 * not refresh them. Both buttons always end by dismissing the panel. The download button first
 * forwards its click to the listener when one is set.
 */
package com.telrobex.web;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DownloadPanel extends Panel {

    /**
     * Optional; when null, the download button only closes the panel.
     */
    private View.OnClickListener downloadListener;

    private TextView nameView, sizeView;
    private TextView downloadButton;
    private View cancelButton;

    private String name;
    private String size;

    public DownloadPanel(@NonNull BaseActivity activity) {
        super(activity);
    }

    /**
     * Only stored here; the text reaches the screen when onCreate runs.
     */
    public DownloadPanel setName(String name) {
        this.name = name;
        return this;
    }

    public DownloadPanel setSize(String size) {
        this.size = size;
        return this;
    }

    public DownloadPanel setDownloadListener(View.OnClickListener listener) {
        downloadListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_panel_download);

        nameView = (TextView) findViewById(R.id.text_name);
        nameView.setText(name);

        sizeView = (TextView) findViewById(R.id.text_size);
        sizeView.setText(size);

        cancelButton = findViewById(R.id.btn_cancel);
        downloadButton = (TextView) findViewById(R.id.btn_download);

        // Stretch the window to full width, pin it to the bottom edge and let its height wrap the
        // layout.
        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);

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

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The listener runs before dismiss, so its work is done while the panel is still
                // showing. A null listener turns this button into a plain close.
                View.OnClickListener listener = downloadListener;
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A tap outside the panel does not close it, so the user has to answer through one of the
        // two buttons.
        setCanceledOnTouchOutside(false);
    }
}
