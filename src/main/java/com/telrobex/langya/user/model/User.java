/*
 * User profile, session and account fields with helpers. The mobile helpers treat "0" as no
 * number. avatar() and nickname() prefer the temporary values when those are non-empty. The
 * trading checks need both the registration flag and a trading id.
 */
package com.telrobex.langya.user.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    /** 0-未绑定 */
    public final static int UNBIND_MOBILE     = 0;
    /** 1-已绑定 */
    public final static int BIND_MOBILE       = 1;

    /** 普通 */
    public final static int NORMAL      = 1;
    /** 大师 */
    public final static int MASTER      = 2;
    /** 老师 */
    public final static int TEACHER     = 3;
    /** 助理 */
    public final static int ASSISTANT   = 4;

    /** 普通等级 */
    public final static int LEVEL_NORMAL = 0;
    /** 精英等级 */
    public final static int LEVEL_VIP = 1;
    /** 荣耀等级 */
    public final static int LEVEL_HONOR = 2;

    /** 二级老师 */
    public final static int TEACHER_SECOND = 7;

    public int id;
    public String accessToken;
    /** 登录级别 */
    public int permission;
    /** 社区实际使用id */
    public String userId;


    public static class ThirdBind implements Serializable {

        public int qq;
        public int wechat;

    }

    public static class Match implements Serializable {
        /** 名次, 负数-未参赛 */
        public int rank;

    }

    /**
     * uid is a separate field from id and from userId.
     */
    public int uid;

    public String unionid; //微信应用id

    public String nickname; //昵称
    public String userRealName; //真实姓名

    public String mobile;
    public int role;
    /**
     * userRank is a String, while the LEVEL_ constants are ints.
     */
    public String userRank; // 用户等级  0:普通，1:精英，2:荣耀

    public String avatar;
    public List<String> tag; //标签

    /** 0-非新微信用户, 1-新微信用户 */
    public int thirdNew;
    public boolean nickStatus;
    public ThirdBind openAcc;

    /** 昵称/头像 是否审核中 */
    public int avatar_is_r;
    public int nickname_is_r;


    public String futuTradeId;

    public String wechat;
    public String wechat_nickname;

    public String userToken; // 论坛Token
    public int isJoinTradingMatch; // 大赛标志

    /**
     * Read together with idTrading in isTrading(); this flag alone is not enough.
     */
    public boolean isTradingRegistered; //大赛是否报名标志
    public String idTrading; // 大赛用户id

    public String avatarTemp;
    public String avatarTempTip;
    public String nickNameTemp;
    public String nickNameTempTip;
    public boolean isVip; //是否新主播云同步vip
    public boolean hasRooms; // 是否拥房间
    public boolean isBindingWechat; // 是否已绑定微信

    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", userRealName='" + userRealName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", role=" + role +
                ", avatar='" + avatar + '\'' +
                ", tag=" + tag +
                ", thirdNew=" + thirdNew +
                ", nickStatus=" + nickStatus +
                ", openAcc=" + openAcc +
                ", avatar_is_r=" + avatar_is_r +
                ", nickname_is_r=" + nickname_is_r +
                ", permission=" + permission +
                ", futuTradeId='" + futuTradeId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", wechat='" + wechat + '\'' +
                ", wechat_nickname='" + wechat_nickname + '\'' +
                ", userToken='" + userToken + '\'' +
                ", isJoinTradingMatch=" + isJoinTradingMatch +
                ", userRank='" + userRank + '\'' +
                ", isTradingRegistered=" + isTradingRegistered +
                ", idTrading='" + idTrading + '\'' +
                ", avatarTemp='" + avatarTemp + '\'' +
                ", avatarTempTip='" + avatarTempTip + '\'' +
                ", nickNameTemp='" + nickNameTemp + '\'' +
                ", nickNameTempTip='" + nickNameTempTip + '\'' +
                ", isVip=" + isVip +
                ", hasRooms=" + hasRooms +
                ", unionid='" + unionid + '\'' +
                ", isBindingWechat=" + isBindingWechat +
                '}';
    }

    /**
     * Returns the String userId, not the int id field.
     */
    public String getId() {
        return userId;
    }

    public boolean isTrading() {

        // Needs the registration flag and a non-empty idTrading. A null idTrading also gives
        // false.
        return isTradingRegistered && !TextUtils.isEmpty(idTrading);
    }

    public boolean isJoinTradingMatch() {

        // Requires isTrading() as well as a flag of 1, so the flag is ignored for users who are
        // not registered.
        return isTrading() && isJoinTradingMatch == 1;
    }

    /** 手机号(原始) */
    public String mobile() {

        // Turns "0" into "" and passes every other value through, null included.
        return TextUtils.equals(mobile, "0") ? "" : mobile;
    }

    /** 获取手机号(美化) */
    public static String mobile(String mobile) {

        // Null, empty and "0" all give null.
        if (TextUtils.isEmpty(mobile) || TextUtils.equals(mobile, "0")) return null;
        // Only 11-character values are masked, and any other length gives null.
        if (mobile.length() != 11) return null;
        // Keeps the first 3 and last 4 characters, so "12345678901" becomes "123****8901".
        return String.format("%s****%s", mobile.substring(0, 3), mobile.substring(7));
    }

    /** 微信头像 */
    public String avatar() {

        // The temporary avatar wins whenever it is non-empty, and avatar is the fallback.
        return TextUtils.isEmpty(avatarTemp) ? avatar : avatarTemp;
    }

    /** 微信昵称 */
    public String nickname() {

        // The temporary nickname wins whenever it is non-empty, and nickname is the fallback.
        return TextUtils.isEmpty(nickNameTemp) ? nickname : nickNameTemp;
    }

    /** 是否审核 */
    public boolean isExamine() {

        // True when either the avatar or the nickname review flag equals 1.
        if (avatar_is_r == 1 || nickname_is_r == 1) {

            return true;
        }

        return false;
    }

    /** 是否绑定手机号 */
    public boolean isMobile() {

        // A number counts as bound only when it is non-empty and not "0", the same cases mobile()
        // treats as no number.
        return !(TextUtils.isEmpty(mobile) || TextUtils.equals(mobile,"0"));
    }
}
