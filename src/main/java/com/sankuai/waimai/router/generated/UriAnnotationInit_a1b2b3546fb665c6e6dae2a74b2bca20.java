/*
 * Registers the quote module's page routes: init adds one path-to-activity entry per line to the
 * handler it is given.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * The route table that WMRouter's annotation processor makes from the quote module's
 * {@code @RouterUri} pages. Targets are named by class, so the table stands while a page is not
 * built.
 */
public class UriAnnotationInit_a1b2b3546fb665c6e6dae2a74b2bca20 implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/stock", "com.telrobex.stock.quote.StockActivity", false);
        handler.register("", "", "/stock/index", "com.telrobex.stock.quote.IndexActivity", false);
        handler.register("", "", "/stock/etf", "com.telrobex.stock.quote.ETFActivity", false);
        // These three targets live in a module subpackage while their paths sit directly under
        // "/stock", so paths do not mirror packages. A class moved to another package must also be
        // renamed in its string here.
        handler.register("", "", "/stock/industry", "com.telrobex.stock.quote.module.IndustryStocksActivity", false);
        handler.register("", "", "/stock/concept", "com.telrobex.stock.quote.module.ConceptStocksActivity", false);
        handler.register("", "", "/stock/sectorList", "com.telrobex.stock.quote.module.SectorListActivity", false);
        handler.register("", "", "/stock/quote/ranks", "com.telrobex.stock.quote.ranks.RankActivity", false);
        handler.register("", "", "/stock/quote/optionals/edit", "com.telrobex.stock.quote.optional.OptionalsActivity", false);
    }
}
