/*
 * Carries one flag fixed at construction: true when the number was removed, false when it was
 * changed.
 */
package com.telrobex.langya.common.event;

/**
 * Posted when the account's bound mobile number has been changed or removed.
 */
public class MobileBindEvent {

    private final boolean unbind;

    public MobileBindEvent(boolean unbind) {
        this.unbind = unbind;
    }

    public boolean isUnbind() {
        return unbind;
    }
}
