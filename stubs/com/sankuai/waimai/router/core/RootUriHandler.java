package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for WMRouter's RootUriHandler (the library is served by no registry): runs a request
 * through the global interceptors in order, then hands it to handle(); the first result code
 * that arrives completes the request and goes to the global listener.
 */
public abstract class RootUriHandler {

    private final List<UriInterceptor> interceptors = new ArrayList<>();
    private OnCompleteListener globalListener;

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        globalListener = listener;
    }

    public void addInterceptors(UriInterceptor... list) {
        interceptors.addAll(Arrays.asList(list));
    }

    /**
     * Passes any request on as it is; WMRouter's RootUriHandler first ends a request that has no
     * context or an empty URI with code 400.
     */
    public void startUri(UriRequest request) {
        next(request, 0);
    }

    /**
     * Opens the request's target and gives the result code.
     */
    protected abstract int handle(UriRequest request);

    private void next(final UriRequest request, final int index) {
        if (index == interceptors.size()) {
            complete(request, handle(request));
            return;
        }
        interceptors.get(index).intercept(request, new UriCallback() {
            @Override
            public void onNext() {
                next(request, index + 1);
            }

            @Override
            public void onComplete(int resultCode) {
                complete(request, resultCode);
            }
        });
    }

    private void complete(UriRequest request, int resultCode) {
        if (request.completed) {
            return;
        }
        request.completed = true;
        if (globalListener == null) {
            return;
        }
        if (resultCode == UriResult.CODE_SUCCESS) {
            globalListener.onSuccess(request);
        } else {
            globalListener.onError(request, resultCode);
        }
    }
}
