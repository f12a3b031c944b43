package com.sankuai.waimai.router.core;

/**
 * Stand-in for WMRouter's OnCompleteListener (the library is served by no registry): told once
 * how a request ended.
 */
public interface OnCompleteListener {

    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}
