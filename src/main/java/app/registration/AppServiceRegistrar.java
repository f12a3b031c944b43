/*
 * Binds app-side implementation classes to interfaces in the router's ServiceLoader, each under a
 * string key that callers use to look the implementation up. registerServices has to run before
 * any lookup by these keys, or the lookup finds nothing. The calls are independent of one another,
 * so their order does not matter. The final boolean marks whether the router keeps one shared
 * instance of the implementation.
 */
package app.registration;

import com.telrobex.library.widget.AvatarView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.stock.service.HlService;
import com.telrobex.vip.VipUserService;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * Service registrations for app-owned implementations.
 */
public class AppServiceRegistrar {

    /**
     * Makes 21 registrations, each with a distinct key. Keys are matched as exact strings, so
     * renaming one here (for example "AI_service" with its capitals) breaks any lookup that still
     * uses the old name.
     */
    public static void registerServices() {
        // True asks the router to keep a single shared instance. Only four entries set it:
        // stock_functions, dzh_statistics_service, service_belong and stock_user. All the others
        // are not held as singletons.
        ServiceLoader.put(stockservice.StockFunctionsApi.class, "stock_functions",
                com.telrobex.langya.service.StockFunctionsImpl.class, true);

        ServiceLoader.put(com.telrobex.information.article.ArticleStockHelper.class, "info_service",
                com.telrobex.langya.user.service.ArticleShareService.class, false);

        ServiceLoader.put(HlService.class, "hl_service",
                com.telrobex.langya.service.HlServiceImpl.class, false);

        ServiceLoader.put(VipUserService.class, "vip_user",
                com.telrobex.langya.service.VipUserServiceImpl.class, false);

        ServiceLoader.put(com.telrobex.push.PushConfig.class, "push_config",
                com.telrobex.langya.service.PushConfigImpl.class, false);

        ServiceLoader.put(com.telrobex.chat.ChatApi.class, "chat_service",
                com.telrobex.langya.service.ChatServiceImpl.class, false);

        ServiceLoader.put(AvatarView.AvatarService.class, "avatar_service",
                com.telrobex.langya.service.AvatarServiceImpl.class, false);

        ServiceLoader.put(com.telrobex.information.article.ArticleShareHelper.class, "service_article_sharing",
                com.telrobex.langya.service.ArticleSharingServiceImpl.class, false);

        ServiceLoader.put(com.telrobex.stock.quote.simulatedTrading.DeviceService.class, "service_device",
                com.telrobex.langya.service.DeviceServiceImpl.class, false);

        // The interface here is a nested type of StatisticsReporter, so moving or renaming that
        // outer class changes this reference too.
        ServiceLoader.put(com.telrobex.stock.repository.dazhihui.StatisticsReporter.StatisticsService.class, "dzh_statistics_service",
                com.telrobex.langya.service.DzhStatisticsServiceImpl.class, true);

        ServiceLoader.put(stockservice.BelongApi.class, "service_belong",
                com.telrobex.langya.service.BelongServiceImpl.class, true);

        // Implementation classes are referenced as class literals, so a renamed or removed
        // implementation fails at compile time rather than at lookup.
        ServiceLoader.put(stock.UserSession.class, "stock_user",
                com.telrobex.langya.user.service.StockUserService.class, true);

        ServiceLoader.put(com.telrobex.statistics.Tracker.class, "tracker",
                com.telrobex.langya.service.TrackerImpl.class, false);

        ServiceLoader.put(com.telrobex.information.find.Checker.class, "information_user_login",
                com.telrobex.langya.user.service.InformationLoginService.class, false);

        ServiceLoader.put(com.telrobex.chat.model.SolveSource.class, "chatroom_user",
                com.telrobex.langya.user.service.ChatRoomUserService.class, false);

        ServiceLoader.put(ContainerLayout.StateExpression.class, "container_expressions",
                com.telrobex.langya.service.ContainerExpressionsImpl.class, false);

        ServiceLoader.put(com.telrobex.watch.WatchService.class, "service_watch",
                com.telrobex.langya.service.WatchServiceImpl.class, false);

        ServiceLoader.put(com.telrobex.ai.AiService.class, "AI_service",
                com.telrobex.langya.service.AiServiceImpl.class, false);

        ServiceLoader.put(com.telrobex.chat.ChatSocketService.class, "service_chat_socket",
                com.telrobex.langya.service.ChatSocketServiceImpl.class, false);

        ServiceLoader.put(com.telrobex.course.PageController.class, "course_user",
                com.telrobex.langya.service.CourseUserImpl.class, false);

        ServiceLoader.put(com.telrobex.chat.TeamRouter.class, "service_team_service_router",
                com.telrobex.langya.service.TeamRouterImpl.class, false);
    }
}
