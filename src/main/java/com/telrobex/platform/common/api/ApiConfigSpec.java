package com.telrobex.platform.common.api;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Api配置规范化。
 */
public interface ApiConfigSpec {

    /**
     * 名称。
     */
    String getName();

    /**
     * 基础Url。
     */
    String getBaseUrl();

    /**
     * 拦截请求。
     */
    Request interceptRequest(Request request);

    /**
     * 拦截响应。
     */
    Response interceptResponse(Response response);
}
