/*
 * Shows a dialog pinned to the bottom of the screen with a name, a size, and cancel and download
 * buttons. Callers set the name, size and download listener through chained setters before the
 * dialog is created, because onCreate copies name and size into the text views once, when the
 * content is built. Both buttons close the dialog. The download button first runs the caller's
 * listener, if one is set. Every click handler runs between instrumentation enter and exit calls
 * and reports a tracking call just before exit.
 */
package com.telrobex.langya.common.web.panel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DownloadPanel extends Panel {

    private TextView nameView;
    private TextView sizeView;
    private View cancelView;
    private Button downloadButton;

    private String name;
    private String size;

    private View.OnClickListener downloadClickListener;

    public DownloadPanel(@NonNull BaseActivity context) {
        super(context, R.style.Dialog_Bottom);
    }

    /**
     * Only stores the value. The view reads it in onCreate, so calling this after the dialog has
     * been created leaves the shown text unchanged.
     */
    public DownloadPanel setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Like setName, the value is copied into the view only in onCreate, and a null size leaves the
     * view empty.
     */
    public DownloadPanel setSize(String size) {
        this.size = size;
        return this;
    }

    public DownloadPanel setOnDownloadClickListener(View.OnClickListener l) {
        this.downloadClickListener = l;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        nameView = findViewById(R.id.text_name);
        nameView.setText(name);
        sizeView = findViewById(R.id.text_size);
        sizeView.setText(size);
        cancelView = findViewById(R.id.btn_cancel);
        downloadButton = findViewById(R.id.btn_download);
        // The window attributes are changed after setContentView, so the panel spans the full
        // width, sits at the bottom, and is only as tall as its content.
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        cancelView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        });
        // The caller's listener runs before dismiss, so it still sees the dialog showing. With no
        // listener, the button only closes the panel.
        downloadButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (downloadClickListener != null) {
                downloadClickListener.onClick(v);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        });
        // Touches outside the panel do not close it, so the cancel button is the on-screen way
        // out.
        setCanceledOnTouchOutside(false);
    }

}
