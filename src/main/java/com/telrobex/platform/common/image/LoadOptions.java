/*
 * A builder step: placeholder returns the options so calls can chain, and load ends the chain and
 * starts loading.
 */
package com.telrobex.platform.common.image;

/**
 * How an ImagerView loads its next picture: the placeholder shown meanwhile, then the address.
 */
public interface LoadOptions {

    LoadOptions placeholder(int resId);

    void load(String url);
}
