/*
 * Handles the camera option of the file chooser panel: a click records the WebView's pending
 * callback on Webs, then starts a permission-checked camera capture. FileChooserMapper sends each
 * capture through Webs.chooseFile, and FileChooserObserver passes the resulting Uri to
 * Webs.onFileChosen, which answers that callback once and clears it.
 */
package com.telrobex.web;

import android.view.View;
import android.webkit.ValueCallback;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.results.extensions.CameraCapture;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
class FileChooserClickListener implements View.OnClickListener {

    final Webs webs;
    final ValueCallback callback;
    final BaseActivity activity;

    FileChooserClickListener(Webs webs, ValueCallback callback, BaseActivity activity) {
        this.webs = webs;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // This must be set before the capture starts, because onFileChosen ignores results when no
        // callback is pending.
        webs.filePathCallback = callback;
        final CameraCapture picker = new CameraCapture();
        picker.setDelayMillis(300L);
        picker.setProcessor(new FileChooserMapper(this, picker));
        picker.capturePhotoWithPermission(activity).observe(activity, new FileChooserObserver(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
