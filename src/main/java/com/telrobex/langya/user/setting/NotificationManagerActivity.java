/*
 * A settings screen with a RecyclerView list, a row that opens this app's page in the system
 * settings, and a label for the system notification switch. The list's adapter is created with the
 * activity and attached in onCreate. The label is refreshed in onResume rather than onCreate, so
 * it follows any change the user makes in the system settings.
 */
package com.telrobex.langya.user.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrerio.xggj.R;
import com.telrobex.langya.databinding.ActivityNotificationManagerBinding;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * The notification settings: whether the system lets the app notify, with the way to the
 * system's settings for it, and the app's subscriptions.
 */
public class NotificationManagerActivity extends BaseActivity {

    private ActivityNotificationManagerBinding binding;
    /**
     * Created with the activity and attached in onCreate; nothing in this class fills it.
     */
    private final NotificationManagerAdapter adapter = new NotificationManagerAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBarWithTool(binding.toolView);
        binding.rvNotification.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNotification.setAdapter(adapter);
        binding.layoutPermissionManage.setOnClickListener(v -> {
            // The "package:" plus package-name uri makes the app-details action open this app's
            // own page, where its notifications can be switched.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, because the user may come back from the system page with the
        // switch changed.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding.tvNoticeStatus.setText(enabled ? R.string.user_notification_enabled : R.string.user_notification_disabled);
    }
}
