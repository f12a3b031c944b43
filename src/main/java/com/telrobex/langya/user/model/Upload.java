package com.telrobex.langya.user.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Upload implements Serializable {

    public String url;

    /**
     * Returns true when url is empty, so the name reads opposite to the check.
     */
    public boolean isOK() {
        return TextUtils.isEmpty(url);
    }

}
