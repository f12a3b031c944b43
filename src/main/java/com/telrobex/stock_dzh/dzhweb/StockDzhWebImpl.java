/*
 * Builds the fragment through StockDZHH5Fragment.create, passing the title unchanged and the
 * address after one round of decoding.
 */
package com.telrobex.stock_dzh.dzhweb;

import android.net.Uri;

import com.telrobex.platform.common.base.BaseFragment;

/**
 * The "stock_dzh_web" service that StockDzhWebRegistrar registers: a DZH web page with its title.
 * The page opens a stock that it links to itself (StockDZHH5Fragment's link handling).
 */
public class StockDzhWebImpl implements StockDzhWebApi {

    /**
     * Uri.decode turns each percent escape back into its character, for example "f10%3Fcode%3D1"
     * into "f10?code=1"; an address without escapes passes through unchanged.
     */
    @Override
    public BaseFragment createFragment(String title, String url, StockClickListener listener) {
        // Callers hand the page's address percent-encoded, as the /dzh_h5 route takes it.
        return StockDZHH5Fragment.create(title, Uri.decode(url));
    }
}
