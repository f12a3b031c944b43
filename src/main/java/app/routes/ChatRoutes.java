/*
 * Maps chat-related URI paths to activity class names when the router initializes its annotation
 * handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class ChatRoutes implements IUriAnnotationInit {


  /**
   * Empty scheme and host leave those parts to the root handler's defaults. Activities are named
   * by string, so a renamed class only fails at navigation time.
   */
  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /pictureTextLiveRoom 的逻辑配置
    root.register("", "", "/pictureTextLiveRoom", "com.telrobex.chat.solve.SolvePlateActivity", false);

    // 页面：处理路由 /chatroom/messages 的逻辑配置
    root.register("", "", "/chatroom/messages", "com.telrobex.chat.solve.MessagesActivity", false);

    // 页面：处理路由 /chatroom/notice 的逻辑配置
    root.register("", "", "/chatroom/notice", "com.telrobex.chat.notice.ChatNoticeActivity", false);

    // 页面：处理路由 /chatroom/article 的逻辑配置
    root.register("", "", "/chatroom/article", "com.telrobex.chat.InvestmentChatActivity", false);

  }
}
