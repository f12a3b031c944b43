/*
 * A checked exception that the HttpResult transformers throw to fail a stream. Error handlers read
 * getCode to branch on the server's result code.
 */
package com.telrobex.platform.common.api.exception;

/**
 * A request answered with a result code other than success; carries the server's code and message.
 */
public class CodeException extends Exception {

    private final int code;

    public CodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
