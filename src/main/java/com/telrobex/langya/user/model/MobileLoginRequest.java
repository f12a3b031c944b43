/*
 * Body of the code login: the mobile number, the typed six-character code and the sequence from
 * the code request that sent it.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class MobileLoginRequest implements Serializable {

    public String mobile;
    public String verifyCode;
    public String verifyUniqueSequence;

    public MobileLoginRequest(String mobile, String verifyCode, String verifyUniqueSequence) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.verifyUniqueSequence = verifyUniqueSequence;
    }
}
