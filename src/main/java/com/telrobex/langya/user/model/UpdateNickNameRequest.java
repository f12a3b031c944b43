/*
 * Body of the nickname change, with the new nickname as its only field.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class UpdateNickNameRequest implements Serializable {

    public String nickname;

    public UpdateNickNameRequest(String nickname) {
        this.nickname = nickname;
    }
}
