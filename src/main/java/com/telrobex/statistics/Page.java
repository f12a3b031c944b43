/*
 * Maps page identifiers to display titles for analytics. Each constant pairs an identifier string
 * with a title, a static block copies every pair into one shared HashMap when the enum class
 * loads, and getPageTitle answers lookups from that map. SensorsTracker's property plugin looks up
 * the event's $screen_name here to fill page_code, and it falls back to $title when no entry
 * matches.
 */
package com.telrobex.statistics;

import java.util.HashMap;

public enum Page {

    /**
     * The first argument is the lookup key and the second is the title; the constructor takes them
     * in that order, the reverse of the field declarations below.
     */
    SIMPLE_ACTIVITY("com.telrobex.langya.main.SimpleActivity", "匿名首页"),
    MAIN_ACTIVITY("com.telrobex.langya.main.MainActivity", "App主页"),
    LAUNCH_ACTIVITY("com.telrobex.langya.main.launcher.LaunchActivity", "App欢迎页"),
    /**
     * A key with a '|' names a host activity and a fragment together, so the whole string must
     * match the screen name exactly for the title to be found.
     */
    HOME_FRAGMENT("com.telrobex.langya.main.MainActivity|com.telrobex.langya.main.HomeFragment", "App首页"),
    TOPIC_ACTIVITY("com.telrobex.information.topic.TopicActivity", "专题"),
    TOPICS_ACTIVITY("com.telrobex.information.topic.TopicsActivity", "专题详情"),
    USER_FRAGMENT("com.telrobex.langya.main.MainActivity|com.telrobex.langya.user.UserFragment", "我的"),
    MESSAGE_ACTIVITY("com.telrobex.langya.user.messages.MessageActivity", "信息中心"),
    MESSAGE_LIST_ACTIVITY("com.telrobex.langya.user.messages.MessageListActivity", "消息列表"),
    OPTIONALS_FRAGMENT("com.telrobex.langya.main.MainActivity|com.telrobex.stock.quote.optional.OptionalsFragment", "自选股列表"),
    PROFILE_ACTIVITY("com.telrobex.langya.user.profile.ProfileActivity", "基本信息"),
    SEARCH_ACTIVITY("com.telrobex.langya.search.SearchActivity", "搜索页"),
    MULTIPLE_FRAGMENT("com.telrobex.langya.search.SearchActivity|com.telrobex.langya.search.MultipleFragment", "综合搜索结果页"),
    SECURITIES_FRAGMENT("com.telrobex.langya.search.SearchActivity|com.telrobex.langya.search.SecuritiesFragment", "股票搜索结果页"),
    CONSTITUENTS_FRAGMENT("com.telrobex.langya.search.SearchActivity|com.telrobex.langya.search.ConstituentsFragment", "板块搜索结果页"),
    INDUSTRIES_ACTIVITY("com.telrobex.stock.quote.module.IndustriesActivity", "行业板块"),
    CONCEPTS_ACTIVITY("com.telrobex.stock.quote.module.ConceptsActivity", "概念板块"),
    WECHAT_PROGRAM_LOGIN_FRAGMENT("com.telrobex.langya.user.login.LoginActivity|com.telrobex.langya.user.login.WeChatProgramLoginFragment", "微信小程序授权登录页"),
    WECHAT_LOGIN_FRAGMENT("com.telrobex.langya.user.login.LoginActivity|com.telrobex.langya.user.login.WeChatLoginFragment", "微信安全登录页"),
    MOBILE_LOGIN_FRAGMENT("com.telrobex.langya.user.login.LoginActivity|com.telrobex.langya.user.login.MobileLoginFragment", "手机号登录页"),
    VERIFICATION_CODE_LOGIN_FRAGMENT("com.telrobex.langya.user.login.LoginActivity|com.telrobex.langya.user.login.VerificationCodeLoginFragment", "验证码页"),
    F10_FRAGMENT("com.telrobex.stock.quote.StockActivity|com.telrobex.stock.quote.extras.F10Fragment", "概况"),
    ANNOUNCES_FRAGMENT("com.telrobex.stock.quote.StockActivity|com.telrobex.stock.quote.extras.AnnouncesFragment", "公告"),
    CAPITAL_FRAGMENT("com.telrobex.stock.quote.StockActivity|com.telrobex.stock.quote.extras.CapitalFragment", "资金"),
    VARY_RANK_FRAGMENT("com.telrobex.langya.main.MainActivity|com.telrobex.stock.quote.ranks.VaryRankFragment", "涨跌幅榜"),
    TURNOVER_RANK_FRAGMENT("com.telrobex.langya.main.MainActivity|com.telrobex.stock.quote.ranks.TurnoverRankFragment", "换手率榜"),
    ;

    /**
     * Static fields of an enum are set up after its constants, so this map exists before the
     * static block below fills it. Nothing else writes to it after that.
     */
    private static HashMap<String, String> pageTitles = new HashMap<>();

    private String title;
    private String page;

    Page(String page, String title) {
        this.title = title;
        this.page = page;
    }

    static {
        // Each identifier is distinct, so every constant gets its own entry; a repeated identifier
        // would make the later constant's title replace the earlier one.
        for (Page page : Page.values()) {
            pageTitles.put(page.page, page.title);
        }
    }

    /**
     * Returns null for any identifier not listed here, including null, because no null key is ever
     * stored.
     */
    public static String getPageTitle(String page) {
        return pageTitles.get(page);
    }

}
