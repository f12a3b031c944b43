package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * Stand-in for WMRouter's DefaultRootUriHandler (the library is served by no registry): the root
 * handler over one route table, filled on the first request by every IUriAnnotationInit that
 * ServiceLoader holds. A request without a context starts from the one given here.
 */
public class DefaultRootUriHandler extends RootUriHandler {

    private final Context context;
    private final UriAnnotationHandler routes = new UriAnnotationHandler();
    private boolean loaded;

    public DefaultRootUriHandler(Context context) {
        this.context = context;
    }

    @Override
    protected int handle(UriRequest request) {
        if (!loaded) {
            loaded = true;
            for (IUriAnnotationInit init : ServiceLoader.load(IUriAnnotationInit.class).getAll()) {
                init.init(routes);
            }
        }
        // Only this table is tried; WMRouter's also tries page and regex routes, then a plain
        // intent.
        return routes.handle(request, context);
    }
}
