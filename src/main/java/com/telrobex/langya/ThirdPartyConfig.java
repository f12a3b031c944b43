/*
 * Maps the base mini-program settings to the names other code calls: the preview flag follows the
 * sandbox flag, the program id is the base class's user name, and the cipher key and IV are
 * returned from the constants below.
 */
package com.telrobex.langya;

import com.telrobex.langya.common.AppConfig;

/**
 * The settings shared with outside services: the WeChat mini-program the app opens, and the AES
 * key and IV the phone numbers travel under. Key and IV are placeholders of the 16 characters
 * AES-128 takes; a build puts the server's own values here.
 */
public class ThirdPartyConfig extends AppConfig.MiniProgramConfig {

    private static final String aesKey = "YOUR_AES_KEY_016";
    private static final String aesIv = "YOUR_AES_IV_0016";

    /**
     * The mini-program opens in its preview version when the sandbox is on.
     */
    public boolean isPreview() {
        return isSandbox();
    }

    public String getMiniProgramId() {
        return getMiniProgramUserName();
    }

    public String getKey() {
        return aesKey;
    }

    public String getIv() {
        return aesIv;
    }
}
