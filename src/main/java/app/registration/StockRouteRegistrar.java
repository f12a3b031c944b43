/*
 * Registers StockRoutes as a URI annotation initializer, so the router calls its init and adds the
 * stock result and condition routes.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class StockRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_894eb32fe7a7e2bf4681d5ee5eec4d45", app.routes.StockRoutes.class, false);
  }
}
