package com.telrobex.langya.user.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Upload implements Serializable {

    public String url;

    /**
     * True only when url is non-empty, so a missing url makes this false.
     */
    public boolean isOK() {
        return !TextUtils.isEmpty(url);
    }

}
