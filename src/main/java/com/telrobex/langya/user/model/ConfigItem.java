/*
 * Key/value config entry whose isEnabled() is true only for flag "1", in any case.
 */
package com.telrobex.langya.user.model;

public class ConfigItem {
    public String key;
    public String value;
    public String flag;

    public boolean isEnabled() {
        return "1".equalsIgnoreCase(flag);
    }
}
