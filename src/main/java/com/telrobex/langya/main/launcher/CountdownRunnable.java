/*
 * Drives the skip countdown. Each run writes the remaining seconds into the skip label and reposts
 * itself one second later. Once the counter reaches zero, or the label is not visible, it opens
 * the main page. It reads and decrements skipCountdown on the launch activity, which
 * AdImageListener sets before the first post.
 */
package com.telrobex.langya.main.launcher;

import android.view.View;

import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class CountdownRunnable implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    final AdImageListener imageListener;

    CountdownRunnable(AdImageListener imageListener) {

        this.imageListener = imageListener;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);

        // Drops any still-queued copy of this runnable first, so at most one tick chain stays
        // scheduled even if it was posted twice.
        imageListener.splashAdCallback.activity.handler.removeCallbacks(this);

        if ( imageListener.splashAdCallback.activity.skipText.getVisibility() == View.VISIBLE && imageListener.splashAdCallback.activity.skipCountdown > 0) {

            // The post-decrement formats the current value and then lowers it: starting from 5,
            // the label reads 5, 4, 3, 2, 1, and the sixth run sees 0 and opens the main page.
            imageListener.splashAdCallback.activity.skipText.setText(imageListener.splashAdCallback.activity.getResources().getString(R.string.app_launch_skip_format, imageListener.splashAdCallback.activity.skipCountdown--));
            imageListener.splashAdCallback.activity.handler.postDelayed(this, 1000);

        } else {
            imageListener.splashAdCallback.activity.openMainPage(null);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

}
