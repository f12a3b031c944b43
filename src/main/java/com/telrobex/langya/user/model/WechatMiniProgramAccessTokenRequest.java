/*
 * Body asking for the mini-program access key, naming the program by its id.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class WechatMiniProgramAccessTokenRequest implements Serializable {

    public String programId;

    public WechatMiniProgramAccessTokenRequest(String programId) {
        this.programId = programId;
    }
}
