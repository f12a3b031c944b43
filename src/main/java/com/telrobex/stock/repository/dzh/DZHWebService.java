/*
 * Opens the quote screen for a stock code found in a URL, after normalizing it or, if that throws,
 * parsing it raw. The code comes from the code parameter on browser paths, or from text after '='
 * on the two min paths. Nothing happens when no code is found or it does not resolve to a symbol.
 */
package com.telrobex.stock.repository.dzh;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.web.SymbolHandler;
import com.sankuai.waimai.router.annotation.RouterService;

import java.net.URISyntaxException;

@RouterService(interfaces = { SymbolHandler.class }, key = "dzh_web_service")
public class DZHWebService implements SymbolHandler {
    @Override
    public void openSymbol(Context context, String url) {
        Uri uri;
        try {
            uri = Uri.parse(UrlNormalizer.normalizeUrl(url));
        } catch (URISyntaxException e) {
            uri = Uri.parse(url);
        }
        String path = uri.getPath();
        String code = null;
        if (path == null) return;
        if (path.contains("dzh_browser_url")) {
            code = uri.getQueryParameter("code");
        } else if (path.contains("/lhb/@min") || path.contains("/lhbldx/@min")) {
            // With no '=' in the path, indexOf gives -1 and the whole path becomes the code.
            code = path.substring(path.indexOf("=") + 1);
        }
        if (!TextUtils.isEmpty(code)) {
            Symbol symbol = DZHQuotes.parseFullCode(code);
            if (symbol == null)
                return;
            // 跳行情
            QuoteUtils.navigateToQuote(context, symbol.getValue());
        }
    }
}
