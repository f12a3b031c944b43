/*
 * Posted to the launch activity's handler when the ad image yields no drawable. Running it opens
 * the main page with no explicit URI, so openMainPage falls back to the deep link of the launching
 * intent. Instrumentation hooks wrap the call.
 */
package com.telrobex.langya.main.launcher;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class JumpRunnable implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    final AdImageListener imageListener;

    JumpRunnable(AdImageListener imageListener) {

        this.imageListener = imageListener;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);

        imageListener.splashAdCallback.activity.openMainPage(null);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
