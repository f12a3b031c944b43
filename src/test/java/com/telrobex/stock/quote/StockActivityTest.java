/*
 * Covers the stock quote page opened through navigateToQuote. The tests check its header, its
 * first chart and the news under the 新闻 tab with its banner request. They check the header values
 * shown during a long press on the newest day bar. They check that the time chart runs to the
 * close when the minutes start with auction rows. They check that the members' indicators stay
 * locked for a non-member and open for a member, and they exercise the indicator panels.
 * LocalStockBackend serves both the HTTP bodies and the quote feed answers. The shared helper
 * longPressTheNewestDayBar is also used by the index and ETF page tests.
 */
package com.telrobex.stock.quote;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.tap;
import static com.telrobex.langya.ShellBackend.touch;
import static com.telrobex.langya.ShellBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.lorleto.proto.Dzhoutput;
import com.lorleto.proto.LorletoGupiaolianxu;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.index.IndexOption;
import com.telrobex.stock.quote.charts.StockTimeCondition;
import com.telrobex.stock.quote.charts.StockTimeFragment;
import com.telrobex.stock.quote.widgets.KChartView;
import com.telrobex.stock.quote.widgets.KEXTChartView;
import com.telrobex.stock.service.LocalQuoteFeed;
import com.telrobex.stock.service.LocalStockBackend;
import com.obrerix.ikvstockchart.entry.EntrySet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import lorleto.MSGOuterClass;

/**
 * A tapped stock (symbol type "0") opens its quote page through the "/stock" route, which
 * shows the stock's header, its time-share chart first among the chart tabs, and the extras tabs;
 * the first, 新闻, lists the stock's news under a row of its banners.
 */
@RunWith(RobolectricTestRunner.class)
public class StockActivityTest {

    @Test
    public void aTappedStockOpensItsQuotePageWithHeaderChartsAndExtras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalStockBackend.start(app);
        // One news item, whose title the 新闻 tab must list.
        server.bodies.put("/sirius/api/information/1/pageQueryByStockCode", "{\"code\":200,\"data\":{\"total\":1,\"data\":["
                + "{\"infoId\":\"7\",\"title\":\"浦发银行发布季报\",\"contentType\":0,\"removed\":false}]}}");
        // Two banner images, served by the same local server.
        server.bodies.put("/kapha/api/appAdvertisement/1/queryByAppSystemVersion", "{\"code\":200,\"data\":["
                + "{\"advImageUrl\":\"" + server.url("/a.png") + "\"},{\"advImageUrl\":\"" + server.url("/b.png") + "\"}]}");

        QuoteUtils.navigateToQuote(app, "600000.SH.0");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StockActivity.class.getName(), started.getComponent().getClassName());

        StockActivity activity = Robolectric.buildActivity(StockActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The view model holds the code without market or type.
        StockTimeCondition condition = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class);
        assertEquals("600000", condition.getSymbol().getCode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_quote).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.pager_chart) instanceof StockTimeFragment);
        TabLayout extras = activity.findViewById(R.id.tab_extra);
        assertEquals(3, extras.getTabCount());
        assertEquals("新闻", extras.getTabAt(0).getText().toString());
        // The news loads asynchronously; waitFor polls until the title appears under the extras
        // pager.
        waitFor(() -> find(activity.findViewById(R.id.pager_extra), "浦发银行发布季报") != null);
        assertNotNull(find(activity.findViewById(R.id.pager_extra), "浦发银行发布季报"));
        // The banner request must carry the position name gegu_zixun_banner.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("queryByAppSystemVersion") && r.contains("gegu_zixun_banner")));
        View banner = activity.findViewById(R.id.pager_extra).findViewById(R.id.viewBanner);
        ShellBackend.assertShowsItsPage(banner);
    }

    /** A long press on a 日K bar shows the bar's close in the header, with its change and percent on the close before. */
    @Test
    public void aLongPressOnADayBarShowsTheBarsChangeInTheHeader() throws Exception {
        // Previous close 10.00, close 10.80: the change is +0.80 and 0.80 / 10.00 = 8.00%, with
        // the stock's two-decimal format.
        View header = longPressTheNewestDayBar(StockActivity.class, "600000.SH.0", "SH600000", 10.00, 10.10, 10.80);
        assertEquals("10.80", ((TextView) header.findViewById(R.id.text_price_current)).getText().toString());
        assertEquals("+0.80 +8.00%", ((TextView) header.findViewById(R.id.text_vary_current)).getText().toString());
    }

    /** The time chart keeps the whole session, 9:30 to 15:00, when the minutes start with the auction's rows from 9:20. */
    @Test
    public void theTimeChartRunsToTheCloseAfterTheAuctionRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);
        // Seconds since the epoch, rounded down to a whole day, plus 90 minutes; every minute row
        // is timed from this value.
        long open = System.currentTimeMillis() / 1000 / 86400 * 86400 + 90 * 60;
        Dzhoutput.QuoteMinSingle.Builder min = Dzhoutput.QuoteMinSingle.newBuilder().setObj("SH600000").setZuoShou(LocalQuoteFeed.price(10));
        // i runs from -10 to 240: ten auction rows before the open, then the session's minutes.
        for (int i = -10; i < 241; i++) {
            // Up to i = 120 the row lies i minutes after the open; beyond that, 90 more minutes
            // are skipped. So i = 121 falls at 211 minutes, and i = 240 at 330 minutes.
            long time = open + (i <= 120 ? i : i + 90) * 60L;
            min.addData(LorletoGupiaolianxu.FenShi.newBuilder().setShiJian(LocalQuoteFeed.price(time)).setChengJiaoJia(LocalQuoteFeed.price(10.5))
                    .setJunJia(LocalQuoteFeed.price(10.2)).setChengJiaoLiang(LocalQuoteFeed.price(1000)));
        }
        LocalStockBackend.feed.answers.put("/quote/min?obj=SH600000&output=pb&_outputflag=1&prefix=0",
                MSGOuterClass.MSG.newBuilder().addRepDataQuoteMinSingle(min).build());
        QuoteUtils.navigateToQuote(app, "600000.SH.0");
        StockActivity activity = Robolectric.buildActivity(StockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Plot<EntrySet> series = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class).priceSeries;
        // Waits until at least 231 minute entries have loaded.
        waitFor(() -> series.getValue() != null && series.getValue().getSize() >= 231);
        EntrySet minutes = series.getValue();
        // The last entry must sit at open + 330 minutes, in milliseconds, so the auction rows did
        // not cut the session short.
        assertEquals((open + 330 * 60) * 1000, minutes.getEntry(minutes.getSize() - 1).timestamp);
    }

    /**
     * Opens symbol's quote page (of class page) with obj's day bars (see LocalQuoteFeed.dayBars),
     * taps 日K, waits for its bars and holds a finger at the chart's right end, on the newest bar;
     * returns the page's header.
     */
    static View longPressTheNewestDayBar(Class<? extends FragmentActivity> page, String symbol, String obj,
                                         double previousClose, double open, double close) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);
        // The kline answer holds two bars, built from the previous close, open and close.
        LocalStockBackend.feed.answers.put("/quote/kline?obj=" + obj, LocalQuoteFeed.dayBars(obj, previousClose, open, close));
        QuoteUtils.navigateToQuote(app, symbol);
        FragmentActivity activity = Robolectric.buildActivity(page, shadowOf(app).getNextStartedActivity()).setup().get();

        // Switching to 日K loads the day bars into the chart.
        tap(find(activity.findViewById(R.id.tab_chart), "日K"));
        Fragment chartPage = activity.getSupportFragmentManager().findFragmentById(R.id.pager_chart);
        KChartView chart = ((KEXTChartView) chartPage.getView().findViewById(R.id.viewKEXT)).getChart();
        // Two entries mean both bars have arrived.
        waitFor(() -> chart.getEntrySet() != null && chart.getEntrySet().getSize() == 2);
        long now = SystemClock.uptimeMillis();
        // The held finger lands 5 pixels from the chart's right edge, on the newest bar.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() - 5, chart.getHeight() / 3f, 0));
        // One second of looper time lets the long press fire and update the header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.view_quote);
    }

    /**
     * The members' indicators (主力先锋) stay locked on a non-member's quote page and open on a
     * member's; 分时指标 opens the panel of indicators, where a chip picks one and 关闭 closes it, and
     * the strip under the chart shows it picked. On 日K, 3 picked in the K线指标 panel keeps the panel's
     * number bar on screen, and the K chart grows to keep its main pane beside three sub-charts.
     * That page's banner request goes unanswered, and its 新闻 tab still lists the news.
     */
    @Test
    public void theMembersIndicatorsOpenToAMemberOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalStockBackend.start(app);
        server.bodies.put("/sirius/api/information/1/pageQueryByStockCode", "{\"code\":200,\"data\":{\"total\":1,\"data\":["
                + "{\"infoId\":\"7\",\"title\":\"浦发银行发布季报\",\"contentType\":0,\"removed\":false}]}}");
        // The false argument logs in a non-member; the indicators are loaded afresh on each page
        // opened afterwards.
        LoginActivityTest.logIn(server, false);
        StockActivity locked = quotePage(app);
        // The same indicator reports isAuth false here and true after a member logs in.
        assertFalse(membersIndicator(locked).isAuth());
        // The 新闻 tab lists the news while its banner request goes unanswered (404).
        waitFor(() -> find(locked.findViewById(R.id.pager_extra), "浦发银行发布季报") != null);
        assertNotNull(find(locked.findViewById(R.id.pager_extra), "浦发银行发布季报"));

        LoginActivityTest.logIn(server, true);
        StockActivity activity = quotePage(app);
        assertTrue(membersIndicator(activity).isAuth());

        tap(find(activity.findViewById(R.id.pager_chart), "分时指标"));
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        tap(find(panel.getWindow().getDecorView(), "主力追踪"));
        // A tapped chip shows as selected while the panel is still open.
        assertTrue(find(panel.getWindow().getDecorView(), "主力追踪").isSelected());
        tap(find(panel.getWindow().getDecorView(), "关闭"));
        assertFalse(panel.isShowing());
        // The strip beside 分时指标 shows each chip at its own width, the picked one selected after 成交量.
        ViewGroup strip = activity.findViewById(R.id.pager_chart).findViewById(R.id.subIndexView);
        TextView picked = find(strip, "主力追踪");
        assertTrue(picked != null && picked.isSelected());
        // The first chip in the strip ends at or before the start of the picked chip's parent, so
        // the picked chip comes after it.
        assertTrue(strip.getChildAt(0).getRight() <= ((View) picked.getParent()).getLeft());

        tap(find(activity.findViewById(R.id.tab_chart), "日K"));
        KChartView chart = ((KEXTChartView) activity.findViewById(R.id.viewKEXT)).getChart();
        tap(find(activity.findViewById(R.id.pager_chart), "K线指标"));
        View kPanel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picking 3 asks for three sub-charts under the K chart.
        touch(find(kPanel, "3"));
        // Four renderers are the main pane plus the three sub-charts, and no pending layout means
        // the chart has finished resizing.
        waitFor(() -> chart.getRender().getRenderers().size() == 4 && !chart.isLayoutRequested());
        // The panel's number bar must still have a height, so it stays on screen.
        assertTrue(kPanel.findViewById(R.id.numRecycler).getHeight() > 0);
        assertTrue(chart.getRender().getMainRect().height() > 0);
    }

    /** The quote page that a tapped stock opens, once the page's indicators have loaded. */
    private static StockActivity quotePage(Application app) throws Exception {
        QuoteUtils.navigateToQuote(app, "600000.SH.0");
        StockActivity activity = Robolectric.buildActivity(StockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Plot<List<IndexOption>> indicators = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class).indexOptionsLoad;
        // A value with no open subscription means the indicator load has finished, not just begun.
        waitFor(() -> indicators.getValue() != null && !indicators.hasSubscription());
        return activity;
    }

    /** 主力先锋 among the page's indicators. */
    private static IndexOption membersIndicator(StockActivity activity) {
        List<IndexOption> indicators = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class).indexOptionsLoad.getValue();
        // The indicator whose key is "ZLXF"; get throws if the list lacks it.
        return indicators.stream().filter(option -> "ZLXF".equals(option.getKey())).findFirst().get();
    }
}
