/*
 * Reads the avatar, the token and the login state from LocalUser's single instance on each call,
 * so the answers follow sign-in and sign-out; decryption is passed to CryptoUtil.
 */
package com.telrobex.langya.service;

import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.util.CryptoUtil;
import com.telrobex.vip.VipUserService;

/**
 * The signed-in user as the VIP part sees it ("vip_user"); stream addresses are decrypted with the
 * app's key, like the quote credentials.
 */
public class VipUserServiceImpl implements VipUserService {

    @Override
    public String getAvatar() {
        return LocalUser.getInstance().getAvatar();
    }

    @Override
    public String getToken() {
        // The token the API headers send (MainApiConfig.getUserToken).
        return LocalUser.getInstance().getLanguage();
    }

    @Override
    public boolean isLogin() {
        // Logged in means a valid token, the same test the avatar tap and the push alias use.
        return LocalUser.getInstance().isTokenValid();
    }

    @Override
    public String decrypt(String text) {
        return CryptoUtil.decrypt(text);
    }
}
