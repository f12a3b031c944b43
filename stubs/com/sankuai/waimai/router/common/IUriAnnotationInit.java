package com.sankuai.waimai.router.common;

/**
 * Stand-in for WMRouter's IUriAnnotationInit (the library is served by no registry): a route
 * table. Each one put into ServiceLoader under this interface fills the root handler's routes on
 * its first request.
 */
public interface IUriAnnotationInit {

    void init(UriAnnotationHandler handler);
}
