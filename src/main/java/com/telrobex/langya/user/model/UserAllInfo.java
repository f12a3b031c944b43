/*
 * Holds the profile as read, with getters only. Besides the plain fields it nests the WeChat
 * account details and the avatar and nickname changes still under review; either nested object may
 * be absent.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

/**
 * The whole profile; the mobile number comes encrypted.
 */
public class UserAllInfo implements Serializable {

    private String userId;
    /**
     * A number here, while LoginResponse keeps the short code as text.
     */
    private int shortUserCode;
    private String avatar;
    private String mobile;
    private String nickname;
    private String realName;
    private boolean vipStatus;
    private String unionId;
    /**
     * The flag is a separate field, so the binding state can be read without the nested WeChat
     * details.
     */
    private boolean bindingWechat;
    private WxUserInfo wxUserInfo;
    private UserUnderAuditInfo updateApply;

    public String getUserId() {
        return userId;
    }

    public int getShortUserCode() {
        return shortUserCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public boolean getVipStatus() {
        return vipStatus;
    }

    public String getUnionId() {
        return unionId;
    }

    public boolean isBindingWechat() {
        return bindingWechat;
    }

    public WxUserInfo getWxUserInfo() {
        return wxUserInfo;
    }

    public UserUnderAuditInfo getUpdateApply() {
        return updateApply;
    }
}
