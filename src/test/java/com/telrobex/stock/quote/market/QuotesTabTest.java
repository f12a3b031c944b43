/*
 * Exercises the quotes tab as a user reaches it from MainActivity, on a fixed 360×640 dp xhdpi
 * screen so sizes and positions are stable. openQuotesTab starts the local stock backend with a
 * two-stock watchlist and taps into the tab. The helpers find shown views by their exact text and
 * tap them, or the tab or clickable ancestor that holds them. await polls until a result appears,
 * and next checks and builds the activity a tap started. openQuotesTab sets app and server, which
 * tests then use for extra answers, colors and recorded requests.
 */
package com.telrobex.stock.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.search.SearchActivity;
import com.telrobex.media.LocalServer;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.optional.OptionalsActivity;
import com.telrobex.stock.quote.star.STARMarketActivity;
import com.telrobex.stock.service.LocalQuoteFeed;
import com.telrobex.stock.service.LocalStockBackend;
import com.telrobex.vip.IntelligenceWatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.Supplier;

import lorleto.MSGOuterClass;

/**
 * The quotes tab of the main screen, as a user opens it from the bottom bar: the watchlist
 * with its add row and its editor, the monitoring page it links to, the market
 * overview and the STAR market ranks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuotesTabTest {

    private Application app;
    /**
     * Tests add endpoint answers to its bodies after the tab opens and read its request log to
     * check what the app sent.
     */
    private LocalServer server;

    private MainActivity openQuotesTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalStockBackend.start(app);
        // The watchlist answer lists 浦发银行 and then 平安银行 in its SELF_STOCK group; later tests find
        // them by these names and codes.
        server.bodies.put("/aramo/api/selfSelect/1/queryAllByGroup", "{\"code\":200,\"data\":{\"SELF_STOCK\":["
                + "{\"securityCode\":\"600000\",\"securityName\":\"浦发银行\",\"uniqueCode\":\"600000.SH\",\"market\":\"SH\",\"type\":\"0\"},"
                + "{\"securityCode\":\"000001\",\"securityName\":\"平安银行\",\"uniqueCode\":\"000001.SZ\",\"market\":\"SZ\",\"type\":\"0\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the first shown 行情 label, which click turns into a selection of the tab holding it.
        // Waiting for 自选 confirms the quotes tab's own tabs are on screen.
        click(await(() -> find(main.getWindow().getDecorView(), "行情", 0)));
        await(() -> find(main.getWindow().getDecorView(), "自选", 0));
        return main;
    }

    /** Taps the view, or the tab or item that holds it. */
    private static void click(View view) {
        // First climbs to an enclosing TabLayout.TabView, which handles the tab's selection
        // itself. The walk ends at null once a parent is not a View.
        View tab = view;
        while (tab != null && !(tab instanceof TabLayout.TabView)) {
            tab = tab.getParent() instanceof View ? (View) tab.getParent() : null;
        }
        // Outside a tab, the tap goes to the nearest clickable ancestor, since the label itself
        // may not be the view with the click listener.
        while (tab == null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        (tab != null ? tab : view).performClick();
    }

    /**
     * Tries the supplier, then up to 100 more times, each round sleeping 50 ms of real time and
     * advancing the main looper by 100 ms: at most about 5 s real and 10 s of looper time. It
     * returns null if nothing turned up, so callers assert on the result. Conditions are written
     * as suppliers that return true or null.
     */
    private static <T> T await(Supplier<T> found) throws Exception {
        T value = found.get();
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            value = found.get();
        }
        return value;
    }

    /** The n-th shown view (from 0) that reads the text. */
    private static View find(View root, String text, int n) {
        // Matches are gathered depth-first in pre-order, so n counts in layout order: a parent's
        // label comes before those in its children and later siblings.
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, text, found);
        return found.size() > n ? found.get(n) : null;
    }

    private static void collect(View view, String text, java.util.List<View> found) {
        // Only shown text views whose whole text equals the target are counted. Hidden groups are
        // still walked, but isShown keeps their children out too.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // The started intent is awaited, then its class is checked before the activity is built
        // and set up from that same intent.
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theWatchlistListsItsStocksAndItsEditButtonOpensTheEditor() throws Exception {
        MainActivity main = openQuotesTab();
        View pager = main.findViewById(R.id.marketConditionViewPager);
        // The search box's bottom edge must be at or above the watchlist pager's top.
        assertTrue(((View) pager.getParent()).findViewById(R.id.textSearch).getBottom() <= pager.getTop());
        View row = await(() -> find(main.getWindow().getDecorView(), "平安银行", 0));
        assertTrue(row.getHeight() > 0);
        assertNotNull(await(() -> find(main.getWindow().getDecorView(), "12.30", 0)));
        View edit = main.findViewById(R.id.btnEdit);
        assertTrue(edit.getHeight() > 0);
        View add = find(main.getWindow().getDecorView(), "添加自选", 0);
        assertTrue(add.getHeight() > 0);
        click(add);
        assertEquals(SearchActivity.class.getName(), await(() -> shadowOf(main).getNextStartedActivity()).getComponent().getClassName());

        edit.performClick();
        OptionalsActivity editor = next(main, OptionalsActivity.class);
        assertEquals("完成", ((TextView) editor.findViewById(R.id.btn_complete)).getText().toString());
        assertEquals("删除", ((TextView) editor.findViewById(R.id.btn_del)).getText().toString());
        View name = await(() -> find(editor.getWindow().getDecorView(), "浦发银行", 0));

        // A finger on the row's box: the row takes the tap and selects the stock, then 删除 removes it.
        View box = ((View) name.getParent().getParent()).findViewById(R.id.check_item);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        View window = editor.getWindow().getDecorView();
        // Real down and up events land 5 px inside the box's window position and go through the
        // decor view. This lets the row's own touch handling decide what the tap does, rather than
        // a direct click on the box.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The delete button's label counts the selected stocks, one here.
        assertEquals("删除(1)", ((TextView) editor.findViewById(R.id.btn_del)).getText().toString());
        server.bodies.put("/aramo/api/selfSelect/1/batchLogicDeleteBySecurityCodes", "{\"code\":200,\"data\":1}");
        editor.findViewById(R.id.btn_del).performClick();
        // Waits until no shown view reads 浦发银行, meaning the row left the list after the delete
        // answer.
        assertNotNull(await(() -> find(editor.getWindow().getDecorView(), "浦发银行", 0) == null ? true : null));
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("batchLogicDeleteBySecurityCodes") && r.contains("600000")));
    }

    /** Once sorted by price, the watchlist still shows the prices the feed moves to. */
    @Test
    public void theSortedWatchlistKeepsFollowingThePrices() throws Exception {
        MainActivity main = openQuotesTab();
        assertNotNull(await(() -> find(main.getWindow().getDecorView(), "12.30", 0)));
        main.findViewById(R.id.btnSortPrice).performClick();
        // The feed's answer for SZ000001 changes only after sorting, so 12.50 can appear only if
        // the sorted list still takes updates.
        LocalStockBackend.feed.answers.put("/quote/stkdata?obj=SZ000001", MSGOuterClass.MSG.newBuilder()
                .addRepDataStkData(LocalQuoteFeed.stock("SZ000001", "平安银行", 12.50, 12.80)).build());
        assertNotNull(await(() -> find(main.getWindow().getDecorView(), "12.50", 0)));
    }

    /** A watchlist price that keeps its figure but turns from falling to rising repaints its row. */
    @Test
    public void aWatchlistRowFollowsAFlipOfItsChangeAtTheSamePrice() throws Exception {
        MainActivity main = openQuotesTab();
        // The parent of the price's text view is the row whose background is compared.
        View row = (View) await(() -> find(main.getWindow().getDecorView(), "12.30", 0)).getParent();
        Drawable falling = row.getBackground();
        assertNotNull(falling);
        LocalStockBackend.feed.answers.put("/quote/stkdata?obj=SZ000001", MSGOuterClass.MSG.newBuilder()
                .addRepDataStkData(LocalQuoteFeed.stock("SZ000001", "平安银行", 12.30, 12.00)).build());
        // Any new drawable instance counts as a repaint, while the price text stays at 12.30.
        assertNotNull(await(() -> row.getBackground() != falling ? true : null));
    }

    @Test
    public void theMonitoringEntryOpensTheNewsOnTheWatchlistStocks() throws Exception {
        MainActivity main = openQuotesTab();
        server.bodies.put("/aramo/api/selfSelectionNews/1/findNewsListBySeflSelection", "{\"code\":200,\"data\":{\"data\":["
                + "{\"sourceId\":\"9\",\"content\":{\"title\":\"浦发银行发布公告\",\"tickers\":[{\"tickerCode\":\"600000\"}],"
                + "\"publishTime\":\"2026-12-13 09:30:00\"}}]}}");
        await(() -> find(main.getWindow().getDecorView(), "平安银行", 0));

        main.findViewById(R.id.viewWatching).performClick();
        IntelligenceWatchActivity watch = next(main, IntelligenceWatchActivity.class);
        assertNotNull(await(() -> find(watch.getWindow().getDecorView(), "浦发银行发布公告", 0)));
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("findNewsListBySeflSelection") && r.contains("600000")));
    }

    @Test
    public void theMarketPageShowsIndicesRiseAndFallSectorsAndRanks() throws Exception {
        MainActivity main = openQuotesTab();
        // A second tap on the first shown 行情 label, made through click, must bring up the market
        // page whose indices are checked next.
        click(await(() -> find(main.getWindow().getDecorView(), "行情", 0)));

        View root = main.getWindow().getDecorView();
        assertNotNull(await(() -> find(root, "上证指数", 0)));
        TextView rise = (TextView) await(() -> find(root, "上涨 2100", 0));
        // The rise count must be drawn in the stock_rise color.
        assertEquals(app.getColor(R.color.stock_rise), rise.getCurrentTextColor());
        // The fall count's x must be smaller than the rise count's, so 下跌 sits to its left.
        assertTrue(find(root, "下跌 1800", 0).getX() < rise.getX());
        // Unselected tab labels read at 14sp: the quotes tab's and the rank box's.
        float readable = 14 * app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(readable, ((TextView) find(main.findViewById(R.id.marketConditionTabLayout), "自选", 0)).getTextSize(), 1);
        assertEquals(readable, ((TextView) await(() -> find(main.findViewById(R.id.viewTab), "换手率", 0))).getTextSize(), 1);
        assertNotNull(await(() -> find(root, "银行", 0)));
        // The search stays under viewPager, so the match is a rank row rather than a 浦发银行 label
        // elsewhere on screen.
        View rank = await(() -> find(main.findViewById(R.id.viewPager), "浦发银行", 0));
        assertTrue(rank.getHeight() > 0);
    }

    @Test
    public void theStarTabOpensTheStarMarketRanks() throws Exception {
        MainActivity main = openQuotesTab();
        click(await(() -> find(main.getWindow().getDecorView(), "行情", 0)));
        click(await(() -> find(main.getWindow().getDecorView(), "科创", 0)));

        // Waits until findViewById returns the more button, which appears once the 科创 page is
        // built.
        TextView more = await(() -> (TextView) main.findViewById(R.id.btnMore));
        assertEquals("更多", more.getText().toString());
        more.performClick();
        // next asserts that the tap started STARMarketActivity, then builds and sets up that
        // activity.
        next(main, STARMarketActivity.class);
    }
}
