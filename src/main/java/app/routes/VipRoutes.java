/*
 * Maps the monitoring page path and the live center path to their activities when the router
 * initializes its annotation handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class VipRoutes implements IUriAnnotationInit {


  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /monitoringDisk 的逻辑配置
    root.register("", "", "/monitoringDisk", "com.telrobex.vip.IntelligenceWatchActivity", false);

    // 页面：处理路由 /live-iteration/live-iteration 的逻辑配置
    root.register("", "", "/live-iteration/live-iteration", "com.telrobex.vip.pages.live.LiveCenterActivity", false);

  }
}
