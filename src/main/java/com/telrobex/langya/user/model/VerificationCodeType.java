/*
 * The code screen compares its type argument with UNBIND's string to choose the bind path over the
 * login path.
 */
package com.telrobex.langya.user.model;

/**
 * What an SMS verification code is requested for; the type string goes to the server as it is.
 */
public enum VerificationCodeType {

    LOGIN("LOGIN"),
    UNBIND("UNBIND"),
    LOGOFF("LOGOFF");

    private final String type;

    VerificationCodeType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
