/*
 * The screen reads the number from the locally stored session and opens the bind screen for a
 * result when the user taps the change label. onActivityResult accepts the answer only when three
 * things hold: the request code matches, the result is RESULT_OK and the data carries the bind
 * screen's success code. Only then does it post the event on the default EventBus and close. Any
 * other answer keeps the screen open and posts nothing.
 */
package com.telrobex.langya.user.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telrobex.langya.common.event.MobileBindEvent;
import com.telrobex.langya.databinding.ActivityExchangePhoneBinding;
import com.telrobex.langya.user.UserIntents;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.common.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the bound mobile number and changes it through the bind screen; a change is announced
 * with a MobileBindEvent.
 */
public class ExchangePhoneActivity extends BaseActivity {

    /**
     * Ties the bind screen's answer back to onActivityResult; answers with any other request code
     * are ignored there.
     */
    private static final int REQUEST_BIND = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExchangePhoneBinding binding = ActivityExchangePhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBarWithTool(binding.viewTool);
        // The shown number is derived from the stored access token through User.mobile; no request
        // is made here, so it reflects the session as last stored.
        binding.tvMobile.setText(User.mobile(LocalUser.getInstance().getAccessToken()));
        binding.tvExchangeMobile.setOnClickListener(v ->
                startActivityForResult(UserIntents.createBindPhoneIntent(this), REQUEST_BIND));
        // The account API has no unbinding; the number can only be exchanged.
        binding.tvUnbindMobile.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bind screen answers RESULT_OK on back as well; only BIND_RESULT "1" is a new number.
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK && data != null
                && BindIphoneActivity.RESULT_OK_CODE.equals(data.getStringExtra(BindIphoneActivity.EXTRA_BIND_RESULT))) {
            EventBus.getDefault().post(new MobileBindEvent(false));
            finish();
        }
    }
}
