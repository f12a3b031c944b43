/*
 * Handles a tap on the splash ad's detail button by opening the main page at the ad's link URI. It
 * reaches the launch activity and the ad data through the AdImageListener that created it, and
 * instrumentation enter/exit hooks and click tracking wrap the call.
 */
package com.telrobex.langya.main.launcher;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
class AdClickListener implements View.OnClickListener {

    final AdImageListener imageListener;

    AdClickListener(AdImageListener imageListener) {

        this.imageListener = imageListener;
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        // openMainPage clears every callback on the activity's handler, so a countdown still
        // running cannot open the main page a second time.
        imageListener.splashAdCallback.activity.openMainPage(imageListener.jumper.getLinkUri());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
