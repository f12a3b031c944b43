/*
 * Maps "/watch" and "/watch/programs" to separate activities when the router initializes its
 * annotation handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class WatchRoutes  implements IUriAnnotationInit {


  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /watch 的逻辑配置
    root.register("", "", "/watch", "com.telrobex.watch.WatchActivity", false);

    // 页面：处理路由 /watch/programs 的逻辑配置
    root.register("", "", "/watch/programs", "com.telrobex.watch.program.ProgramsActivity", false);

  }
}
