/*
 * Binds StockNewsFragmentProvider as the FragmentProvider implementation under key
 * "stock_news_service", so stock quote screens can look it up by that key.
 */
package app.registration;

import com.telrobex.information.StockNewsFragmentProvider;
import com.sankuai.waimai.router.service.ServiceLoader;

public class StockNewsServiceRegistrar {

  public static void register() {
    ServiceLoader.put(com.telrobex.stock.quote.extras.FragmentProvider.class, "stock_news_service",
            StockNewsFragmentProvider.class, false);
  }
}
