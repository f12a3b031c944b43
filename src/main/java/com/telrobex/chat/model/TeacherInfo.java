/*
 * Wraps a teacher profile in a nested Information holder, reached through the teacher field.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class TeacherInfo implements Serializable {

    public Information teacher;

    public static class Information implements Serializable {
        public String userId;
        public String nickname;
        public String avatar;
        //老师认证状态
        public int auth;
        public String title;
        public String certificateDesc;
        public String certificateNo;
        public int isFollow;

        /**
         * True only when isFollow is exactly 1; 0, 2 or any other value reads as false.
         */
        public boolean getFollow() {
            return isFollow == 1;
        }
    }

}
