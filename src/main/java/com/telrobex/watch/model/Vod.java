/*
 * Gson-mapped replay video entry that maps vid to id and roomId to idRoom, with value equality
 * over its identity and display fields.
 */
package com.telrobex.watch.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Vod implements Serializable {

    public String ptime;
    public String desc;
    public String msg;
    public String title;
    public String share;
    public String shareTitle;
    public String shareDesc;

    /**
     * 视频 id
     */
    @SerializedName("vid")
    public String id;

    @SerializedName("roomId")
    public String idRoom;

    /**
     * pelvador
     */
    public String uri;
    public int top;

    public boolean isLock;
    public boolean lock;

    @SerializedName("imgUrl")
    public String cover;

    /**
     * top is an int flag, and only the value 1 counts as true.
     */
    public boolean isTop() {
        return 1 == top;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Vod model = (Vod) obj;
        // TextUtils.equals treats two nulls as equal, so missing fields still compare. ptime, msg,
        // shareTitle, shareDesc, top and lock take no part in equality.
        return TextUtils.equals(uri, model.uri)
                && TextUtils.equals(id, model.id)
                && TextUtils.equals(idRoom, model.idRoom)
                && TextUtils.equals(title, model.title)
                && TextUtils.equals(desc, model.desc)
                && TextUtils.equals(share, model.share)
                && TextUtils.equals(cover, model.cover)
                && isLock == model.isLock;
    }

    @Override
    public int hashCode() {
        // Hashes only some of the fields that equals compares, leaving out id and idRoom. Equal
        // objects still get equal hashes.
        return Objects.hash(uri, title, desc, share, cover, isLock);
    }


}
