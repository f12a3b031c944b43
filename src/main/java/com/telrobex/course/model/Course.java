/*
 * Serializable course description: Info carries id, cover, name, brief, teacher and payment flag,
 * and the chapter list, tabs and share data sit beside it. getId and getCover read through info
 * and return null when info is absent, so callers need not check info first.
 */
package com.telrobex.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {

    public Info info;

    /**
     * The JSON key is "course" while the field is named list, so renaming the field leaves the
     * parsed key unchanged.
     */
    @SerializedName("course")
    public List<Chapter> list;

    public List<Tab> tab;

    public Share shareInfo;

    public String getId() {
        if (info != null) {
            return info.courseId;
        }
        return null;
    }

    public String getCover() {
        if(info != null){
            return info.coverLink;
        }
        return null;
    }

    public static class Info implements Serializable {

        public String courseId;

        public String coverLink;

        public String name;

        public String brief;

        public Teacher user;

        public int needPaid;
        public String toastContent;

        /**
         * True only when needPaid is exactly 1; 0, 2 or any other value gives false.
         */
        public boolean isPay() {
            return needPaid == 1;
        }
    }

    public static class Teacher implements Serializable
    {

        public String userId;
        public String title;
        public String nickname;
        public String avatar;
        public String certificateNo;
        public int auth; // 是否认证
        /**
         * Only an auth value of exactly 1 returns true; any other number returns false.
         */
        public boolean isAuth(){
            return auth == 1;
        }
    }

    public static class Tab implements Serializable
    {
        public String tabType;

        public String tabName;
    }

    public static class Share implements Serializable{

        public String title;

        public String link;

        public String desc;

        public String imgUrl;
    }
}
