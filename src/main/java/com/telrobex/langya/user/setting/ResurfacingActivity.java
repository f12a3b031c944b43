/*
 * A screen with two options, light and dark. A tap goes to choose, which ignores the mode already
 * active. Otherwise choose saves the choice in NightModeSettings and then applies it through
 * setNight. The check marks are drawn only by showChoice, from isNight, when onCreate runs.
 */
package com.telrobex.langya.user.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telrobex.langya.databinding.ActivitySettingResurfacingBinding;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * Chooses the light or the dark appearance of the app. The choice applies at once and is kept for
 * the screens and for the chat rooms.
 */
public class ResurfacingActivity extends BaseActivity {

    private ActivitySettingResurfacingBinding binding;

    @Override
    protected boolean isUIModeSwitchEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingResurfacingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBarWithTool(binding.toolView);
        binding.clWhite.setOnClickListener(v -> choose(false));
        binding.clBlack.setOnClickListener(v -> choose(true));
        // showChoice runs only here, and choose does not call it. The marks therefore follow a new
        // mode only when onCreate runs again.
        showChoice();
    }

    private void choose(boolean night) {
        // A tap on the option already active does nothing: nothing is saved or applied.
        if (night == isNight()) {
            return;
        }
        // The choice is saved before setNight applies it.
        NightModeSettings.getInstance().setNightMode(night);
        setNight(night);
    }

    private void showChoice() {
        boolean night = isNight();
        binding.blackCheckedView.setVisibility(night ? View.VISIBLE : View.GONE);
        binding.whiteCheckedView.setVisibility(night ? View.GONE : View.VISIBLE);
    }
}
