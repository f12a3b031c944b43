/*
 * Serializable response bean holding one account record: profile fields, temporary nickname and
 * avatar fields with tips, an open-account holder and WeChat user details.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class UserResponse implements Serializable{

    public AccountBean account;

    /**
     * Nested beans also implement Serializable because Java serialization of the outer object
     * fails if any reachable non-null field object is not serializable.
     */
    public static class AccountBean implements Serializable{

        public String nickname;
        public int hasRooms;
        public int isVip;
        public String nickNameTemp;
        public String nickNameTempTip;
        public String avatar;
        public String avatarTemp;
        public String avatarTempTip;
        public String mobile;
        public String username;
        public int userId;
        public String Token;
        public String userRealName;
        public OpenAccountBean openAccount;
        public WxInfoBean wxInfo;
    }

    public static class OpenAccountBean implements Serializable{

        public String wechat;
    }

    public static class WxInfoBean implements Serializable{

        public String openid;
        public String nickname;
        public int sex;
        public String language;
        /**
         * Typed as Object, so callers must check the runtime type before use.
         */
        public Object city;
        public Object province;
        public Object country;
        public String headimgurl;
        public Object privilege;
        public Object remark;
        public Object groupid;
        public Object subscribe;
        public String unionid;
    }
}
