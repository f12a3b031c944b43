/*
 * Registers one base URL for the debug environment and one for release, and rebuilds every
 * intercepted request with a rewritten URL. A request keeps its own URL only when it carries a
 * non-empty redirect-forbid header; otherwise the URL choice is left to DefaultApiConfig.
 */
package com.telrobex.stock.repository.yourui;

import android.text.TextUtils;

import com.telrobex.platform.Runtime.Environment;
import com.telrobex.platform.common.api.config.DefaultApiConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class QuoteApiConfig extends DefaultApiConfig {

    {
        putUrl(Environment.DEBUG, "https://test-quote.app.example");
        putUrl(Environment.RELEASE, "https://quote.app.example");
    }

    @Override
    public Request interceptRequest(Request request) {
        HttpUrl url = rewriteRequestUrl(request);

        // Only the URL changes; OkHttp's newBuilder carries over the method, headers and body.
        request = request.newBuilder()
                .url(url)
                .build();

        return request;
    }

    @Override
    protected HttpUrl rewriteRequestUrl(Request request) {
        // requests carrying "redirect-forbid" keep their original url
        if (!TextUtils.isEmpty(request.headers().get("redirect-forbid"))) {
            return request.url();
        }
        return super.rewriteRequestUrl(request);
    }

    @Override
    public boolean isRewriteEnabled() {
        return true;
    }

    @Override
    public String getName() {
        // The same string is the redirect-alias header value on every YouRuiApi endpoint.
        return "api_quote";
    }

}
