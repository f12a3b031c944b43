/*
 * A Robolectric test of WatchCondition's replay paging against a LocalServer. loadWatch sets the
 * room, loadVods requests /v1/live/vods, and the vods LiveData holds the list so far. As the calls
 * below show, passing true reloads page 1 and replaces the list, while false fetches the next page
 * and adds to it. hasMore stays true after a full page of 20 and turns false after a shorter one.
 */
package com.telrobex.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.watch.model.Vod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchConditionTest {

    /**
     * Builds a page of count replays with vids "v{page}_{i}"; for example, page(2, 5) gives v2_0
     * to v2_4.
     */
    private static String page(int page, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i > 0 ? "," : "").append("{\"vid\":\"v").append(page).append('_').append(i).append("\"}");
        }
        return "{\"code\":200,\"data\":{\"page\":" + page + ",\"list\":[" + list + "]}}";
    }

    private List<Vod> load(WatchCondition condition, LocalServer server, String body, boolean append) throws Exception {
        server.bodies.put("/v1/live/vods", body);
        int requests = server.requests.size();
        condition.loadVods(append);
        // Both checks are needed: after the first load, vods is already non-null, so only a new
        // logged request shows that this load was issued.
        for (int i = 0; i < 100 && (server.requests.size() == requests || condition.vods.getValue() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The extra wait lets the new page's response be applied, since the loop may end as soon
        // as the request is logged.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return condition.vods.getValue();
    }

    @Test
    public void replaysPageOnUntilAShortPageAndAReloadStartsAgain() throws Exception {
        LocalServer server = new LocalServer();
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(RuntimeEnvironment.getApplication()) {
        };
        config.putUrl(Runtime.Environment.RELEASE, server.url("/"));
        ApiManager.init(config);
        WatchCondition condition = new WatchCondition(RuntimeEnvironment.getApplication());
        // Sets room r1 with no vid; the paging requests below carry roomId=r1.
        condition.loadWatch("r1", null);

        assertEquals(20, load(condition, server, page(1, 20), true).size());
        assertTrue(condition.hasMore());
        // The page of 5 is added to the 20 already held, giving 25. Five is fewer than the page
        // size of 20, so paging ends.
        assertEquals(25, load(condition, server, page(2, 5), false).size());
        assertFalse(condition.hasMore());
        assertTrue(server.requests.get(server.requests.size() - 1).contains("roomId=r1&page=2&pageSize=20"));

        assertEquals(3, load(condition, server, page(1, 3), true).size());
        // Reloading goes back to page 1 and keeps only the new 3 replays.
        assertTrue(server.requests.get(server.requests.size() - 1).contains("page=1&"));
        server.close();
    }
}
