/*
 * Loads a URL read from its own arguments, with the night theme applied, into the inherited web
 * view whenever the pager makes this page current.
 */
package com.telrobex.stock.quote.extras;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stock-picking web page in a pager tab. Unlike H5Fragment it follows no symbol: it loads the URL
 * put in its arguments under getUrlArgKey() when the page becomes current, and again only when
 * that URL (with the night theme) has changed.
 */
public class StockSelectH5Fragment extends H5Fragment {

    public static String getUrlArgKey() {
        return "originUrl";
    }

    public StockSelectH5Fragment() {
        // Callers put the URL into the arguments they find, so the page carries them from the start.
        setArguments(new Bundle());
    }

    @Override
    public void onCurrent() {
        String url = appendNightTheme(getOriginUrl());
        // lastUrl moves only after a load, so a call made with no web view or an empty URL is
        // retried on the next call, and an unchanged URL never reloads.
        if (webs != null && !TextUtils.isEmpty(url) && !TextUtils.equals(lastUrl, url)) {
            webs.loadUrlWithoutHook(url);
            lastUrl = url;
        }
    }
}
