/*
 * Declares one boolean test, check(), for callers to implement.
 */
package com.telrobex.information.find;

public interface Checker {
    boolean check();
}
