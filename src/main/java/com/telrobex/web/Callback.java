package com.telrobex.web;

/**
 * 回调
 */
public interface Callback<T> {

    /**
     * 执行回调
     */
    void onResult(T out);
}
