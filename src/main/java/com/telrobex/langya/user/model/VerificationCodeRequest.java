/*
 * Body of an SMS code request: the mobile number and a type string such as LOGIN or UNBIND.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class VerificationCodeRequest implements Serializable {

    public String mobile;
    public String verifyType;

    public VerificationCodeRequest(String mobile, String verifyType) {
        this.mobile = mobile;
        this.verifyType = verifyType;
    }
}
