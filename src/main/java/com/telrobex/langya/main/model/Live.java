/*
 * Live room summary with an optional host user; the getters return null or false when userInfo is
 * missing.
 */
package com.telrobex.langya.main.model;

import java.io.Serializable;

public class Live implements Serializable {

    public String roomId;
    public String title;
    public String cover;
    public String content;
    public String roomLink;
    public User userInfo;

    public String getAvatar() {
        return userInfo != null ? userInfo.avatar : null;
    }

    public String getMaster() {
        return userInfo != null ? userInfo.nickname : null;
    }

    /**
     * Authenticated means auth equals 1, the same rule as User.isAuth.
     */
    public boolean isAuth() {
        return userInfo != null && userInfo.auth == 1;
    }
}
