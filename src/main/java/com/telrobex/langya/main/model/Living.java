/*
 * Live status with an optional room that holds the current program; the getters walk that chain
 * and substitute null or "0" when a link in it is missing.
 */
package com.telrobex.langya.main.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Living implements Serializable {

    public Studio roomInfo;

    //living status
    public int living;

    public static class Studio implements Serializable {
        public String id;
        public String pelvador;
        public Program livingProg;
        public String backgroupImgUrl;
        public String onlineNum;

    }
    public static class Program implements Serializable {
        public String actName;
        public String actTeacherName;

        /**
         * Joins the two names as "A-B" only when both are non-empty; otherwise returns actName,
         * which may itself be empty or null.
         */
        public String getTitle() {
            return !TextUtils.isEmpty(actName) && !TextUtils.isEmpty(actTeacherName)
                ? String.format("%s-%s", actName, actTeacherName)
                : actName;
        }
    }

    public String getCover() {
        return roomInfo != null ? roomInfo.backgroupImgUrl : null;
    }

    /**
     * Only the value 1 counts as live.
     */
    public boolean isLiving() {
        return living == 1;
    }

    /**
     * Returns "0" when the room is missing or its count is empty, so the result is never null.
     */
    public String getNum() {
        return roomInfo == null ? "0" : !TextUtils.isEmpty(roomInfo.onlineNum) ? roomInfo.onlineNum : "0";
    }

    public String getTitle() {
        return roomInfo != null && roomInfo.livingProg != null ? roomInfo.livingProg.getTitle() : null;
    }

}
