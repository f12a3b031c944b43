/*
 * Drives the main screen's news features end to end against NewsBackend's local server and quote
 * feed. These are the flash lists on the home and news tabs, a column set tab with its article,
 * video and flash rows, and the watchlist column behind a login. Each test starts from setUp's
 * canned bodies and taps through the shown views with tap and row. It then checks what the app
 * drew, which activities it started and which requests the server recorded. Quotes come from
 * answers put into the shared feed before the rows that need them show. Bodies put in mid-test
 * replace earlier ones, so later loads get the new pages.
 */
package com.telrobex.information;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.information.NewsBackend.tap;
import static com.telrobex.langya.ShellBackend.pull;
import static com.telrobex.information.NewsBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.information.ShareFlashPanel;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.media.LocalServer;
import com.telrobex.stock.quote.StockActivity;
import com.telrobex.stock.service.LocalQuoteFeed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import lorleto.MSGOuterClass;

/**
 * The news tab, from the main screen's bottom tab with a local backend.
 * A sandbox of its own: the pages build the app-wide stock repository, which keeps its first host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.information.condition")
public class NewsTabTest {

    /**
     * Built anew for each test by setUp. Its bodies map answers the app's requests by path.
     */
    private LocalServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = NewsBackend.start();
        // Flash timestamps are strings in seconds, hence now / 1000, and Flash two is 60 s older.
        // Article publishTime is in milliseconds.
        long now = System.currentTimeMillis();
        server.bodies.put("/v1/flashnews/list", "{\"code\":200,\"data\":[{\"timestamp\":\"" + now / 1000
                + "\",\"content\":\"Flash one\",\"symbols\":[{\"name\":\"Pufa\",\"code\":\"600000\",\"market\":\"SH\",\"type\":\"0\"},"
                + "{\"name\":\"Moutai\",\"code\":\"600519\",\"market\":\"SH\",\"type\":\"0\"}]},{\"timestamp\":\"" + (now / 1000 - 60) + "\",\"content\":\"Flash two\"}]}");
        server.bodies.put("/sirius/api/columnSet/1/queryByLocationColumnSet",
                "{\"code\":200,\"data\":[{\"columnSetCode\":\"yw\",\"name\":\"Headlines\"}]}");
        // Page 1 holds three rows against a total of 4: Article one with three stocks, Video two,
        // and Flash three, which has only a contentTxt and no title.
        server.bodies.put("/sirius/api/information/1/pageQueryByColumnSetCode", "{\"code\":200,\"data\":{\"total\":4,\"data\":["
                + "{\"infoId\":\"1\",\"title\":\"Article one\",\"contentType\":0,\"removed\":false,\"publishTime\":" + now + ",\"stockInfos\":["
                + "{\"stockName\":\"贵州茅台\",\"stockCode\":\"600519\",\"market\":\"SH\",\"type\":\"0\"},"
                + "{\"stockName\":\"平安银行\",\"stockCode\":\"000001\",\"market\":\"SZ\",\"type\":\"0\"},"
                + "{\"stockName\":\"海航控股\",\"stockCode\":\"600221\",\"market\":\"SH\",\"type\":\"0\"}]},"
                + "{\"infoId\":\"2\",\"title\":\"Video two\",\"contentType\":2,\"removed\":false,\"publishTime\":" + now + "},"
                + "{\"infoId\":\"3\",\"contentTxt\":\"Flash three\",\"infoType\":3,\"contentType\":0,\"removed\":false,\"publishTime\":" + now + "}]}}");
        // setup() runs create, start and resume, so the main screen and its home tab are built
        // before each test body runs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // The user is app-wide and outlives the test, so the watchlist test's login must not carry
        // into the next test.
        LocalUser.getInstance().logout();
        NewsBackend.stop(server);
    }

    private View root() {
        // The decor view holds the whole window, so finds from it search every shown tab and list.
        return main.getWindow().getDecorView();
    }

    /** The list row that shows text, once it is shown. */
    private View row(String text) throws Exception {
        waitFor(() -> find(root(), text) != null);
        View view = find(root(), text);
        // Climbs to the list's direct child, which is the row itself. Later finds then stay inside
        // that row, and its adapter position can be read.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Touches a flash item's second stock where it is drawn; its quote page opens. */
    private void touchOpensItsQuote() {
        ShellBackend.touch(find(root(), "Moutai"));
        // getNextStartedActivity consumes the intent, so each call sees only the activity this
        // touch started.
        Intent quote = shadowOf(main).getNextStartedActivity();
        assertEquals(StockActivity.class.getName(), quote.getComponent().getClassName());
        // The symbol joins the stock's code, market and type from the flash body: 600519, SH and 0
        // give 600519.SH.0.
        assertEquals("600519.SH.0", quote.getStringExtra("symbol"));
    }

    @Test
    public void theFlashListsOfHomeAndNewsShowTheirItemsWhoseStocksOpenTheirQuotesAndOneOpensItsDetail() throws Exception {
        // The home screen shows a flash list first. Waiting for its last item means both items
        // have been drawn.
        row("Flash two");
        touchOpensItsQuote();
        // The same checks run again on the news tab's own flash list.
        tap(root(), "资讯");
        row("Flash two");
        touchOpensItsQuote();
        // Tapping the item's text climbs to its row and opens the flash detail, which carries the
        // item in its flashnewsdata extra.
        tap(root(), "Flash one");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telrobex.information.tags.FlashNewsDetailActivity", next.getComponent().getClassName());
        assertTrue(next.getStringExtra("flashnewsdata"), next.getStringExtra("flashnewsdata").contains("Flash one"));
    }

    @Test
    public void aColumnSetOfTheLocationIsATabWithItsStocksQuotesAndItsVideoAndFlashRows() throws Exception {
        // Feed keys join market and code, so SH and 600519 make SH600519. 10.25 against 10.00 is a
        // 2.50% rise; 9.88 against 10.00 is a 1.20% fall.
        NewsBackend.feed.answers.put("/quote/stkdata?obj=SH600519", MSGOuterClass.MSG.newBuilder()
                .addRepDataStkData(LocalQuoteFeed.stock("SH600519", "贵州茅台", 10.25, 10.00)).build());
        NewsBackend.feed.answers.put("/quote/stkdata?obj=SZ000001", MSGOuterClass.MSG.newBuilder()
                .addRepDataStkData(LocalQuoteFeed.stock("SZ000001", "平安银行", 9.88, 10.00)).build());
        // A stock the feed has no quote for.
        NewsBackend.feed.answers.put("/quote/stkdata?obj=SH600221", MSGOuterClass.MSG.getDefaultInstance());
        // The column set served by queryByLocationColumnSet shows as a tab named Headlines.
        tap(root(), "资讯");
        tap(root(), "Headlines");
        // The row's stocks show the feed's changes, a rise in the rise colour, no price ("--") neutral.
        View article = row("Article one");
        waitFor(() -> find(article, "2.50%") != null);
        assertEquals(main.getColor(R.color.stock_rise), find(article, "2.50%").getCurrentTextColor());
        assertNotNull(find(article, "-1.20%"));
        assertEquals(main.getColor(R.color.stock_normal), find(article, "--").getCurrentTextColor());
        // Page requests carry the chosen tab's columnSetCode, and the column set request carries
        // the home_page location.
        assertTrue(NewsBackend.request(server, "pageQueryByColumnSetCode").contains("\"columnSetCode\":\"yw\""));
        assertTrue(NewsBackend.request(server, "queryByLocationColumnSet").contains("\"locationCode\":\"home_page\""));

        tap(root(), "Video two");
        Intent video = shadowOf(main).getNextStartedActivity();
        // Video two opens in a web activity, not in an article page.
        assertEquals("com.telrobex.langya.common.web.FSWebActivity", video.getComponent().getClassName());

        // Flash three's action view opens the share panel as a dialog. Dismissing it keeps the
        // dialog from covering the list for the pull.
        row("Flash three").findViewById(R.id.actionView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareFlashPanel);
        ShadowDialog.getLatestDialog().dismiss();

        // Pulled down, the column shows page 1 anew; its new row's stocks show their changes once drawn,
        // not a 30 s refresh later.
        server.bodies.put("/sirius/api/information/1/pageQueryByColumnSetCode", server.bodies.get("/sirius/api/information/1/pageQueryByColumnSetCode")
                .replace("Article one", "Article five"));
        // The pull acts on the list that holds the article row. A positive fraction pulls down and
        // a negative one pulls up.
        pull((View) article.getParent(), 0.75f);
        View five = row("Article five");
        waitFor(() -> find(five, "2.50%") != null);
        assertNotNull(find(five, "2.50%"));
        // Article one's absence shows that the refresh replaced page 1's rows instead of adding to
        // them.
        assertNull(find(root(), "Article one"));

        // Scrolled to its end and pulled up, the column asks for page 2 and adds its row under page 1's,
        // whose stock shows its change once drawn too.
        server.bodies.put("/sirius/api/information/1/pageQueryByColumnSetCode", "{\"code\":200,\"data\":{\"total\":4,\"data\":["
                + "{\"infoId\":\"4\",\"title\":\"Article four\",\"contentType\":0,\"removed\":false,\"publishTime\":" + System.currentTimeMillis() + ",\"stockInfos\":["
                + "{\"stockName\":\"平安银行\",\"stockCode\":\"000001\",\"market\":\"SZ\",\"type\":\"0\"}]}]}}");
        // five's parent is the list, because row returns the list's direct child.
        RecyclerView list = (RecyclerView) five.getParent();
        // Scrolling three list heights reaches the end whatever the rows measure.
        list.scrollBy(0, 3 * list.getHeight());
        pull(list, -0.75f);
        View four = row("Article four");
        // Page 1's three rows take positions 0 to 2, so the row added from page 2 lands at 3.
        assertEquals(3, list.getChildAdapterPosition(four));
        // The page 2 request keeps the column code and sets pageNo to 2.
        assertNotNull(NewsBackend.request(server, "\"columnSetCode\":\"yw\",\"pageNo\":2"));
        waitFor(() -> find(four, "-1.20%") != null);
        assertNotNull(find(four, "-1.20%"));
    }

    @Test
    public void theWatchlistNewsAskForALoginThenShowTheNewsOfTheWatchlist() throws Exception {
        // Without a user, 自选 shows a login prompt. Tapping 立即登录 must start the login activity.
        tap(root(), "资讯");
        tap(root(), "自选");
        tap(root(), "立即登录");
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));

        // The bodies put after the login serve the watchlist now that a user is logged in.
        LoginActivityTest.logIn(server, false);
        server.bodies.put("/aramo/api/selfSelect/1/queryAllByGroup",
                "{\"code\":200,\"data\":{\"SELF_STOCK\":[{\"securityCode\":\"600519\",\"securityName\":\"Moutai\"}]}}");
        server.bodies.put("/sirius/api/information/1/pageQueryOptionalNews", "{\"code\":200,\"data\":{\"total\":2,\"data\":["
                + "{\"infoId\":\"9\",\"title\":\"Watchlist news\",\"contentType\":0,\"removed\":false,\"stockInfos\":["
                + "{\"stockName\":\"贵州茅台\",\"stockCode\":\"600519\",\"market\":\"SH\",\"type\":\"0\"}]},"
                + "{\"infoId\":\"10\",\"title\":\"Watchlist news two\",\"contentType\":0,\"removed\":false}]}}");
        NewsBackend.feed.answers.put("/quote/stkdata?obj=SH600519", MSGOuterClass.MSG.newBuilder()
                .addRepDataStkData(LocalQuoteFeed.stock("SH600519", "贵州茅台", 10.25, 10.00)).build());
        // Leaving for Headlines and coming back opens 自选 anew, now with the user and the new
        // bodies.
        tap(root(), "Headlines");
        tap(root(), "自选");
        // The first open after the login shows the row's stock change with the row, not a refresh later.
        View news = row("Watchlist news");
        // settle gives a fixed half second instead of waiting on a condition. The change must
        // therefore come with the row itself.
        NewsBackend.settle();
        assertNotNull(find(news, "2.50%"));

        // Pulled down with its rows shown, the list shows the new page in their place, and its row's
        // stock change once drawn, not a 30 s refresh later.
        server.bodies.put("/sirius/api/information/1/pageQueryOptionalNews", "{\"code\":200,\"data\":{\"total\":2,\"data\":["
                + "{\"infoId\":\"11\",\"title\":\"Fresh watchlist news\",\"contentType\":0,\"removed\":false,\"stockInfos\":["
                + "{\"stockName\":\"平安银行\",\"stockCode\":\"000001\",\"market\":\"SZ\",\"type\":\"0\"}]},"
                + "{\"infoId\":\"12\",\"title\":\"Fresh watchlist news two\",\"contentType\":0,\"removed\":false}]}}");
        NewsBackend.feed.answers.put("/quote/stkdata?obj=SZ000001", MSGOuterClass.MSG.newBuilder()
                .addRepDataStkData(LocalQuoteFeed.stock("SZ000001", "平安银行", 9.88, 10.00)).build());
        pull((View) news.getParent(), 0.75f);
        // The fresh page's stock is SZ000001, so -1.20% shows only once the new rows are drawn and
        // quoted.
        waitFor(() -> find(root(), "-1.20%") != null);
        assertNotNull(find(row("Fresh watchlist news"), "-1.20%"));
        assertNotNull(find(root(), "Fresh watchlist news two"));
        // The old first row is gone, so the pull replaced the rows and did not append to them.
        assertNull(find(root(), "Watchlist news"));
    }
}
