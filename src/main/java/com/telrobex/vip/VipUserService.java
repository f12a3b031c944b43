/*
 * Answers the VIP code's questions about the current user, including decrypting encrypted stream
 * addresses.
 */
package com.telrobex.vip;

/**
 * The signed-in user as the VIP part sees it, registered under "vip_user".
 */
public interface VipUserService {

    String getAvatar();

    String getToken();

    boolean isLogin();

    /**
     * Decrypts a stream address the server sends encrypted.
     */
    String decrypt(String text);
}
