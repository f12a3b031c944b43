/*
 * Plain serializable holder for the device report, filled in by its caller. isInvalid treats null
 * and empty strings alike, because TextUtils.isEmpty is true for both.
 */
package com.telrobex.langya.main.repository.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The device report: its id, the app, the push registration and the user it belongs to.
 */
public class DeviceReq implements Serializable {

    public String deviceId;
    public String appId;
    public String appVersion;
    public String appName;
    public String registrationId;
    public int noticeAuthStatus;
    public String osType;
    public String userId;

    /**
     * A report without a device id or a push registration id is not sent.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(registrationId);
    }
}
