/*
 * Handles a tap on the splash ad's skip button by opening the main page with no explicit URI, so
 * the launching intent's deep link still applies; openMainPage also clears the pending countdown.
 * Instrumentation hooks and click tracking wrap the call.
 */
package com.telrobex.langya.main.launcher;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
class SkipClickListener implements View.OnClickListener {

    final AdImageListener imageListener;

    SkipClickListener(AdImageListener imageListener) {

        this.imageListener = imageListener;
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        imageListener.splashAdCallback.activity.openMainPage(null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
