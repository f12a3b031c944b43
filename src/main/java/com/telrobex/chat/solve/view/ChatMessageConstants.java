/*
 * View-type integers that OnlineViewHolderFactory returns from getItemType and switches on in
 * createViewHolder, plus string tags and two accessors for implementers.
 */
package com.telrobex.chat.solve.view;

import java.util.HashMap;

/**
 * 聊天消息常量
 */
public interface ChatMessageConstants {

    int TYPE_ERROR = -2;

    int TYPE_AUTO_REPLY = -1;

    int TYPE_USER = 0;

    int TYPE_TEACHER = 1;

    int TYPE_STOCK = 2;

    int TYPE_PEOPLE = 3;
    int TYPE_TEACHER_IMAGE = 101;

    /**
     * Types 16 to 22 have no case in OnlineViewHolderFactory.createViewHolder, so like TYPE_ERROR
     * they fall to the empty holder.
     */
    int TYPE_RESERVED_16 = 16;
    int TYPE_RESERVED_17 = 17;
    int TYPE_RESERVED_18 = 18;
    int TYPE_RESERVED_19 = 19;
    int TYPE_RESERVED_20 = 20;
    int TYPE_RESERVED_21 = 21;
    int TYPE_RESERVED_22 = 22;

    String TAG_TIME = "TIME";
    String TAG_USER = "USER";
    String TAG_TEXT = "TEXT";
    String TAG_IMAGE = "IMAGE";
    String TAG_COURSE = "COURSE";
    String TAG_REPLY = "REPLY";
    String TAG_LIKE = "LIKE";

    HashMap<Integer, String> getTypeLabels();

    boolean isEnabled();
}
