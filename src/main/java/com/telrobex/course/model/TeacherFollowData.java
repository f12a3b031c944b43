/*
 * Serializable list of followed-teacher entries, each with int auth and follow flags, avatar, user
 * id, certificate fields, nickname and title.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class TeacherFollowData implements Serializable {

    public List<TeacherInfo> list;

    public class TeacherInfo implements Serializable {

        public int auth;
        public int isFollow;
        public String avatar;
        public String userId;
        public String certificateDesc;
        public String certificateNo;
        public String nickname;
        public String title;
    }
}
