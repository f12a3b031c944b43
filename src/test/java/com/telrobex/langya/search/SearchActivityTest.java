/*
 * Robolectric tests of SearchActivity, each against a LocalStockBackend with canned answers set
 * before the page opens. search routes "/search" through Router, builds the activity from the
 * intent the application records, and types the keyword. A test then switches the ViewPager to a
 * tab, waits with await for a row found by find inside that tab's fragment view, and taps it. The
 * history test opens the page three times, because saving and clearing the history must outlive a
 * single page.
 */
package com.telrobex.langya.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrerio.xggj.R;
import com.google.android.flexbox.FlexboxLayout;
import com.sankuai.waimai.router.Router;
import com.telrobex.media.LocalServer;
import com.telrobex.stock.quote.StockActivity;
import com.telrobex.stock.quote.module.ConceptStocksActivity;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

/**
 * The search page finds stocks, boards and articles as the keyword is
 * typed; a tapped stock opens its quote page and stays in the history until it is cleared; a
 * tapped board opens its stocks page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * A result page with total 1; the single %s is filled with one item's JSON.
     */
    private static final String RESULTS = "{\"code\":200,\"data\":{\"total\":1,\"data\":[%s]}}";

    private Application app;
    private LocalServer server;

    private SearchActivity search(String keyword) throws Exception {
        // Router starts the page through the application, so the intent to build from is the
        // application shadow's next started activity.
        Router.startUri(app, "/search");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((TextView) activity.findViewById(R.id.editSearch)).setText(keyword);
        return activity;
    }

    /**
     * Tries once at once, then up to 100 rounds of a real 50 ms sleep plus 100 ms of looper time,
     * and returns null if nothing turns up. A caller waiting on a condition maps false to null.
     */
    private static <T> T await(Supplier<T> found) throws Exception {
        T value = found.get();
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            value = found.get();
        }
        return value;
    }

    /**
     * Returns the first fragment of the given class; Optional.get throws NoSuchElementException if
     * none is attached.
     */
    private static View tab(SearchActivity activity, Class<?> fragment) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(fragment::isInstance)
                .findFirst().get().getView();
    }

    /**
     * A depth-first search that matches only shown views, so rows in hidden tabs are skipped. A
     * null text matches any text; otherwise the view is cast to TextView.
     */
    private static View find(View view, int id, String text) {
        if (view.getId() == id && view.isShown() && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTappedStockOpensItsQuoteAndStaysInTheHistoryUntilCleared() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalStockBackend.start(app);
        server.bodies.put("/gamma/api/stockBase/1/query/stockIntegrationSearch", String.format(RESULTS,
                "{\"uniqueCode\":\"600000.SH\",\"symbol\":\"600000\",\"code\":\"600000\",\"name\":\"浦发银行\",\"market\":\"SH\",\"type\":\"0\"}"));
        SearchActivity activity = search("600000");

        ((ViewPager) activity.findViewById(R.id.pagerSearch)).setCurrentItem(1, false);
        View row = await(() -> find(tab(activity, SecuritiesFragment.class), R.id.viewClick, null));
        // A height above zero shows the row was laid out, not only inflated.
        assertTrue(row.getHeight() > 0);
        row.performClick();
        Intent quote = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(StockActivity.class.getName(), quote.getComponent().getClassName());
        // The symbol extra is uniqueCode, a dot, then type: "600000.SH" plus ".0" gives
        // "600000.SH.0".
        assertEquals("600000.SH.0", quote.getStringExtra("symbol"));
        // The 股票 tab asks for A and Hong Kong shares (typeList 0 and 1), not the ETF tab's type 3.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("stockIntegrationSearch") && r.contains("\"typeList\":[0,1]")));

        // An empty keyword shows the history instead of results.
        SearchActivity again = search("");
        FlexboxLayout history = again.findViewById(R.id.viewFlex);
        assertTrue(await(() -> find(history, R.id.textName, "浦发银行")) != null);
        again.findViewById(R.id.textClear).performClick();
        // await needs a non-null value, so the condition is turned into true or null.
        await(() -> history.getChildCount() == 0 ? true : null);
        assertEquals(0, history.getChildCount());
        // A third page opened after the clear waits up to 20 × 50 ms for history to come back.
        // Zero children afterwards shows the clear was stored, not only removed from the view.
        FlexboxLayout later = search("").findViewById(R.id.viewFlex);
        for (int i = 0; i < 20 && later.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, later.getChildCount());
    }

    @Test
    public void aTappedBoardOpensItsStocksPage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalStockBackend.start(app);
        server.bodies.put("/gamma/api/stockBase/1/query/stockIntegrationSearch", String.format(RESULTS,
                "{\"uniqueCode\":\"885001.BK\",\"symbol\":\"885001\",\"code\":\"885001\",\"name\":\"数字货币\",\"market\":\"BK\",\"category\":3}"));
        SearchActivity activity = search("885001");

        ((ViewPager) activity.findViewById(R.id.pagerSearch)).setCurrentItem(2, false);
        View board = await(() -> find(tab(activity, ConstituentsFragment.class), R.id.textName, "数字货币"));
        ((View) board.getParent().getParent()).performClick();
        Intent started = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ConceptStocksActivity.class.getName(), started.getComponent().getClassName());
        // The board page gets the uniqueCode and name as they came from the search answer.
        assertEquals("885001.BK", started.getStringExtra("uniqueCode"));
        assertEquals("数字货币", started.getStringExtra("name"));
    }

    @Test
    public void theArticlesTabListsTheArticlesFound() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalStockBackend.start(app);
        server.bodies.put("/langya-plat/api/v1/home/articles", "{\"code\":200,\"data\":{\"page\":1,\"pageCount\":1,\"allCount\":1,"
                + "\"list\":[{\"id\":\"11\",\"title\":\"浦发银行发布年报\",\"content\":\"<p>年报</p>\",\"source\":\"财经\"}]}}");
        SearchActivity activity = search("浦发");

        ((ViewPager) activity.findViewById(R.id.pagerSearch)).setCurrentItem(4, false);
        // Index 4 must be the articles tab, whose label is checked here.
        assertEquals("资讯", ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabSearch)).getTabAt(4).getText().toString());
        assertTrue(await(() -> find(tab(activity, InformationFragment.class), R.id.textTitle, "浦发银行发布年报")) != null);
        // The keyword goes percent-encoded in the query string, with page=1 as the first page.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /langya-plat/api/v1/home/articles?query=%E6%B5%A6%E5%8F%91&page=1")));
    }
}
