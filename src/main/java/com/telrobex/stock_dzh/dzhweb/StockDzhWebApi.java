/*
 * One factory: given a title, a page address and a listener, it returns the fragment.
 */
package com.telrobex.stock_dzh.dzhweb;

import com.telrobex.platform.common.base.BaseFragment;

/**
 * The "stock_dzh_web" service: makes the page that shows a DZH web page (F10, data pages) with its
 * title; a stock the page picks goes to the listener.
 */
public interface StockDzhWebApi {

    BaseFragment createFragment(String title, String url, StockClickListener listener);
}
