/*
 * Maps stock result and stock condition paths to their activities when the router initializes its
 * annotation handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class StockRoutes implements IUriAnnotationInit {


  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /stock_result 的逻辑配置
    root.register("", "", "/stock_result", "com.telrobex.stock.service.StockResultActivity", false);

    // 页面：处理路由 /stock_condition 的逻辑配置
    root.register("", "", "/stock_condition", "com.telrobex.stock.service.StockConditionActivity", false);

  }
}
