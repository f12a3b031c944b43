/*
 * Supplies the fullscreen page URL and the help URL format string.
 */
package com.telrobex.stock.quote.simulatedTrading;

public interface UrlProvider {
    String getFullscreenUrl();

    String getH5UrlFormat();
}
