/*
 * Base for API results: a message plus a success check that subclasses define.
 */
package com.telrobex.platform.common.api;

/**
 * Api请求结果封装
 */
public abstract class BaseApiResult {

    public String message;

    public abstract boolean isSuccess();
}
