/*
 * Exercises the tracker's offline retry against a LocalServer that hosts the app. First, an event
 * is tracked while the report path has no answer, and the test waits until the missing-tracker
 * table holds it. Next, the report path is given a success body, upload is called, and the test
 * waits until the table is empty. The second recorded request must carry the event. The DAO is
 * read on a background thread, and await polls it, because tracking and upload finish
 * asynchronously.
 */
package com.telrobex.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrobex.langya.App;
import com.telrobex.langya.base.DeviceInfoProvider;
import com.telrobex.media.LocalServer;
import com.telrobex.statistics.tracker_database.TrackerDatabase;
import com.telrobex.statistics.tracker_database.dao.MissingTrackerDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Behaviour events with offline retry: an event the server refuses is kept, and upload sends the
 * kept events again and drops those the server takes. The main host is this machine's, set through
 * the HostDomain setting.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * The report endpoint; a body is put under this path only after the first event has failed.
     */
    private static final String REPORT = "/bolivar/api/behaviorCollectInfo/1/report";

    /**
     * A single worker thread keeps the Room reads off the test's main thread.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    /**
     * The kept events, counted off the main thread as Room requires.
     */
    private int kept(MissingTrackerDao dao) throws Exception {
        // Reads at most the first page of 10 rows; the test only ever expects 0 or 1, so the page
        // limit never hides a row.
        return background.submit(() -> dao.getPage(0, 10).size()).get();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), then checks once more so that a
     * timeout fails the test instead of passing silently.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    @Test
    public void aRefusedEventIsKeptAndSentAgainByUpload() throws Exception {
        LocalServer server = new LocalServer();
        // No body is set for REPORT yet, so the first report of the event fails and the event is
        // kept.
        server.hostTheApp(server.feed());

        Tracker tracker = Tracker.getInstance();
        tracker.init(App.getInstance(), new DeviceInfoProvider());
        MissingTrackerDao dao = TrackerDatabase.getInstance().getMissingTrackerDao();

        tracker.trackEvent("interactive_start_event", "{\"launch_type\":\"0\"}", "interactive_start_application", "launch_page");
        // The refused event waits in the missing-tracker table until the next upload.
        await(() -> kept(dao) == 1);

        server.bodies.put(REPORT, "{\"code\":200,\"data\":\"ok\"}");
        tracker.upload();
        // The event leaves the table once the server accepts the resent report.
        await(() -> kept(dao) == 0);

        // Two requests were made: the refused report and the upload's resend. The second request
        // must name the event.
        assertEquals(2, server.requests.size());
        assertTrue(server.requests.get(1).contains("interactive_start_event"));
        server.close();
    }
}
