/*
 * Serializable chat message with accessors for most fields; link and chatContent are also public
 * fields that can be written directly. chatTo holds another FeedShow, so one message can nest
 * another, and that nested message can nest a further one until a chatTo is null.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class FeedShow implements Serializable {

    public String link;

    /**
     * Private, so outside code reads it only through getChatId, unlike the public link and
     * chatContent.
     */
    private int chatId;
    public String chatContent;
    private String showTime;
    private int chatStatus;
    private User user;
    /**
     * Serialising a message also serialises this nested message and any chain below it.
     */
    private FeedShow chatTo;

    public String getChatContent() {
        return chatContent;
    }

    public int getChatId() {
        return chatId;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public FeedShow getChatTo() {
        return chatTo;
    }

    public String getShowTime() {
        return showTime;
    }

    public User getUser() {
        return user;
    }


    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setChatTo(FeedShow chatTo) {
        this.chatTo = chatTo;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
