/*
 * Serializable user record nested inside comments, with profile fields, an icon pair and a
 * service-status object.
 */
package com.telrobex.comment.model;

import java.io.Serializable;

public class UserBean implements Serializable {

    public int userId;
    public int auth;
    public String name;
    public String nickname;
    public int userRole;
    public String avatar;
    public int detail;
    public int userLevel;
    public String desc;
    public ServiceBean service;
    public IconsBean icons;

    /**
     * This is an inner, non-static class, so an instance can only be created through an enclosing
     * UserBean.
     */
    public class ServiceBean implements Serializable {
        /**
         * isSubscribed : 0
         * subService : 0
         * serviceToast : 0
         */

        public int isSubscribed;
        public int subService;
        public int serviceToast;
    }
}
