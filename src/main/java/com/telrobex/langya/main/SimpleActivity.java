/*
 * Shows the news feed fragment under the app name, with two views whose tap leaves for
 * LaunchActivity.
 */
package com.telrobex.langya.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalrerio.xggj.R;
import com.telrobex.information.FlashNewsFragment;
import com.telrobex.langya.databinding.AppMainActivitySimpleBinding;
import com.telrobex.langya.main.launcher.LaunchActivity;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * The simple mode for a user who has not agreed to the privacy policy: the public news feed only.
 * Its action opens the launch screen again, where the policy can be agreed to.
 */
public class SimpleActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMainActivitySimpleBinding binding = AppMainActivitySimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textTitle.setText(R.string.app_name);

        // finish() closes this screen, so going back from the launch screen does not return to
        // simple mode.
        View.OnClickListener agree = v -> {
            startActivity(new Intent(this, LaunchActivity.class));
            finish();
        };
        binding.actionView.setOnClickListener(agree);
        binding.bottomView.setOnClickListener(agree);

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentLayout, new FlashNewsFragment())
                    .commit();
        }
    }
}
