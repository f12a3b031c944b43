/*
 * Registers a debug and a release base address for the API named api_remote and, with rewriting
 * switched on, passes every outgoing request through the inherited rewriteRequestUrl.
 */
package com.telrobex.langya.base;

import okhttp3.HttpUrl;
import okhttp3.Request;

import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.config.DefaultApiConfig;

/**
 * Api配置
 */

public class RemoteApiConfig extends com.telrobex.platform.common.api.config.DefaultApiConfig {

    public static final String ALIAS_KEY = "redirect-alias:api_remote";

    public RemoteApiConfig() {
        putUrl(Runtime.Environment.DEBUG, "https://test-api.app.example");
        putUrl(Runtime.Environment.RELEASE, "https://api.service.example");
    }

    @Override
    public Request interceptRequest(Request request) {
        HttpUrl http = rewriteRequestUrl(request);
        // Only the URL is replaced; newBuilder keeps the method, headers and body.
        return request.newBuilder().url(http).build();
    }

    @Override
    public boolean isRewriteEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "api_remote";
    }

}
