/*
 * Maps topic, tag and article paths to information activities when the router initializes its
 * annotation handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class InformationRoutes implements IUriAnnotationInit {


  /**
   * The "/topics" and "/topicDetail" paths differ only by name, and each opens its own activity.
   * Renaming an activity requires updating its string here.
   */
  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /topics 的逻辑配置
    root.register("", "", "/topics", "com.telrobex.information.topic.TopicsActivity", false);

    // 页面：处理路由 /topicDetail 的逻辑配置
    root.register("", "", "/topicDetail", "com.telrobex.information.topic.TopicActivity", false);

    // 页面：处理路由 /information/tags 的逻辑配置
    root.register("", "", "/information/tags", "com.telrobex.information.tags.TagsActivity", false);

    // 页面：处理路由 /information 的逻辑配置
    root.register("", "", "/information", "com.telrobex.information.article.InformationArticleActivity", false);

  }
}
