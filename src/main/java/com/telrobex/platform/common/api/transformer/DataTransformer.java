/*
 * The subclass for the common response envelope: HttpResult.isSuccess decides success, and a
 * successful result's data is passed on unchanged.
 */
package com.telrobex.platform.common.api.transformer;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.exception.CodeException;

/**
 * Unwraps an HttpResult into its data; a result that is not a success fails the stream with a
 * CodeException of its code and message.
 */
public class DataTransformer<T> extends CacheTransformer<HttpResult<T>, T> {

    @Override
    protected T fetchData(HttpResult<T> body) throws Exception {
        if (!body.isSuccess()) {
            throw new CodeException(body.code, body.message);
        }
        return body.data;
    }
}
