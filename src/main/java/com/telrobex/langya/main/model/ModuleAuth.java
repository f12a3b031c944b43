/*
 * Holds a URL with a description used as its fallback.
 */
package com.telrobex.langya.main.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ModuleAuth implements Serializable {

    public String url;

    public String desc;

    public static ModuleAuth build(String url) {

        ModuleAuth auth = new ModuleAuth();
        auth.url = url;
        return auth;
    }

    /**
     * Falls back to desc when url is null or empty; build sets only url, so desc is null on built
     * objects.
     */
    public String getUrl(){
        return !TextUtils.isEmpty(url) ? url : desc ;
    }
}
