/*
 * Registers DzhRoutes as a URI annotation initializer, so the router calls its init and adds its
 * single web page route.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class DzhRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_13dd351e74e8836596d20023603aa31b", app.routes.DzhRoutes.class, false);
  }
}
