/*
 * Registers H5yrRoutes as a URI annotation initializer, so the router calls its init and adds the
 * /h5yr page route.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class H5yrRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_b3a669ba1dd3323e34b1f586ef180006", app.routes.H5yrRoutes.class, false);
  }
}
