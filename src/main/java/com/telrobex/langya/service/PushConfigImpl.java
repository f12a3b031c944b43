/*
 * Hands the push module the app's alias, icons and target activity, and reports the device through
 * LocalUser when the connection comes up.
 */
package com.telrobex.langya.service;

import com.dalrerio.xggj.R;
import com.telrobex.langya.common.persistence.UserPreferences;
import com.telrobex.langya.main.launcher.LaunchActivity;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.push.PushConfig;

/**
 * The app's side of the push: the user id as the alias, the device reported once the push is
 * connected, and the launch screen opening a tapped message's link.
 */
public class PushConfigImpl implements PushConfig {

    @Override
    public void onConnected() {
        LocalUser.getInstance().uploadDeviceInfo();
    }

    @Override
    public String getAlias() {
        LocalUser user = LocalUser.getInstance();
        // A signed-out user has no alias: null is returned instead of a stored user id.
        return user.isTokenValid() ? UserPreferences.getInstance().getUserId() : null;
    }

    @Override
    public Class getActivityClass() {
        // A tapped message opens LaunchActivity.
        return LaunchActivity.class;
    }

    @Override
    public int getSmallIconResId() {
        // The same icon serves as both the small and the large icon.
        return R.mipmap.shell_push_icon;
    }

    @Override
    public int getLargeIconResId() {
        return R.mipmap.shell_push_icon;
    }
}
