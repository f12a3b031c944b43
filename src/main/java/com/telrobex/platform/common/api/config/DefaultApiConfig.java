/*
 * Alias-capable config whose interceptRequest first runs the base hook. It then rebuilds the
 * request on the URL from rewriteRequestUrl, which by default is moved to this config's base
 * scheme, host and port. Rewriting through the main config is off by default, and so are extra
 * aliases.
 */
package com.telrobex.platform.common.api.config;

import com.telrobex.platform.common.api.AliasApiConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 默认Api配置。
 */
public abstract class DefaultApiConfig extends BaseApiConfig implements AliasApiConfig {

    protected HttpUrl rewriteRequestUrl(Request request) {
        return rewriteHost(request);
    }

    @Override
    public Request interceptRequest(Request request) {
        request = super.interceptRequest(request);
        HttpUrl url = rewriteRequestUrl(request);
        if (url != null) {
            return request.newBuilder().url(url).build();
        }
        return request;
    }

    @Override
    public boolean isRewriteEnabled() {
        return false;
    }

    @Override
    public String[] getAliases() {
        return null;
    }
}
