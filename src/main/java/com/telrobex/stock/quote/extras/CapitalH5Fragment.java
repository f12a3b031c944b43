/*
 * Web page fragment for a stock's capital view. newInstance reuses a fragment the factory creates
 * for the title's hash when one is returned, otherwise builds a new one, and stores a base URL
 * ending in a query parameter as originUrl. loadUrl appends the symbol, converted by DZHSymbol,
 * directly to the URL it is given.
 */
package com.telrobex.stock.quote.extras;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;
import com.telrobex.web.Webs;

public class CapitalH5Fragment extends H5Fragment {

    public static CapitalH5Fragment newInstance(BaseFragment.FragmentFactory factory, String title) {
        Fragment fragment = null;

        if (factory != null && !TextUtils.isEmpty(title)) {
            fragment = factory.create(title.hashCode());
        }

        CapitalH5Fragment target;

        if (fragment != null) {
            // Whatever the factory returns for this key must be a CapitalH5Fragment, or this cast
            // throws ClassCastException.
            target = (CapitalH5Fragment) fragment;
        } else {
            target = new CapitalH5Fragment();
        }


        target.setTitle(title);
        target.putArgument("originUrl", Webs.concatBaseUrl("/ldx/stock/stockSelectionChampion/money?tpCode="));

        return target;
    }


    @Override
    protected void loadUrl(String originUrl, Symbol symbol) {
        DZHSymbol dzhSymbol = DZHSymbol.from(symbol);
        // The code is appended with no separator, so it becomes the value of the parameter the URL
        // ends with.
        webs.loadUrlWithoutHook(String.format("%s%s", originUrl, dzhSymbol.getSymbol()));
    }
}
