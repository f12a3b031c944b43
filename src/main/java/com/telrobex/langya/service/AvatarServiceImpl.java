/*
 * Supplies AvatarView with the current user's avatar URL as LocalUser changes, fixed drawable and
 * dimension resources, and the target of a tap.
 */
package com.telrobex.langya.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dalrerio.xggj.R;
import com.telrobex.langya.user.UserIntents;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.library.widget.AvatarView;

/**
 * The user's avatar for AvatarView: the stored user's picture, and a tap that opens the profile,
 * or the login while logged out.
 */
public class AvatarServiceImpl implements AvatarView.AvatarService {

    @Override
    public void observeUrl(LifecycleOwner owner, Observer<String> observer) {
        // A null user sends null to the observer instead of skipping the update.
        LocalUser.getInstance().observeUser(owner, user -> observer.onChanged(user != null ? user.avatar() : null));
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.shell_avatar_background;
    }

    @Override
    public int getPlaceholderRes() {
        // The same default picture serves while loading and after a failed load.
        return R.mipmap.app_user_avatar_default;
    }

    @Override
    public int getErrorRes() {
        return R.mipmap.app_user_avatar_default;
    }

    @Override
    public int getPaddingRes() {
        return R.dimen.shell_avatar_padding;
    }

    @Override
    public void onAvatarClick(Context context) {
        // A valid token opens the profile; otherwise the login screen opens.
        context.startActivity(LocalUser.getInstance().isTokenValid()
                ? UserIntents.createProfileIntent(context) : UserIntents.createLoginIntent(context));
    }
}
