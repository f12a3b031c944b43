/*
 * requestWithHint calls back at once on GRANTED, prompts on REQUEST and shows the refuse panel on
 * DENIED.
 */
package com.telrobex.platform.common.permissions;

/**
 * Where a set of permissions stands: all granted, to be asked for, or refused so that only the
 * system settings can grant them.
 */
public enum PermissionStatus {
    GRANTED,
    REQUEST,
    DENIED
}
