/*
 * Holds a user account and profile: ids, nickname, avatar, roles and levels, pending avatar and
 * nickname applications, login fields and status flags. A few fields have getters and setters, and
 * the rest are public and used directly.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Two separate ids: getUserId returns userId, while SolveChat.getUserId reads thirdId.
     */
    public int userId, thirdId;
    public String nickname, avatar;
    //角色
    public int role;
    // 用户等级
    public int userLevel;
    /**聊天禁言状态 */
    public int detail;
    public int serviceToast;
    //用户头像申请
    public Apply userHeadApply;
    //用户昵称申请
    public Apply userNickApply;
    public AceInfo aceInfo;
    public int userRole;
    public IconsBean icons;
    public String token;
    public String username;
    public String password;
    public int auth;
    public int membershipLevel;
    /**会员分数*/
    public int score;
    /**会员等级过期时间*/
    public long levelExpire;
    public int isSubscribed;
    public int smsStatus, subService, socketLog;
    /**直播间内用户等级 */
    public int liveLevel;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * 老师描述
     */
    public String getAceDesc() {
        // Returns "" when aceInfo is missing, otherwise aceInfo.aceDesc as stored.
        return aceInfo == null ? "" : aceInfo.aceDesc;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Apply getUserHeadApply() {
        return userHeadApply;
    }

    public void setUserHeadApply(Apply userHeadApply) {
        this.userHeadApply = userHeadApply;
    }

    public Apply getUserNickApply() {
        return userNickApply;
    }

    public void setUserNickApply(Apply userNickApply) {
        this.userNickApply = userNickApply;
    }

    /**
     * A getter with no matching setter; thirdId is still public and can be written directly.
     */
    public int getThirdId() {
        return thirdId;
    }
}
