package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for WMRouter's UriRequest (the library is served by no registry): a URI to open, and
 * the context that opens it. A request completes once.
 */
public class UriRequest {

    private final Context context;
    private final Uri uri;
    boolean completed;

    public UriRequest(Context context, String uri) {
        this.context = context;
        this.uri = Uri.parse(uri);
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
