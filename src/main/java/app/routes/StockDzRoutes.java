/*
 * Maps the "/stock/lhjj" path to a web activity in the stock module when the router initializes
 * its annotation handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class StockDzRoutes implements IUriAnnotationInit {


  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /stock/lhjj 的逻辑配置
    root.register("", "", "/stock/lhjj", "com.telrobex.stock_dz.DZWebActivity", false);

  }
}
