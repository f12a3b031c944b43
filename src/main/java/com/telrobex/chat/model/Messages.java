/*
 * Serializable list of Message rows paired with a privateSocketId string.
 */
package com.telrobex.chat.model;

import java.io.Serializable;
import java.util.List;

public class Messages implements Serializable{

    public String privateSocketId;
    public List<Message> list;

}
