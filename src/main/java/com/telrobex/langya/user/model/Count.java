/*
 * Total unread count, read from the JSON field "unreadTotalNum".
 */
package com.telrobex.langya.user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Count implements Serializable {

    @SerializedName("unreadTotalNum")
    public int value;

}
