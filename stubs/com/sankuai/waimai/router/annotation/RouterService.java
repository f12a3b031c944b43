package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for WMRouter's RouterService (the library is served by no registry): marks a service
 * implementation with its interfaces and keys. Only a marker here; services are registered by
 * ServiceLoader.put calls in app.registration.
 */
@Target(ElementType.TYPE)
public @interface RouterService {

    Class<?>[] interfaces();

    String[] key();

    boolean singleton() default false;
}
