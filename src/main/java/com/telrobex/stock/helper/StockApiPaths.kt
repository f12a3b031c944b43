/*
 * Holds the relative request paths for the stock features and groups them into named path sets.
 * Each path is a compile-time string constant, and each set is a private read-only list built from
 * those constants. A public getter exposes each set. One path can belong to several sets, for
 * example POOL_CALENDAR, so the sets overlap rather than partition the paths.
 */
package com.telrobex.stock.helper

class StockApiPaths {

    companion object {
        /**
         * Each constant starts with "/" and carries no host. Its first segment differs between
         * groups of endpoints, followed by "/api/".
         */
        const val SELF_SELECT_QUERY_ALL_BY_GROUP = "/aramo/api/selfSelect/1/queryAllByGroup"
        const val PORTFOLIO_DETAIL_LAST_ADJ = "/aramo/api/statusPortfolioDetail/1/query/publicColumn/lastAdjPortfolio"
        const val SELF_SELECTION_NEWS_LIST = "/aramo/api/selfSelectionNews/1/findNewsListBySeflSelection"
        const val PORTFOLIO_LAST_ADJ = "/corvus/api/portfolio/1/query/lastAdjPortfolio"
        const val PORTFOLIO_MULTI_LAST_ADJ = "/corvus/api/portfolio/1/query/multiLastAdjPortfolio"

        /**
         * In this file, the LTMX_* constants are used only by LTMX_POOL_PATHS.
         */
        const val LTMX_HEAD_MODEL = "/heisenberg/api/strategyStockPool/1/query/queryDragonHeadModel"
        const val LTMX_NEWEST_CASE = "/heisenberg/api/strategyStockPool/1/query/queryNewestCase"
        const val LTMX_AUTH = "/heisenberg/api/strategyStockPool/1/query/queryAuthByCondition"
        const val LTMX_STOCK_LIST = "/heisenberg/api/strategyStockPool/1/query/queryStockListByGroupCode"
        const val POOL_BY_CONDITION = "/aramo/api/strategyStockPool/1/query/byCondition"
        const val POOL_CALENDAR = "/gamma/api/stockBase/1/query/queryThreeMonthCalendar"

        const val POOL_FULL_PORTFOLIO = "/heisenberg/api/strategyStockPool/1/query/queryFullPortfolioByGroupCode"
        const val SCREEN_FILTER_CONFIG = "/heisenberg/api/strategyStockScreen/1/query/queryFilterConfig"
        const val SCREEN_STOCKS = "/heisenberg/api/strategyStockScreen/1/query/queryStocks"
        const val INDICATOR_HISTORY = "/aramo/api/stockIndicator/1/queryHistoryIndicator"
        const val INDICATOR_REALTIME = "/aramo/api/stockIndicator/1/queryRealIndicator"
        const val INDICATOR_BATCH = "/aramo/api/stockIndicator/1/batch/queryStockIndicator"
        const val INDICATOR_MINUTES = "/aramo/api/stockIndicator/1/queryMinutesIndicator"
        const val INDICATOR_CHART_DATA = "/aramo/api/stockIndicator/1/queryIndicatorChartData"
        const val INDICATOR_CONCEPT = "/aramo/api/stockIndicator/1/queryStockConcept"
        const val POOL_LIST = "/aramo/api/strategyStockPool/1/query/queryStockPoolList"
        const val PORTFOLIO_LIST_WITH_RETURNS = "/corvus/api/portfolio/1/query/portfolioListWithReturns"
        const val STONE_SELECT = "/freyja/api/quote/1/queryStoneSelect"
        const val CASE_PUBLIC_COLUMN = "/freyja/api/quote/1/queryCasePublicColumn"
        const val STRATEGY_PUBLIC_COLUMN = "/freyja/api/quote/1/queryStrategyPublicColumn"

        /**
         * Each getter returns the same list instance on every call. The list is typed as a
         * read-only List, so callers cannot add or remove paths through it.
         */
        fun getSelfSelectGroupPaths(): List<String> = SELF_SELECT_GROUP_PATHS

        fun getSelfSelectAllPaths(): List<String> = SELF_SELECT_ALL_PATHS

        fun getVIPSelfSelectPaths(): List<String> = VIP_SELF_SELECT_PATHS

        fun getIndicatorQuotePaths(): List<String> = INDICATOR_QUOTE_PATHS

        fun getIndicatorAllPaths(): List<String> = INDICATOR_ALL_PATHS

        fun getIndicatorBasicPaths(): List<String> = INDICATOR_BASIC_PATHS

        fun getPoolListPaths(): List<String> = POOL_LIST_PATHS

        fun getLtmxPoolPaths(): List<String> = LTMX_POOL_PATHS

        /**
         * These lists are created when the companion object is initialized. That happens before
         * any getter can run, so the getters never see an unset list. This set and
         * SELF_SELECT_ALL_PATHS currently hold the same single path.
         */
        private val SELF_SELECT_GROUP_PATHS = listOf(
            SELF_SELECT_QUERY_ALL_BY_GROUP,
        )

        private val SELF_SELECT_ALL_PATHS = listOf(
            SELF_SELECT_QUERY_ALL_BY_GROUP,
        )

        /**
         * Contains the group path plus three portfolio and news paths, four entries in total.
         */
        private val VIP_SELF_SELECT_PATHS = listOf(
            SELF_SELECT_QUERY_ALL_BY_GROUP,
            PORTFOLIO_DETAIL_LAST_ADJ,
            SELF_SELECTION_NEWS_LIST,
            PORTFOLIO_LAST_ADJ,
        )

        /**
         * Includes POOL_CALENDAR and POOL_BY_CONDITION, which also appear in POOL_LIST_PATHS.
         */
        private val LTMX_POOL_PATHS = listOf(
            LTMX_HEAD_MODEL,
            LTMX_NEWEST_CASE,
            LTMX_AUTH,
            LTMX_STOCK_LIST,
            POOL_CALENDAR,
            POOL_BY_CONDITION,
        )

        private val INDICATOR_QUOTE_PATHS = listOf(
            INDICATOR_HISTORY,
            INDICATOR_REALTIME,
        )

        /**
         * Contains both entries of INDICATOR_BASIC_PATHS and INDICATOR_QUOTE_PATHS, plus minutes,
         * chart, batch and concept paths, six entries in total.
         */
        private val INDICATOR_ALL_PATHS = listOf(
            INDICATOR_HISTORY,
            INDICATOR_REALTIME,
            INDICATOR_MINUTES,
            INDICATOR_CHART_DATA,
            INDICATOR_BATCH,
            INDICATOR_CONCEPT,
        )

        private val INDICATOR_BASIC_PATHS = listOf(
            INDICATOR_HISTORY,
            INDICATOR_REALTIME,
        )

        /**
         * Only POOL_LIST is unique to this set. Its other two paths are shared with the LTMX set.
         */
        private val POOL_LIST_PATHS = listOf(
            POOL_BY_CONDITION,
            POOL_CALENDAR,
            POOL_LIST,
        )
    }
}
