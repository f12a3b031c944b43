/*
 * Pairs an identifier value with a short type code; LaunchCondition produces these and copies both
 * into the runtime.
 */
package com.telrobex.langya.main.launcher;

import java.io.Serializable;

public class DeviceIdentifier implements Serializable {

    public String type;

    public String value;

    public DeviceIdentifier(String type, String value) {

        this.type = type;
        this.value = value;
    }
}
