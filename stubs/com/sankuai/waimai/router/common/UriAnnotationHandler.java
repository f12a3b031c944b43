package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for WMRouter's UriAnnotationHandler (the library is served by no registry): the route
 * table. A route's empty scheme or host takes a request of any scheme or host; a request opens
 * the route's activity with the request's URI as the intent's data (where its query is read), and
 * the request's own extras as intent extras.
 */
public class UriAnnotationHandler {

    private final Map<String, Object> targets = new HashMap<>();

    /**
     * The handler is an activity's class or class name. All requests here come from the app
     * itself, so exported is not checked.
     */
    public void register(String scheme, String host, String path, Object handler, boolean exported) {
        targets.put(key(scheme, host, path), handler);
    }

    int handle(UriRequest request, Context fallback) {
        Uri uri = request.getUri();
        Object target = targets.get(key(uri.getScheme(), uri.getHost(), uri.getPath()));
        if (target == null) {
            // The empty-scheme, empty-host route matches any request here; WMRouter instead fills
            // an empty scheme or host with the handler's default one.
            target = targets.get(key("", "", uri.getPath()));
        }
        if (target == null) {
            return UriResult.CODE_NOT_FOUND;
        }
        Context context = request.getContext() != null ? request.getContext() : fallback;
        Intent intent = target instanceof Class
                ? new Intent(context, (Class<?>) target)
                : new Intent().setClassName(context, (String) target);
        intent.setData(uri);
        if (request instanceof DefaultUriRequest) {
            intent.putExtras(((DefaultUriRequest) request).extras);
            intent.addFlags(((DefaultUriRequest) request).intentFlags);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return UriResult.CODE_SUCCESS;
        } catch (ActivityNotFoundException e) {
            return UriResult.CODE_NOT_FOUND;
        }
    }

    private static String key(String scheme, String host, String path) {
        return (scheme == null ? "" : scheme) + "://" + (host == null ? "" : host) + path;
    }
}
