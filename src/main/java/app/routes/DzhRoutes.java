/*
 * Maps the "/dzh_h5" path to a web activity when the router initializes its annotation handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class DzhRoutes implements IUriAnnotationInit {


  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /dzh_h5 的逻辑配置
    root.register("", "", "/dzh_h5", "com.telrobex.stock_dzh.ui.DZHWebActivity", false);

  }
}
