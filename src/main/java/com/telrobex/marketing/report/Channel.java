/*
 * Holds a channel's app number and treats it as empty when that string is null or has no
 * characters.
 */
package com.telrobex.marketing.report;

import android.text.TextUtils;

import java.io.Serializable;

public class Channel implements Serializable {

    public String appNumber;

    public boolean isEmpty() {
        return TextUtils.isEmpty(appNumber);
    }
}
