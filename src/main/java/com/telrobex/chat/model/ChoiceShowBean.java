/*
 * Serializable chat post nested in ChoiceBean: message text, image and link strings, author User,
 * timestamps and its own room summary.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class ChoiceShowBean implements Serializable{

    public int chatId;
    public String chatContent;
    public ChoiceRoomBean room;
    public String image;
    public String createdAt;
    public int chatStatus;
    public User user;
    public String showTime;
    public String link;
}
