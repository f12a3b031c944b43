/*
 * Observes a splash-ad Plot for LaunchActivity. A failed request opens the main page with the
 * launch intent's data; an ad without an image URL opens it with no explicit URI. An ad with an
 * image makes the ad view visible and starts loading it, and the AdImageListener it creates takes
 * over the flow.
 */
package com.telrobex.langya.main.launcher;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.langya.main.model.Jumper;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.utils.LogUtils;

class SplashAdCallback extends Character<Jumper> {

    final LaunchActivity activity;

    SplashAdCallback(LaunchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorReceived(Throwable throwable) {
        LogUtils.logDefault( "请求广告 onFail throwable= %s" ,  throwable);
        activity.openMainPage(activity.getIntent().getData());
    }

    @Override
    public void onValueReceived(@NonNull Jumper jumper) {

        LogUtils.logDefault( "请求广告 onSuccess  jumper.image = %s", jumper.image );

        if(TextUtils.isEmpty( jumper.image )) {
            activity.openMainPage(null);
            return;
        }
        AdImageListener l = new AdImageListener(this, jumper);
        activity.adImage.setVisibility( View.VISIBLE );
        // The callback is attached before loadUrl, so the listener is in place when the load
        // result arrives.
        activity.adImage.setResourceCallback(l).setPlaceholder(0).loadUrl(jumper.image);
    }
}
