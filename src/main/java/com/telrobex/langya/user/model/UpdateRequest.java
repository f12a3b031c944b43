/*
 * Body with a single channel string, sent as given.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class UpdateRequest implements Serializable {

    public String channel;

    public UpdateRequest(String channel) {
        this.channel = channel;
    }
}
