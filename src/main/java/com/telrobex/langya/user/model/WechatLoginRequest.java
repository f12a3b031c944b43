/*
 * Body of the WeChat login: the app id and the code that WeChat returned after authorisation.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class WechatLoginRequest implements Serializable {

    public String appId;
    public String code;

    public WechatLoginRequest(String appId, String code) {
        this.appId = appId;
        this.code = code;
    }
}
