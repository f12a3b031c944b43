package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for WMRouter's RouterUri (the library is served by no registry): marks a page with its
 * route paths. Only a marker here; the route tables are the IUriAnnotationInit classes that
 * app.registration puts into ServiceLoader.
 */
@Target(ElementType.TYPE)
public @interface RouterUri {

    String[] path();
}
