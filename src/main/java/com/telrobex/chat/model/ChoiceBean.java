/*
 * Serializable feed record with numeric ids, long and string times, and nested room and show
 * objects for its content.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

/**
 * 精选推荐的Bean
 */

public class ChoiceBean implements Serializable{

    public int feedId;
    public int otype;
    public int op;
    public int oid;
    public String uid;
    public long updateTime;
    public String showTime;
    public ChoiceRoomBean room;
    public ChoiceShowBean show;
    public String createTime;
}
