/*
 * Serializable socket status event. One constructor flags a disconnect and leaves error null; the
 * other carries an error string and leaves isDisconnect false.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class SocketEvent implements Serializable {
    public boolean isDisconnect;

    public String error;

    public SocketEvent(boolean isDisconnect) {
        this.isDisconnect = isDisconnect;
    }

    public SocketEvent(String error) {
        this.error = error;
    }
}
