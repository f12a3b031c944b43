/*
 * User profile with id, avatar and nickname; isAuth is true only when auth equals 1.
 */
package com.telrobex.langya.main.model;

import java.io.Serializable;

public class User implements Serializable {

    public String userId;
    public String avatar;
    public String nickname;
    public int auth;

    public boolean isAuth() {
        return auth == 1;
    }
}
