/*
 * Serializable user summary: an int auth flag, a numeric user id and a nickname.
 */
package com.telrobex.course.model;

import java.io.Serializable;

public class CourseUserBean implements Serializable {

    public int auth;
    public int userId;
    public String nickname;

}
