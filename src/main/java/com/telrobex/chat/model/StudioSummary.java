/*
 * Describes a live room: its id, type, status, name, description, logo, license, subscription flag
 * and message count, plus a public VIP flag and config object. Most fields are package-private and
 * reached through getters and setters, while isVip and roomConfig are public with no accessors.
 * Two summaries are equal when their roomIds match.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

/* 房间摘要信息 */
public class StudioSummary implements Serializable {
    //直播间id
    int roomId;
    //房间策略名称
    String roomStrategyName;
    //是否为VIP
    public boolean isVip;

    /**
     * 房间配置信息
     */
    public LiveRoomConfig roomConfig;
    /**
     * 直播间类型
     */
    int roomType;
    //消息数量
    int messageNum;
    //交易所ID
    int bourseId;
    //是否订阅
    int isSub;
    //房间logo
    String roomImageHead;
    //房间名称
    String roomName;
    //房间描述
    String roomDesc;
    //房间状态
    int roomStatus;
    //房间许可证
    String roomLicense;
    /**
     * An int flag kept as stored; getIsAllow and setIsAllow pass it through unchanged.
     */
    int isAllow;
    // 是否有文件
    int file;

    /**
     * Only roomId is compared, so summaries with different names or status still match. A
     * non-StudioSummary or null argument returns false through Object.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof StudioSummary) {
            return ((StudioSummary) o).getRoomId() == getRoomId();
        }
        return super.equals(o);
    }

    public int getRoomId() {
        return roomId;
    }

    /**
     * Since roomId is the equality key, setting it changes which summaries this one equals.
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomStrategyName() {
        return roomStrategyName;
    }

    public void setRoomStrategyName(String roomStrategyName) {
        this.roomStrategyName = roomStrategyName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public int getBourseId() {
        return bourseId;
    }

    public void setBourseId(int bourseId) {
        this.bourseId = bourseId;
    }

    /**
     * isSub is an int, not a boolean; this class passes any value through.
     */
    public int getIsSub() {
        return isSub;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    public String getRoomImageHead() {
        return roomImageHead;
    }

    public void setRoomImageHead(String roomImageHead) {
        this.roomImageHead = roomImageHead;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getRoomLicense() {
        return roomLicense;
    }

    public void setRoomLicense(String roomLicense) {
        this.roomLicense = roomLicense;
    }

    public int getIsAllow() {
        return isAllow;
    }

    public void setIsAllow(int isAllow) {
        this.isAllow = isAllow;
    }

    /**
     * file is an int flag, returned as stored.
     */
    public int getFile() {
        return file;
    }

    public void setFile(int file) {
        this.file = file;
    }
}
