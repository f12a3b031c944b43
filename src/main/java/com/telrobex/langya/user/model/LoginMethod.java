/*
 * Five type codes, 0 to 4, declared next to one login option's type, display texts, extra and
 * action strings.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class LoginMethod implements Serializable {

    public static final int WECHAT_PROGRAM  = 0;
    public static final int WECHAT          = 1;
    public static final int MOBILE_MINE     = 2;
    public static final int MOBILE          = 3;
    public static final int VERIFICATION_CODE = 4;

    public int type;
    public String name;
    public String desc;
    public String extra;
    public String action;

}
