/*
 * Robolectric tests for a signed-in member's VIP tab and the Mine tab's rows, against one
 * LocalServer and one LocalQuoteFeed that all tests in the class share. Before each test, the
 * server's answers and request log are cleared, the app is pointed at the server with the feed's
 * address, and a feed token and a login are served. The cached service is emptied and a gold
 * member's profile is answered. A test then answers the paths its modules ask for, mostly through
 * answer and benefits. It opens the main page on the VIP tab through openTheVipTab, which waits
 * for a given number of modules. It reads the visible texts with texts, taps with click, and reads
 * the address of the next web page with webPage.
 */
package com.telrobex.vip;

import static com.telrobex.langya.ShellBackend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.stock.quote.StockActivity;
import com.telrobex.stock.service.LocalQuoteFeed;
import com.telrobex.stock.service.LocalStockBackend;
import com.telrobex.vip.help.ServiceCache;
import com.telrobex.vip.repository.VipRepository;
import com.telrobex.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * A signed-in member's VIP tab and the VIP and order rows of the Mine tab,
 * on a backend on this machine. Runs in a sandbox of
 * its own (the instrumented package sets it apart), with one backend and one quote feed (its token
 * from the backend) for the class: the VIP and stock repositories are app-wide and keep the host
 * they are first built with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.vip.module", qualifiers = "w360dp-h2400dp")
public class VipTabTest {

    /**
     * Static, so every test reuses the backend and feed started once in startTheBackend.
     */
    static LocalServer server;
    static LocalQuoteFeed feed;
    private final Runtime runtime = Runtime.getInstance();

    @BeforeClass
    public static void startTheBackend() throws Exception {
        server = new LocalServer();
        feed = new LocalQuoteFeed();
        feed.serveMarket();
    }

    @Before
    public void signInAGoldMember() throws Exception {
        // Cleared first, so one test's answers and recorded requests never carry into the next.
        server.bodies.clear();
        server.requests.clear();
        server.hostTheApp(feed.url());
        LocalStockBackend.serveFeedToken(server);
        LoginActivityTest.logIn(server, true);
        // Empties the cached service, so none stored by an earlier test is carried into this one.
        ServiceCache.Companion.setCachedService(null);
        // The shortUserCode "42" is the customerId that the product-permission request is later
        // checked for.
        answer("/freyja/api/user/1/selectUserByUserId", "{\"shortUserCode\":\"42\",\"nickname\":\"Ann\",\"userLevelDTOList\":[{\"vipLevel\":2,\"vipLevelName\":\"Gold\"}]}");
    }

    @After
    public void tearDown() {
        // Undoes hostTheApp from the setup, so the app stops using the server after each test.
        server.unhostTheApp();
    }

    /**
     * Wraps the data in the success envelope, so answer("/p", "[]") serves {"code":200,"data":[]}
     * at "/p".
     */
    static void answer(String path, String data) {
        server.bodies.put(path, "{\"code\":200,\"data\":" + data + "}");
    }

    /**
     * Builds the member's benefit list, which decides which modules the tab shows. For example,
     * benefits("a", "b") serves {"benefitList":[{"code":"a"},{"code":"b"}]}, and no codes serves
     * an empty list.
     */
    static void benefits(String... codes) {
        StringBuilder list = new StringBuilder();
        for (String code : codes) {
            list.append(list.length() > 0 ? "," : "").append("{\"code\":\"").append(code).append("\"}");
        }
        answer("/freyja/api/user/1/queryMyBenefits", "{\"benefitList\":[" + list + "]}");
    }

    /** The member's card with the products in force, an expired one left out, and the rights page. */
    @Test
    public void theMembersProductsInForceAndTheRightsPage() throws Exception {
        // One product ends in 2099 and one in 2001, so only "Gold plan" should stay on the card.
        server.bodies.put("/customer/v1/queryProductPermission", "{\"code\":200,\"data\":{\"roomAndProductList\":["
                + "{\"productName\":\"Gold plan\",\"endTime\":\"2099-01-01 00:00:00\"},{\"productName\":\"Old plan\",\"endTime\":\"2001-01-01 00:00:00\"}]}}");
        MainActivity main = openTheVipTab(1);

        List<String> card = texts(vipList(main), new ArrayList<>());
        assertTrue(card.toString(), card.containsAll(Arrays.asList("Ann", "Gold", "Gold plan", "2099-01-01到期")));
        assertFalse(card.contains("Old plan"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /customer/v1/queryProductPermission?customerId=42")));
        assertNull("nothing opens before a tap", shadowOf(main).getNextStartedActivity());
        click(find(vipList(main), "全部权益"));
        // The rights entry opens a web page, whose address is read from the WebActivity intent.
        assertEquals(server.url("/ldx/vip/myRights?navbar=0"), webPage(main));
    }

    /** The stock pool's funds in trading hours (noon on the device): their newer net values once back on the tab. */
    @Test
    public void theStockPoolsNewerNetValuesOnComingBack() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Shifts the default zone so the device clock reads noon. The offset is (24 - UTC hour) %
        // 24 - 12, so at 03:xx UTC it is +9 and gives 12:xx, and at 00:xx UTC it is -12, which
        // also gives 12:xx. The finally block restores the earlier zone.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((24 - ZonedDateTime.now(ZoneOffset.UTC).getHour()) % 24 - 12)));
        try {
            benefits("853_stock_pool");
            String pool = "/aramo/api/labelWithStock/1/batch/netValue/latest";
            answer(pool, "{\"labelRelatedNetValueLastDTOS\":[{\"lableName\":\"Pool A\",\"stockNetValueDTO\":{\"netValue\":1.2345,\"ret\":0.0123}}]}");
            MainActivity main = openTheVipTab(3);
            ShellBackend.waitFor(() -> find(vipList(main), "Pool A") != null);

            // Replaces the pool's answer before leaving the tab. Switching to "我的" and back must
            // fetch again, and shows net value 2.5 as "2.5000" and ret -0.01 as "-1.00%".
            answer(pool, "{\"labelRelatedNetValueLastDTOS\":[{\"lableName\":\"Pool B\",\"stockNetValueDTO\":{\"netValue\":2.5,\"ret\":-0.01}}]}");
            click(find(main.getWindow().getDecorView(), "我的"));
            click(find(main.getWindow().getDecorView(), "会员"));
            ShellBackend.waitFor(() -> find(vipList(main), "Pool B") != null);
            List<String> page = texts(vipList(main), new ArrayList<>());
            assertTrue(page.toString(), page.containsAll(Arrays.asList("Pool B", "2.5000", "-1.00%")));
            assertFalse(page.contains("Pool A"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Stock picks (a pick opens its quote page), the research columns (the portfolios' row opens its portfolio) and the strategy groups. */
    @Test
    public void picksResearchColumnsAndStrategyGroups() throws Exception {
        benefits("stock_stratgy", "group_stratgy");
        answer("/langya-plat/api/v2/wechat-talk/gold-vally", "{\"list\":[{\"date\":\"2024-01-02\",\"stock_detail\":[{\"id\":\"1\",\"name\":\"Pufa\",\"code\":\"600000\",\"desc\":\"pick\",\"price\":\"9.9\"}]}]}");
        answer("/freyja/api/quote/1/queryCasePublicColumn", "[{\"name\":\"Cases\",\"code\":\"C1\",\"lastResType\":1,\"title\":\"Case news\",\"newsId\":\"n1\"}]");
        // The portfolio with viewStatus 1, "Hidden", must be left out of the page.
        answer("/corvus/api/portfolio/1/query/portfolioListWithReturns", "[{\"viewStatus\":0,\"strategyName\":\"Alpha\",\"strategyCode\":\"P1\"},"
                + "{\"viewStatus\":1,\"strategyName\":\"Hidden\",\"strategyCode\":\"P2\"}]");
        answer("/corvus/api/portfolio/1/query/multiLastAdjPortfolio", "[{\"strategyCode\":\"G1\",\"strategyName\":\"Group one\",\"lastAdjHoldList\":[]}]");
        MainActivity main = openTheVipTab(4);

        List<String> page = texts(vipList(main), new ArrayList<>());
        assertTrue(page.toString(), page.containsAll(Arrays.asList("精股策略", "Pufa", "600000", "睿策精研", "Cases", "Case news", "量策有道", "Alpha", "策略组合", "Group one")));
        assertFalse(page.contains("Hidden"));
        assertNull("nothing opens before a tap", shadowOf(main).getNextStartedActivity());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // taps within 600 ms of boot count as repeats
        // The tap goes to the topBgView of the row holding the "量策有道" title.
        click(row(find(vipList(main), "量策有道")).findViewById(R.id.topBgView));
        assertEquals(server.url("/ldx/public-policy?code=P1"), webPage(main));
        click(find(vipList(main), "Pufa"));
        Intent quote = shadowOf(main).getNextStartedActivity();
        assertEquals(StockActivity.class.getName(), quote.getComponent().getClassName());
        // The pick's code 600000 opens the quote page with the symbol "600000.SH.0".
        assertEquals("600000.SH.0", quote.getStringExtra("symbol"));
    }

    /** The live-room lists: text rooms with their last message, teachers' lives, video rooms; a room opens its page. */
    @Test
    public void theLiveRoomLists() throws Exception {
        benefits("text_live", "video_live");
        answer("/freyja/api/liveRoom/1/textLive/list", "[{\"roomId\":\"tr1\",\"roomName\":\"Text room\",\"roomStatus\":1,\"dataSource\":0,\"onlineNum\":12,"
                + "\"teacherMsg\":[{\"content\":\"hello all\",\"nickName\":\"T\"}]}]");
        answer("/freyja/api/liveRoom/1/video/teacher/list", "[{\"liveId\":\"t1\",\"liveName\":\"Teacher live\"}]");
        answer("/freyja/api/liveRoom/1/video/wonderful/list", "[{\"roomId\":\"vr1\",\"roomName\":\"Video room\",\"liveStatus\":1}]");
        MainActivity main = openTheVipTab(4);

        List<String> page = texts(vipList(main), new ArrayList<>());
        assertTrue(page.toString(), page.containsAll(Arrays.asList("文字直播", "Text room", "12人在线", "hello all", "名师直播", "Teacher live", "视频直播", "Video room")));
        click(find(vipList(main), "Text room"));
        assertEquals(server.url("/ldx/live-text-streaming?liveId=tr1"), webPage(main));
    }

    /** An old text room gets its messages when its online count cannot be had. */
    @Test
    public void anOldTextRoomsMessagesWithoutItsOnlineCount() throws Exception {
        // The tab is opened first so the app is signed in and set up before the repository is
        // called directly.
        openTheVipTab(1);
        answer("/freyja/api/rights/1/queryOldTextRoomMsg", "[{\"roomId\":\"or1\",\"roomStatus\":1,\"dataSource\":1,\"onlineNum\":0,"
                + "\"oldTextRoomMsg\":{\"feeds\":[{\"show\":{\"chatContent\":\"old hello\"}}]}}]");
        // Marked old, so the repository asks the old-room message path; the result is a map keyed
        // by room id.
        TextRoom room = new TextRoom("or1", "Old room", null, "", "");
        room.setOld(true);
        TextRoom shown = VipRepository.Companion.getInstance().getOldRoomMessages(Collections.singletonList(room)).blockingFirst().get("or1");
        assertEquals("old hello", shown.getMessageList().get(0).getContent());
    }

    /** News on the watchlist's stocks, asked for by their codes, each with its stock; on the 更多 page with its quote from the feed, without the module's title row. */
    @Test
    public void newsOnTheWatchlistsStocks() throws Exception {
        benefits("smart_stake");
        answer("/aramo/api/selfSelect/1/queryAllByGroup", "{\"SELF_STOCK\":[{\"securityCode\":\"600000\",\"securityName\":\"Pufa\",\"market\":\"SH\",\"type\":\"0\"}]}");
        answer("/aramo/api/selfSelectionNews/1/findNewsListBySeflSelection", "{\"data\":[{\"sourceId\":\"s1\",\"content\":{\"title\":\"Pufa news\","
                + "\"tickers\":[{\"tickerCode\":\"600000\"}],\"publishTime\":\"2024-01-02 10:00:00\"}}]}");
        MainActivity main = openTheVipTab(2);

        List<String> page = texts(vipList(main), new ArrayList<>());
        assertTrue(page.toString(), page.containsAll(Arrays.asList("智能盯盘", "Pufa news", "Pufa")));
        // The news request must carry the watchlist's codes, here "600000", in its body.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("findNewsListBySeflSelection") && r.contains("\"stockCodes\":\"600000\"")));
        click(find(vipList(main), "更多"));
        View more = Robolectric.buildActivity(IntelligenceWatchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // Waits for "5.00%", the stock's quote from the feed, on the "更多" page.
        ShellBackend.waitFor(() -> find(more, "5.00%") != null);
        List<String> morePage = texts(more, new ArrayList<>());
        assertTrue(morePage.toString(), morePage.containsAll(Arrays.asList("Pufa news", "Pufa", "5.00%")));
        assertFalse("the module's title row, whose 更多 opens this page, is not shown on it", more.findViewById(R.id.ll_layout_title).isShown());
    }

    /** The Mine tab's VIP row opens a member's rights, its after-sales row the refunds. */
    @Test
    public void theMineTabsVipAndOrderRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(find(main.getWindow().getDecorView(), "我的"));

        // These ids come from another module's R class, where the Mine tab's layout lives.
        main.findViewById(com.dalrerio.xggj.R.id.ll_course_layout).performClick();
        assertEquals(server.url("/ldx/vip/myRights?navbar=0"), webPage(main));
        main.findViewById(com.dalrerio.xggj.R.id.afterSalesServiceView).performClick();
        assertEquals(server.url("/ldx/order/refund/list"), webPage(main));
    }

    /** The address of the next web page the main page opens. */
    static String webPage(Activity main) throws Exception {
        // Polls up to 100 rounds of 50 ms and skips any started activity that is not WebActivity.
        // A skipped intent is used up, and the method returns null if no web page starts in time.
        for (int i = 0; i < 100; i++) {
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && WebActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started.getStringExtra("url");
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /** The list row the view is in. */
    static View row(View view) {
        // Climbs the parents until the direct parent is a RecyclerView, so the view passed in must
        // lie inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The main page's VIP tab once its modules are shown: every text on it, top to bottom. */
    static MainActivity openTheVipTab(int modules) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(find(main.getWindow().getDecorView(), "会员"));
        RecyclerView[] list = new RecyclerView[1];
        // Looks up the list again each round, because the VIP fragment's view may not exist yet.
        // It waits up to 200 rounds of 50 ms for the adapter to hold at least the wanted number of
        // modules.
        for (int i = 0; i < 200 && (list[0] == null || list[0].getAdapter().getItemCount() < modules); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list[0] = vipList(main);
        }
        // The count must match exactly, so a tab showing more modules than expected also fails.
        assertEquals(modules, list[0].getAdapter().getItemCount());
        return main;
    }

    static RecyclerView vipList(Activity main) {
        // Searches the child fragments of each top-level fragment and returns the first
        // VipFragment that has a view, or null if none does.
        for (Fragment tab : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof VipFragment && page.getView() != null) {
                    return page.getView().findViewById(R.id.viewRecycler);
                }
            }
        }
        return null;
    }

    static List<String> texts(View view, List<String> into) {
        // Collects only shown, non-empty text, depth first in child order, so the list follows the
        // view tree's order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Taps the view, or the nearest clickable view around it. */
    static void click(View view) {
        // Climbs from the view to the nearest clickable ancestor, clicks it, and idles the looper
        // so the click's work runs before the caller goes on.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
