/*
 * Models one live-chat message. A static Show payload carries the content, sender, images, likes
 * and stock or course data, ResponseInfo holds the message being replied to, and operateType
 * carries a management action. Accessors on SolveChat read through show and return fallbacks such
 * as "", 0, -1 or null when show or a nested object is missing, so callers need not null-check.
 * getType lets a hidden chatStatus override operateType, and equals and hashCode build on that
 * derived type. getTime only returns a parsed timestamp after updateTime has been called with a
 * matching date format.
 */
package com.telrobex.chat.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

/* 直播聊天内容 */
public class SolveChat implements Serializable {
    /**
     * 自定义解析type
     */
    //定义附加type
    public int operateType;
    //默认类型
    public final static int OPERATE_DEFAULT = 0;
    //置顶
    public final static int OPERATE_TOP = 1;
    //取消置顶
    public final static int OPERATE_TOP_CANCEL = 2;
    //删除消息
    public final static int OPERATE_DEL = 3;
    //审核通过
    public final static int OPERATE_PASS = 4;
    //取消审核通过
    public final static int OPERATE_PASS_CANCEL = 5;
    //移入隐藏
    public final static int OPERATE_SECRET = 7;

    //是否自动回复
    public boolean autoReply;
    //消息内容、消息id、消息状态、消息图片、关联课程信息、股票信息
    public Show show;
    //回复信息
    public ResponseInfo responseInfo;

    /**
     * Returns show.delMessageId, or null when show is absent; the list itself may also be null.
     */
    public List<String> getDels() {
        return show != null ? show.delMessageId : null;
    }

    /**
     * The sender id here is the User's thirdId, not its userId; -1 stands for a missing show or
     * userInfo.
     */
    public int getUserId() {
        return show != null && show.userInfo != null ? show.userInfo.thirdId : -1;
    }

    /**
     * Static nested class, so it is built and deserialized without an enclosing SolveChat, unlike
     * ResponseInfo and the other inner classes below.
     */
    public static class Show implements Serializable {
        //聊天内容
        public String chatContent;
        //主键
        public String chatId;
        //聊天状态，7 表示隐藏
        public int chatStatus;
        //图片
        public Image image;
        //用户信息
        public User userInfo;
        //消息时间
        public String showTime;
        //被删除的消息id
        public List<String> delMessageId;
        /**
         * Like state for the message; getLikeStatus and setLikeStatus on SolveChat do nothing with
         * it when it is null.
         */
        public LikeInfo thumbArr;
        /**
         * Filled from showTime by SolveChat.updateTime and read back by getTime; it keeps whatever
         * value it was given until a parse succeeds.
         */
        public long updateTime;
        public String createTime;
        //多图信息
        public ImageMore imageMore;
        //关联课程信息
        public CourseInfo course;
        //消息id
        public String messageId;
        //是否有股票标签
        public boolean stockTag;
        //股票信息
        public StockInfo stockInfo;
        //是否允许的标记
        public int isAllow;
        //格式化后的时间
        public String showTimeFormatted;
        //通知消息类型
        public int noticeType;


        /**
         * Returns the original image object, or null when there is no image.
         */
        public ImageOrigin getImageOrigin() {
            return image != null ? image.origin : null;
        }

        /**
         * 获取图片
         */
        public String getImage() {
            // Both image and its origin must exist, otherwise "" is returned rather than null.
            if (image != null && null != image.origin) {
                return image.origin.url;
            }
            return "";
        }

    }

    /**
     * Returns thumbArr.thumbUp, or 0 when show or thumbArr is missing.
     */
    public int getLikeStatus() {
        if (show != null && show.thumbArr != null) {
            return show.thumbArr.thumbUp;
        }
        return 0;
    }

    /**
     * Sets the like flag and moves the count: type 1 adds one and any other value subtracts one,
     * floored at zero. Each call moves the count whatever thumbUp was before. For example,
     * thumbUpNum 5 with type 1 gives 6, and thumbUpNum 0 with type 0 stays 0 because of Math.max.
     */
    public void setLikeStatus(int type) {
        if (show != null && show.thumbArr != null) {
            show.thumbArr.thumbUp = type;
            show.thumbArr.thumbUpNum = Math.max(0, show.thumbArr.thumbUpNum + (type == 1 ? 1 : -1));
        }
    }

    /**
     * 获取聊天内容
     */
    public String getChatContent() {
        // Null and empty content both come back as "", so callers never see null here.
        if (show != null && !TextUtils.isEmpty(show.chatContent)) {
            return show.chatContent;
        }
        return "";
    }

    /**
     * 获取账号发布消息时间
     */
    public String getShowTime() {
        // Only a missing show yields ""; a present show with a null showTime returns null.
        return show != null ? show.showTime : "";
    }

    /**
     * As with getShowTime, a null chatId inside a present show is returned as null.
     */
    public String getChatId() {
        return show != null ? show.chatId : "";
    }

    /**
     * Unlike getChatId, a null or empty messageId is normalized to "".
     */
    public String getMessageId() {
        if (show != null && !TextUtils.isEmpty(show.messageId)) {
            return show.messageId;
        }
        return "";
    }

    /**
     * chatStatus 为 7 时视为隐藏，否则返回 operateType
     *
     * @return 0：正常 1: 置顶 2：取消置顶 3：删除 4：审核通过 5：取消审核通过 7:移入隐藏
     */
    public int getType() {
        // For example, chatStatus 7 with operateType 1 yields 7, and chatStatus 0 with operateType
        // 1 yields 1.
        return show != null && show.chatStatus == 7 ? OPERATE_SECRET : operateType;
    }

    //时间戳
    public long getTime() {
        // Returns 0 when show is missing, otherwise the stored updateTime.
        return show != null ? show.updateTime : 0;
    }

    // 根据 showTime 解析更新时间戳
    public void updateTime(SimpleDateFormat timeFormat) {
        // Any exception, such as one from a null show or showTime or from text the format cannot
        // parse, is caught and printed, and updateTime then keeps its old value.
        try {
            show.updateTime = timeFormat.parse(show.showTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the derived getType rather than operateType, so a hidden message (chatStatus 7) and
     * one with operateType 7 match on that value. Show and ResponseInfo do not override equals, so
     * show and responseInfo match only when they are the same objects or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SolveChat solveChat = (SolveChat) o;
        // show and responseInfo may be null, as for a message that is no reply.
        return getType() == solveChat.getType() &&
                autoReply == solveChat.autoReply &&
                Objects.equals(show, solveChat.show) &&
                Objects.equals(responseInfo, solveChat.responseInfo);
    }

    /**
     * Hashes the same four values that equals compares, so equal chats get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(show, responseInfo, getType(), autoReply);
    }

    /**
     * Inner class, so each instance holds a reference to an enclosing SolveChat, which Java
     * serialization writes out along with it.
     */
    public class ResponseInfo implements Serializable {
        public String chatContent;
        public String chatId;
        //回复用户信息
        public User userInfo;
        public Image image;

        /**
         * Returns "" unless both image and image.origin are present.
         */
        public String getImage() {
            if (image == null || image.origin == null) {
                return "";
            }
            return image.origin.url;
        }

        /**
         * Returns "" when no user is attached; otherwise it returns the nickname, which may be
         * null.
         */
        public String getResponseUser() {
            if (userInfo == null) {
                return "";
            }
            return userInfo.nickname;

        }
    }

    /**
     * Read and updated through SolveChat.getLikeStatus and setLikeStatus: thumbUp is the flag, and
     * thumbUpNum is the count that setLikeStatus keeps at zero or above.
     */
    public class LikeInfo implements Serializable {
        public int thumbUp;
        public int thumbUpNum;
    }

    public class StockInfo implements Serializable {
        public String stockName;
        //股票代码
        public String symbol;
        public int timeStatus;
        //发生时间
        public String createdAt;
    }

    public class CourseInfo implements Serializable {
        public String materialId;
        public String materialName;
        public String materialBrief;
        public String coverLink;
        public String courseName;
        public String courseLevel;
        public String link;
    }

    /**
     * Holds a list of origins for several images, separate from Show.image, and has no accessor
     * here.
     */
    public class ImageMore implements Serializable {
        //原始图
        public List<ImageOrigin> origin;
    }
}
