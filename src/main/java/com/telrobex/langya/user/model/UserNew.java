/*
 * A smaller user record with uid, nickname, a long wechat value, token, mobile, avatar and tags.
 * Its toString prints only uid and tag, labelled "User".
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 * 新接口
 */

public class UserNew implements Serializable {

    public int uid;
    public String nickname; //昵称
    public long wechat;
    public String accessToken;
    public String mobile;
    public String avatar;
    public List<String> tag; //标签

    @Override
    public String toString() {
        return "User{" +
                "uid=" + uid +
                ", tag=" + tag +
                '}';
    }

}
