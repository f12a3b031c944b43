/*
 * Uses the raw HttpResult type, so any payload is accepted. On success the whole envelope is
 * emitted as a BaseApiResult; on failure a CodeException ends the stream.
 */
package com.telrobex.platform.common.api.transformer;

import com.telrobex.platform.common.api.BaseApiResult;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.exception.CodeException;

/**
 * Passes on a successful result as it is, for calls whose answer is only a code and a message.
 */
public class MessageTransformer extends CacheTransformer<HttpResult, BaseApiResult> {

    @Override
    protected BaseApiResult fetchData(HttpResult body) throws Exception {
        if (!body.isSuccess()) {
            throw new CodeException(body.code, body.message);
        }
        return body;
    }
}
