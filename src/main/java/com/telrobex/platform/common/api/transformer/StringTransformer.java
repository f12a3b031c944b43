/*
 * Uses the same success check as DataTransformer. Replacing a null payload with "" keeps a success
 * from producing a null value, which RxJava's map does not allow.
 */
package com.telrobex.platform.common.api.transformer;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.exception.CodeException;

/**
 * Unwraps an HttpResult whose payload is a string; an empty payload becomes "".
 */
public class StringTransformer extends CacheTransformer<HttpResult<String>, String> {

    @Override
    protected String fetchData(HttpResult<String> body) throws Exception {
        if (!body.isSuccess()) {
            throw new CodeException(body.code, body.message);
        }
        return body.data != null ? body.data : "";
    }
}
