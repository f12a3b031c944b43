/*
 * Binds DZHWebService as the SymbolHandler implementation under key "dzh_web_service", and the
 * router does not keep it as a shared instance.
 */
package app.registration;

import com.telrobex.stock.repository.dzh.DZHWebService;
import com.sankuai.waimai.router.service.ServiceLoader;

public class DzhWebServiceRegistrar {

  public static void register() {
    ServiceLoader.put(com.telrobex.web.SymbolHandler.class, "dzh_web_service",
            DZHWebService.class, false);
  }
}
