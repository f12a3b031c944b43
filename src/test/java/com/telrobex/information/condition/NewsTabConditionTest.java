/*
 * Checks that the news-tab condition pages through a column set against a LocalServer: each load
 * puts a canned JSON page on the server, calls load and waits for both a new request and a new
 * paging value. It then reads the size, the all-loaded flag and the pageNo sent. ApiManager has to
 * be pointed at the server, and the statistics service registered, before the condition is built.
 */
package com.telrobex.information.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrobex.information.model.IPaging;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.repository.dazhihui.QuoteFeedTest;
import com.telrobex.stock.repository.dazhihui.StatisticsReporter;
import com.sankuai.waimai.router.service.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the list's quote refresher makes the app-wide quote repository, whose API
// would stay on this test's backend for the tests that come after.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTabConditionTest {

    /**
     * Builds a response holding count items with infoId "page_i" and the given total; for example,
     * page(2, 5, 20) gives ids 2_0 to 2_4 under a total of 20.
     */
    private static String page(int page, int count, int total) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i > 0 ? "," : "").append("{\"infoId\":\"").append(page).append('_').append(i)
                    .append("\",\"title\":\"t\",\"contentType\":0,\"removed\":false}");
        }
        return "{\"code\":200,\"data\":{\"total\":" + total + ",\"data\":[" + list + "]}}";
    }

    /**
     * The body is set before load is called, so the request that load makes gets it. The method
     * returns whatever paging value is current once the wait ends, even if nothing changed.
     */
    private IPaging<RecyclerItem<?>> load(NewsTabCondition condition, LocalServer server, String body, boolean refresh) throws Exception {
        server.bodies.put("/sirius/api/information/1/pageQueryByColumnSetCode", body);
        int requests = server.requests.size();
        IPaging<RecyclerItem<?>> before = condition.getPaging().getValue();
        condition.load(refresh);
        // Keeps waiting, up to 100 rounds of 50 ms (about 5 s), while no new request has arrived
        // or the paging object is still the same one as before. Running the main looper delivers
        // the result to the LiveData.
        for (int i = 0; i < 100 && (server.requests.size() == requests || condition.getPaging().getValue() == before); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getPaging().getValue();
    }

    /**
     * The last page request in arrival order, or null if none was made.
     */
    private static String lastPageRequest(LocalServer server) {
        String last = null;
        for (String request : server.requests) {
            if (request.contains("pageQueryByColumnSetCode")) last = request;
        }
        return last;
    }

    @Test
    public void columnSetPagesAppendUntilAllAreLoadedAndARefreshStartsAgain() throws Exception {
        LocalServer server = new LocalServer();
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(RuntimeEnvironment.getApplication()) {
        };
        config.putUrl(Runtime.Environment.RELEASE, server.url("/"));
        ApiManager.init(config);
        // The list's quote refresher reaches the quote repository, which reports through this service.
        ServiceLoader.put(StatisticsReporter.StatisticsService.class, "dzh_statistics_service", QuoteFeedTest.NoStatistics.class, true);
        NewsTabCondition condition = new NewsTabCondition(RuntimeEnvironment.getApplication());
        condition.setColumnCode("news_tab");

        // A first page of 15 out of 20 leaves the list open.
        IPaging<RecyclerItem<?>> first = load(condition, server, page(1, 15, 20), true);
        assertEquals(15, first.getSize());
        assertFalse(first.isAll());
        assertTrue(lastPageRequest(server).contains("\"pageNo\":1"));

        // A second page adds 5 to make 15 + 5 = 20, which equals the total, so isAll turns true.
        IPaging<RecyclerItem<?>> second = load(condition, server, page(2, 5, 20), false);
        assertEquals(20, second.getSize());
        assertTrue(second.isAll());
        assertTrue(lastPageRequest(server).contains("\"pageNo\":2"));

        // A refresh asks for pageNo 1 again and replaces the 20 items with the 3 it returns,
        // instead of appending them.
        assertEquals(3, load(condition, server, page(1, 3, 3), true).getSize());
        assertTrue(lastPageRequest(server).contains("\"pageNo\":1"));
        server.close();
    }
}
