/*
 * Serializable holder for the id and name of a group within a room.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

/**
 * 房间下的一个群组。
 */
public class Group implements Serializable {
    public String id;
    public String name;
}
