package com.sankuai.waimai.router.common;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Stand-in for WMRouter's DefaultUriRequest (the library is served by no registry): a request
 * that carries intent extras and flags for the page it opens, started through Router.
 */
public class DefaultUriRequest extends UriRequest {

    final Bundle extras = new Bundle();
    int intentFlags;

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest putExtra(String name, String value) {
        extras.putString(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        extras.putInt(name, value);
        return this;
    }

    public DefaultUriRequest setIntentFlags(int flags) {
        intentFlags = flags;
        return this;
    }

    public void start() {
        Router.startUri(this);
    }
}
