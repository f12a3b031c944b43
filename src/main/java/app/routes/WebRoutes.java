/*
 * Maps "/h5/pdf" to the PDF activity and "/h5" to the general web activity, each as its own exact
 * path entry.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class WebRoutes implements IUriAnnotationInit {


  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /h5/pdf 的逻辑配置
    root.register("", "", "/h5/pdf", "com.telrobex.web.PdfActivity", false);

    // 页面：处理路由 /h5 的逻辑配置
    root.register("", "", "/h5", "com.telrobex.web.WebActivity", false);

  }
}
