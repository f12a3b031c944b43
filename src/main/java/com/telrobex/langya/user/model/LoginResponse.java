/*
 * Session answer of a login; it can also be built through the constructor. Only the token is
 * readable, and the other fields are kept without getters.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    private String userId;
    private String shortUserCode;
    private String mobile;
    private String nickname;
    private String token;

    public LoginResponse(String userId, String shortUserCode, String mobile, String nickname, String token) {
        this.userId = userId;
        this.shortUserCode = shortUserCode;
        this.mobile = mobile;
        this.nickname = nickname;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
