/*
 * A screen for changing the nickname: a text field filled from the intent extra, a clear button,
 * and a save button. Save trims the text and drops blank input. It then sends the name through the
 * UserCondition view model and watches the HttpResult it gets back. On success it posts a
 * UserInfoChangedEvent on the default EventBus and closes. On failure it shows the server's
 * message in a toast.
 */
package com.telrobex.langya.user.profile;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrerio.xggj.R;
import com.telrobex.langya.common.event.UserInfoChangedEvent;
import com.telrobex.langya.databinding.ActivityModifyNickNameBinding;
import com.telrobex.langya.user.UserCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.notify.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the nickname. The new name goes to review on the server; the profile is loaded again once
 * it is accepted.
 */
public class ModifyNickNameActivity extends BaseActivity {

    /**
     * Key of the extra that holds the current nickname. Without it, getStringExtra gives null and
     * the field starts empty.
     */
    public static final String TAG_NICK_NAME = "tag_nick_name";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModifyNickNameBinding binding = ActivityModifyNickNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBarWithTool(binding.toolView);
        binding.etNickName.setText(getIntent().getStringExtra(TAG_NICK_NAME));
        binding.ivClear.setOnClickListener(v -> binding.etNickName.setText(null));
        // Fetched once in onCreate, and every save tap reuses it.
        UserCondition condition = ArchitectureUtil.getActivityViewModel(this, UserCondition.class);
        binding.tvSave.setOnClickListener(v -> {
            // Trimming means "  Bob " is sent as "Bob". Input of spaces alone becomes "" and is
            // stopped by the next check.
            String nickname = binding.etNickName.getText() == null ? "" : binding.etNickName.getText().toString().trim();
            // Blank input ends here silently: no request and no message.
            if (TextUtils.isEmpty(nickname)) {
                return;
            }
            // Each tap calls updateNickname again and registers a new observer bound to this
            // activity.
            condition.updateNickname(nickname).observeCharacter(this, new Character<HttpResult<Object>>() {
                @Override
                public void onValueReceived(@NonNull HttpResult<Object> result) {
                    if (result.isSuccess()) {
                        // Posted before finish so that subscribers learn of the new name while
                        // this screen closes.
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                        finish();
                    } else {
                        // The server's message is shown as it came, and the screen stays open for
                        // another try.
                        ToastUtils.showToast(ModifyNickNameActivity.this, result.message);
                    }
                }
            });
        });
    }
}
