/*
 * Serializable teacher profile: display fields, certificate number and description, and an integer
 * auth flag.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class InvestmentTeacherBean implements Serializable {

    public String nickname;
    public String userId;
    public String title;
    public String avatar;
    public String certificateNo;
    public String certificateDesc;
    public int auth;
}
