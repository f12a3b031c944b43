/*
 * Implements EmoticonEventListener with both callbacks empty, so every event is ignored.
 */
package com.telrobex.library.emoticons;

public class EmptyEventListener implements EmoticonEventListener {
    @Override
    public void onReset() {
    }

    @Override
    public void onUpdate(String event, int times) {
    }
}
