/*
 * Base handler for page messages and urls; both hooks do nothing here until a subclass overrides
 * them.
 */
package com.telrobex.web;

public class JsHandler {

    protected final Webs webs;

    public JsHandler(Webs webs) {
        this.webs = webs;
    }

    public void onUrl(String src) {

    }

    public void dispatch(JsMessage message, Callback callback) {
    }
}
