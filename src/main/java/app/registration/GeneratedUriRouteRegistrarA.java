/*
 * Registers a router-generated IUriAnnotationInit class, using its own fully qualified name as the
 * key, so its route table is added when the router initializes URI annotations.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class GeneratedUriRouteRegistrarA {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_55d4f3aab2d81cac4fc0e2c10bf51757", com.sankuai.waimai.router.generated.UriAnnotationInit_55d4f3aab2d81cac4fc0e2c10bf51757.class, false);
  }
}
