/*
 * Null-safe emptiness check that treats a null collection the same as one with no elements.
 */
package com.telrobex.chat.common.utils;

import java.util.Collection;

/**
 * 集合的判空。
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
