/*
 * Answer of an SMS code request; the code screen keeps its sequence and replaces it after each
 * successful resend.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class VerificationCodeResponse implements Serializable {

    /**
     * Sent back with the code check or the login, so the server can match the code it sent.
     */
    private String verifyUniqueSequence;

    public String getVerifyUniqueSequence() {
        return verifyUniqueSequence;
    }
}
