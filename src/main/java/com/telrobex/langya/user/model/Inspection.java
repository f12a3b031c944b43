/*
 * Existence check result. is() is true only when isExist equals EXIST (1).
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class Inspection implements Serializable {

    public static final int EXIST = 1;

    public int isExist;

    public String nickname;

    public boolean is() {
        return isExist == EXIST;
    }

}
