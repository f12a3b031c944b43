/*
 * Token request body. build stamps deviceInfo and secret with the same current time in
 * milliseconds, then buildYR sets the type to 0 and buildDZH sets it to 2.
 */
package com.telrobex.stock.repository.model;

import android.text.TextUtils;

import java.io.Serializable;

public class TokenReq implements Serializable {

    public String deviceInfo;
    public String secret;
    public int type;

    /**
     * True when deviceInfo is non-empty, which every request from build meets because its prefix
     * alone is non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(deviceInfo);
    }

    protected static TokenReq build(String deviceInfo) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        TokenReq request = new TokenReq();
        // For info abc at 1000 ms, this gives Androidabc_1000 with secret 1000.
        request.deviceInfo = String.format("Android%s_%s", deviceInfo, timestamp);
        request.secret = timestamp;
        return request;
    }

    public static TokenReq buildYR(String deviceInfo) {
        TokenReq request = build(deviceInfo);
        request.type = 0;
        return request;
    }

    public static TokenReq buildDZH(String deviceInfo) {
        TokenReq request = build(deviceInfo);
        request.type = 2;
        return request;
    }

    @Override
    public String toString() {
        return "TokenReq{" +
                "deviceInfo='" + deviceInfo + '\'' +
                ", secret='" + secret + '\'' +
                ", type=" + type +
                '}';
    }
}
