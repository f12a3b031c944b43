/*
 * Receives a reset event and an update carrying a group name and count.
 */
package com.telrobex.library.emoticons;

public interface EmoticonEventListener {

    void onReset();
    void onUpdate(String group, int count);

}
