/*
 * JSON response envelope with code, server time and payload. It counts as successful when code is
 * CODE_1 or 200.
 */
package com.telrobex.platform.common.api;

import java.io.Serializable;

/**
 * Http/Json请求结果。
 */
public class HttpResult<T> extends BaseApiResult implements ApiCodes, Serializable {

    public int code;
    public long serverTime;
    public T data;

    @Override
    public boolean isSuccess() {
        return code == CODE_1 || code == 200;
    }
}
