/*
 * Body of the code check: the mobile number, the typed code, the code type and the sequence from
 * the code request, which together let the server match the code it sent.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class CheckCodeRequest implements Serializable {

    public String mobile;
    public String verifyCode;
    public String verifyType;
    public String verifyUniqueSequence;

    public CheckCodeRequest(String mobile, String verifyCode, String verifyType, String verifyUniqueSequence) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.verifyType = verifyType;
        this.verifyUniqueSequence = verifyUniqueSequence;
    }
}
