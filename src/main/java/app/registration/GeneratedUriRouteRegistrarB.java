/*
 * Registers a second router-generated IUriAnnotationInit class, again using its own fully
 * qualified name as the key, so its routes load together with the app-owned route tables.
 */
package app.registration;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class GeneratedUriRouteRegistrarB {

  public static void register() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_a1b2b3546fb665c6e6dae2a74b2bca20", com.sankuai.waimai.router.generated.UriAnnotationInit_a1b2b3546fb665c6e6dae2a74b2bca20.class, false);
  }
}
