/*
 * Registers WebRoutes as a URI annotation initializer, so the router calls its init and adds the
 * web and PDF page routes.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class WebRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_c4559da900bfa81a03210fcf06c17269", app.routes.WebRoutes.class, false);
  }
}
