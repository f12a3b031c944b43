package com.sankuai.waimai.router.core;

/**
 * Stand-in for WMRouter's UriInterceptor (the library is served by no registry): runs before a
 * request reaches its page, and answers through the callback.
 */
public interface UriInterceptor {

    void intercept(UriRequest request, UriCallback callback);
}
