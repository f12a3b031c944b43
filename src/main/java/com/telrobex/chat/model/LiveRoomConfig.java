/*
 * Serializable set of five integer settings for a live room.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class LiveRoomConfig implements Serializable{

    public int strategy;
    public int talk;
    public int file;
    public int star;
    public int video;

}
