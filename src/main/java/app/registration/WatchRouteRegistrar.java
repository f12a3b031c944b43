/*
 * Registers WatchRoutes as a URI annotation initializer, so the router calls its init and adds the
 * watch page routes.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class WatchRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_623405687224131c766b12fa4480ca92", app.routes.WatchRoutes.class, false);
  }
}
