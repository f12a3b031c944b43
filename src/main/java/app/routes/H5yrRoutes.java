/*
 * Maps the "/h5yr" path to a bridge-enabled web activity when the router initializes its
 * annotation handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class H5yrRoutes implements IUriAnnotationInit {


  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /h5yr 的逻辑配置
    root.register("", "", "/h5yr", "com.github.lzyzsd.jsbridge.H5yrActivity", false);

  }
}
