/*
 * Interface for passing a single string to its receiver through onEvent.
 */
package com.telrobex.watch;

public interface StringCallback {

    void onEvent(String data);
}
