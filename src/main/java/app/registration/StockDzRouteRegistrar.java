/*
 * Registers StockDzRoutes as a URI annotation initializer, so the router calls its init and adds
 * the /stock/lhjj page route.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class StockDzRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_b9324e38efc6bb7c72e38294ac5201a0", app.routes.StockDzRoutes.class, false);
  }
}
