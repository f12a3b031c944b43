/*
 * Body of a WeChat logoff request, with a platform name and a random token, both sent as given.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class WechatLogoffRequest implements Serializable {

    public String platform;
    public String randomToken;

    public WechatLogoffRequest(String platform, String randomToken) {
        this.platform = platform;
        this.randomToken = randomToken;
    }
}
