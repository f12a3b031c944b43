/*
 * Version update record; Gson maps packageUrl to url and content to msg.
 */
package com.telrobex.langya.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Update implements Serializable {

    public static final int NONE         = 0;
    public static final int UPDATE       = 1;
    public static final int UPDATE_FORCE = 2;

    public int id;
    public String versionNo;
    public int status;
    public int level;
    public int is_must_upgrade;
    public boolean mustUpdate;
    public String listInfoUrl;
    public String upgradeRarUrl;
    public String testPackageUrl;
    public String createdTime;
    public String updatedTime;

    @SerializedName("packageUrl")
    public String url;

    @SerializedName("content")
    public String msg;

    /**
     * Reads only the mustUpdate flag, not is_must_upgrade or level.
     */
    public boolean isForce() {
        return mustUpdate;
    }
}
