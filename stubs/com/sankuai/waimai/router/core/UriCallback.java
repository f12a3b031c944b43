package com.sankuai.waimai.router.core;

/**
 * Stand-in for WMRouter's UriCallback (the library is served by no registry): how an interceptor
 * hands a request on (onNext) or ends it with a result code (onComplete, 200 for success).
 */
public interface UriCallback {

    void onNext();

    void onComplete(int resultCode);
}
