/*
 * The WeChat account linked to a profile: its union id, open id and nickname, all read-only.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class WxUserInfo implements Serializable {

    private String unionId;
    private String openId;
    private String nickname;

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }
}
