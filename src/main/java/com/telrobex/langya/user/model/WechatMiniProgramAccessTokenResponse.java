/*
 * Answer carrying the access token for the mini-program login.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class WechatMiniProgramAccessTokenResponse implements Serializable {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
