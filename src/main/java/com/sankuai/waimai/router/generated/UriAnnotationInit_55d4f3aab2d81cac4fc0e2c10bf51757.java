/*
 * Registers the app module's page routes: init adds one path-to-activity entry per line to the
 * handler it is given.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * The route table that WMRouter's annotation processor makes from the app module's
 * {@code @RouterUri} pages (user, search, web, hot themes). Targets are named by class, so the
 * table stands while a page is not built. "/h5/fullscreen" is claimed by FSWebActivity and
 * FullScreenWebActivity; it keeps FSWebActivity, the web page without its bar, which takes the
 * plain "url" extra that its callers pass.
 */
public class UriAnnotationInit_55d4f3aab2d81cac4fc0e2c10bf51757 implements IUriAnnotationInit {

    /**
     * Each call passes an empty scheme and host, the path, the target class name as a plain
     * string, and false for exported. The compiler never checks that name, so a renamed or moved
     * activity must be updated here by hand.
     */
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/login", "com.telrobex.langya.user.login.LoginActivity", false);
        handler.register("", "", "/user", "com.telrobex.langya.user.profile.ProfileActivity", false);
        handler.register("", "", "/setting", "com.telrobex.langya.user.setting.SettingActivity", false);
        handler.register("", "", "/feedback", "com.telrobex.langya.user.suggest.SuggestActivity", false);
        handler.register("", "", "/complaint", "com.telrobex.langya.user.suggest.ComplaintActivity", false);
        handler.register("", "", "/msg", "com.telrobex.langya.user.messages.MessageActivity", false);
        // "/msg" and "/msg/list" are two separate entries with two separate targets.
        handler.register("", "", "/msg/list", "com.telrobex.langya.user.messages.MessageListActivity", false);
        handler.register("", "", "/search", "com.telrobex.langya.search.SearchActivity", false);
        handler.register("", "", "/hotTheme", "com.telrobex.langya.main.hottheme.HotThemeActivity", false);
        // Only one activity is registered for this path in this table.
        handler.register("", "", "/h5/fullscreen", "com.telrobex.langya.common.web.FSWebActivity", false);
    }
}
