/*
 * Registers ChatRoutes as a URI annotation initializer, so the router calls its init and adds the
 * chat page routes.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ChatRouteRegistrar {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_e81ec0a1286be15b4723974dc78eb8c6", app.routes.ChatRoutes.class, false);
  }
}
