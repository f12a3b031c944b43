package com.sankuai.waimai.router.core;

/**
 * Stand-in for WMRouter's result codes (the library is served by no registry).
 */
public interface UriResult {

    /**
     * WMRouter also defines codes 301, 400, 403 and 500.
     */
    int CODE_SUCCESS = 200;

    int CODE_NOT_FOUND = 404;
}
