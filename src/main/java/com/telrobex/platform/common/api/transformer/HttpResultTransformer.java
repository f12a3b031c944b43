package com.telrobex.platform.common.api.transformer;

/**
 * The name the Kotlin repositories use for DataTransformer.
 */
public class HttpResultTransformer<T> extends DataTransformer<T> {
}
