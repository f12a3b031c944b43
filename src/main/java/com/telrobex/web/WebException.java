/*
 * Checked exception that holds a failing url, a code and a description, which also serves as the
 * message.
 */
package com.telrobex.web;

public class WebException extends Exception {

    public String url;
    public int code;
    public String desc;

    public WebException(String url, int code, String desc) {
        super(desc);
        this.url = url;
        this.code = code;
        this.desc = desc;
    }
}
