/*
 * Non-cancellable loading dialog that plays a Lottie animation while shown and rewinds it to frame
 * 0 on dismiss, so the next show starts from the beginning.
 */
package com.telrobex.langya.user.login;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.dalrerio.xggj.R;

public class LoginLoading extends Panel {

    private LottieAnimationView animationView;

    public LoginLoading(@NonNull BaseActivity context) {
        super(context);
    }

    @Override
    public void dismiss() {
        animationView.cancelAnimation();
        animationView.setFrame(0);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_loading_layout);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

        animationView = findViewById(R.id.viewLottie);
    }

    @Override
    public void show() {
        // The animation starts after super.show, which lets onCreate find the view first.
        super.show();
        if (animationView != null) {
            animationView.playAnimation();
        }
    }
}
