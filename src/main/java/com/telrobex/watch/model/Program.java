/*
 * Gson-mapped program entry in which the annotated fields read differently named JSON keys, such
 * as roomId into id and imgUrl into cover.
 */
package com.telrobex.watch.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Program implements Serializable {

    @SerializedName("roomId")
    public String id;
    public String title;
    public String desc;
    @SerializedName("imgUrl")
    public String cover;
    @SerializedName("ptime")
    public String time;
    @SerializedName("ptimeStamp")
    public long timestamp;
    public int type;
    public String vid;
    public boolean isTop;
    @SerializedName("roomLink")
    public String link;
    public int playNumber;

    /**
     * Returns the play count as plain text with no formatting, so 1200 becomes "1200".
     */
    public String getPlayNumber() {
        return String.valueOf(playNumber);
    }
}
