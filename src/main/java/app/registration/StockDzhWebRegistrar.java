/*
 * Binds StockDzhWebImpl to the StockDzhWebApi interface under key "stock_dzh_web", and does not
 * keep it as a singleton.
 */
package app.registration;

import com.sankuai.waimai.router.service.ServiceLoader;

public class StockDzhWebRegistrar {

  public static void register() {
    ServiceLoader.put(com.telrobex.stock_dzh.dzhweb.StockDzhWebApi.class, "stock_dzh_web", com.telrobex.stock_dzh.dzhweb.StockDzhWebImpl.class, false);
  }
}
