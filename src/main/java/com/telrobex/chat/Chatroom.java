/*
 * A serializable holder pairing a group string with a room string.
 */
package com.telrobex.chat;

import java.io.Serializable;

public class Chatroom implements Serializable {
    public String group;
    public String room;
}
