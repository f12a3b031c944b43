/*
 * Replay detail model made of a teacher list and the video now playing. Its getters read through
 * videoInfo, so callers need no null checks. When videoInfo is absent, each getter falls back to
 * null, false or PREVIEW. getSpeaker takes the nickname of the first teacher only.
 */
package com.telrobex.watch.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Watch implements Serializable {

    public static final int PREVIEW = 0x00;
    public static final int LIVE = 0x01;
    public static final int VOD = 0x02;

    /**
     * 讲师信息
     */
    public List<Teacher> teacher;
    /**
     * 回放信息
     */
    public Playing videoInfo;

    /**
     * 回放正在播放发的视频
     */
    public static class Playing implements Serializable {
        public int type;
        /**
         * (Integer) 视频类型（1：普通视频，2：音频）
         */
        public int videoType;

        public String vid;
        public String title;
        public String cover;
        public String desc;
        public String msg;
        public ShareInfo shareInfo;
        public String share;
        /**
         * 是否购买、打赏（0.免费 1.付费）
         */
        public int needBuy;
        /**
         * 具体vhallId
         */
        @SerializedName("pelvadorId")
        public String uri;

        public boolean isLock;
        // 是否需要输入试听密码
        public boolean lock;

        /**
         * needBuy 1 means paid, and 0 or any other value counts as free.
         */
        public boolean isPay() {
            return 1 == needBuy;
        }

    }

    /**
     * 回放视频对应的老师信息
     */
    public static class Teacher implements Serializable {

        public int userId;
        public String nickname;
        public String avatar;
        public String certificateNo;
        public String certificateDesc;

        public int auth;

        /**
         * Only auth == 1 returns true.
         */
        public boolean isAuth() {
            return 1 == auth;
        }
    }

    public String getCover() {
        return null != videoInfo ? videoInfo.cover : null;
    }

    public String getDesc() {
        return null != videoInfo ? videoInfo.desc : null;
    }

    public String getShare() {
        return null != videoInfo ? videoInfo.share : null;
    }

    public String getSpeaker() {
        // Returns null when the list is missing or empty.
        return null != teacher && !teacher.isEmpty() ? teacher.get(0).nickname : null;
    }

    public String getTitle() {
        return null != videoInfo ? videoInfo.title : null;
    }

    /**
     * Defaults to PREVIEW (0) when there is no videoInfo, so a missing video reads as a preview.
     */
    public int getType() {
        return null != videoInfo ? videoInfo.type : PREVIEW;
    }

    public String getUri() {
        return null != videoInfo ? videoInfo.uri : null;
    }

    public String getVid() {
        return null != videoInfo ? videoInfo.vid : null;
    }

    /**
     * Derived from needBuy through isPay(); the isLock field of Playing is not read here.
     */
    public boolean isLock() {
        return null != videoInfo ? videoInfo.isPay() : false;
    }

    /**
     * Reads the lock flag of Playing, and gives false when there is no videoInfo.
     */
    public boolean isNeedPassword() {
        if (null == videoInfo) return false;
        return videoInfo.lock;
    }

    /**
     * Does nothing when videoInfo is null, so the flag cannot be set before the video info is
     * present.
     */
    public void setNeedPassword(boolean needPassword) {
        if (null == videoInfo) return;
        videoInfo.lock = needPassword;
    }
}
