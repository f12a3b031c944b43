/*
 * Reacts to the result of loading the splash ad image. When a drawable arrives, it shows the
 * footer, blank area, detail and skip controls, attaches their click listeners and starts the skip
 * countdown on the activity's handler. When none arrives, it posts a jump straight to the main
 * page. It keeps the SplashAdCallback (for the activity) and the Jumper (for the link), and every
 * listener and runnable it creates reads both back through it.
 */
package com.telrobex.langya.main.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.telrobex.langya.main.model.Jumper;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.utils.LogUtils;

class AdImageListener implements ImagerView.ResourceCallback {

    final SplashAdCallback splashAdCallback;
    final Jumper jumper;

    AdImageListener(SplashAdCallback splashAdCallback, Jumper jumper) {

        this.splashAdCallback = splashAdCallback;
        this.jumper = jumper;
    }

    @Override
    public boolean handleResource(Drawable drawable) {

        LogUtils.logDefault( "请求广告 onLoadResult drawable= %s", drawable );

        if (drawable != null) {

            splashAdCallback.activity.footerView.setVisibility(View.VISIBLE);
            splashAdCallback.activity.bottomBlankView.setVisibility(View.VISIBLE);
            splashAdCallback.activity.detailButton.setVisibility( View.VISIBLE );
            splashAdCallback.activity.detailButton.setOnClickListener( new AdClickListener(this));
            splashAdCallback.activity.skipButton.setVisibility(View.VISIBLE);
            splashAdCallback.activity.skipButton.setOnClickListener( new SkipClickListener(this));
            // Resets the shared counter before the first tick, so the skip label counts 5 down to
            // 1 over about five seconds and then leaves.
            splashAdCallback.activity.skipCountdown = 5;
            splashAdCallback.activity.handler.post( new CountdownRunnable(this));

            return false;
        }
        // With no drawable, none of the ad controls are shown; posting JumpRunnable runs the jump
        // after this callback has returned.
        splashAdCallback.activity.handler.post( new JumpRunnable(this));
        return false;
    }
}
