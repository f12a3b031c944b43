/*
 * One message mapped by Gson: its id comes from "messageId" and its payload of type T from
 * "contents". isRead() is true only for 1.
 */
package com.telrobex.langya.user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message<T> implements Serializable {

    @SerializedName("messageId")
    public String id;

    public int isRead;

    @SerializedName("contents")
    public T data;

    public boolean isRead() {

        return isRead == 1;
    }

    public T getData() {
        return data;
    }
}
