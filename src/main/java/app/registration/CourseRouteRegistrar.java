/*
 * Registers CourseRoutes as a URI annotation initializer, so the router calls its init and adds
 * the course page routes.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class CourseRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_987e3d9fb5bd353cefad0b20d0fe94b4", app.routes.CourseRoutes.class, false);
  }
}
