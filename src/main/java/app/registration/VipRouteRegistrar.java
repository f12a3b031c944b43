/*
 * Registers VipRoutes as a URI annotation initializer, so the router calls its init and adds the
 * VIP page routes.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class VipRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_f8760553743b0654ce56cfbc1a465de2", app.routes.VipRoutes.class, false);
  }
}
