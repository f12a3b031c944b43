package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * Stand-in for WMRouter's Router (the library is served by no registry): opens URIs through the
 * root handler given to init, and looks services up in ServiceLoader.
 */
public class Router {

    private static RootUriHandler rootHandler;

    public static void init(RootUriHandler handler) {
        rootHandler = handler;
    }

    public static void startUri(UriRequest request) {
        if (rootHandler == null) {
            throw new IllegalStateException("Router.init was not called");
        }
        rootHandler.startUri(request);
    }

    public static void startUri(Context context, String uri) {
        startUri(new UriRequest(context, uri));
    }

    public static <T> T getService(Class<T> clazz, String key) {
        return ServiceLoader.load(clazz).get(key);
    }
}
