/*
 * Base for API configurations. It keeps a base URL per runtime environment and lets Runtime swap
 * in a host domain for the config's name. Each request and response is passed to an optional
 * ApiHook and then returned unchanged. rewriteHost moves a request onto the resolved base URL's
 * scheme, host and port, and keeps its path and query.
 */
package com.telrobex.platform.common.api.config;

import android.text.TextUtils;

import com.telrobex.platform.Runtime;
import com.telrobex.platform.Runtime.Environment;
import com.telrobex.platform.common.api.ApiConfigSpec;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基础api配置。
 */
public abstract class BaseApiConfig implements ApiConfigSpec {

    /**
     * Api Hook。
     */
    public interface ApiHook {
        void onRequest(Request request);
        void onResponse(Response response);
    }

    protected final Runtime runtime = Runtime.getInstance();
    protected final Map<Environment, String> urlByEnvironment = new HashMap<>();
    protected ApiHook delegate;

    @Override
    public Request interceptRequest(Request request) {
        if (delegate != null) {
            delegate.onRequest(request);
        }
        return request;
    }

    @Override
    public Response interceptResponse(Response response) {
        if (delegate != null) {
            delegate.onResponse(response);
        }
        return response;
    }

    @Override
    public String getBaseUrl() {
        // Returns null when no URL is stored for the current environment. The stored URL has
        // already been through getHostDomain in putUrl, and it is passed through again here.
        String url = urlByEnvironment.get(runtime.getEnvironment());
        String hostUrl = runtime.getHostDomain(getName(), url);
        // Runtime's host is used only when it is non-empty and differs from the stored URL.
        // Otherwise the stored URL is returned.
        if (!TextUtils.isEmpty(hostUrl) && !TextUtils.equals(hostUrl, url)) {
            return hostUrl;
        }
        return url;
    }

    public BaseApiConfig putUrl(Environment environment, String url) {
        urlByEnvironment.put(environment, runtime.getHostDomain(getName(), url));
        return this;
    }

    protected HttpUrl rewriteHost(Request request) {
        HttpUrl otherUrl = request.url();
        String target = getBaseUrl();
        if (!TextUtils.isEmpty(target)) {
            HttpUrl targetUrl = HttpUrl.get(target);
            if (!TextUtils.equals(targetUrl.scheme(), otherUrl.scheme())
                    || !TextUtils.equals(targetUrl.host(), otherUrl.host())
                    || otherUrl.port() != targetUrl.port()) {
                otherUrl = otherUrl.newBuilder().scheme(targetUrl.scheme())
                        .host(targetUrl.host())
                        .port(targetUrl.port()).build();
            }
        }
        return otherUrl;
    }

    public void setDelegate(ApiHook delegate) {
        this.delegate = delegate;
    }
}
