/*
 * Serializable list of SolveChat entries with a socket id. isAuth returns false only when
 * privateChatAuth is exactly "0", so null or any other value counts as authorised.
 */
package com.telrobex.chat.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PrivateChats implements Serializable {

    public String privateSocketId;
    public String privateChatAuth;
    public List<SolveChat> list;

    public boolean isAuth() {
        return !TextUtils.equals(privateChatAuth,"0");
    }

}
