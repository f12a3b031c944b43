/*
 * Registers InformationRoutes as a URI annotation initializer, so the router calls its init and
 * adds the information page routes.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class InformationRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_ad119e675ce55eccc0cbe5d290f0c1f7", app.routes.InformationRoutes.class, false);
  }
}
