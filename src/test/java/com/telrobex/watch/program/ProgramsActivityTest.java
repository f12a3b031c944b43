/*
 * A Robolectric test that routes "/watch/programs" to ProgramsActivity, backed by a LocalServer
 * schedule with one live room, two coming rooms and an empty past list. It waits for the list to
 * fill, then lays it out so row views exist. It checks the order: the live row first with its
 * viewer count, then the coming rows with their start times. Only the first row of each group
 * shows a tag.
 */
package com.telrobex.watch.program;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.image.DefaultConfigProvider;
import com.telrobex.platform.common.image.GlideConfigurer;
import com.telrobex.watch.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.registration.WatchRouteRegistrar;

@RunWith(RobolectricTestRunner.class)
public class ProgramsActivityTest {

    /**
     * Set inside the test and closed in tearDown, so each test makes its own server.
     */
    LocalServer server;

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void theScheduleShowsLiveThenComingThenPastUnderOneTagEach() throws Exception {
        server = new LocalServer();
        // livingList, preList and rollList become the live, coming and past groups; the empty
        // rollList adds no rows.
        server.bodies.put("/v1/live/programs", "{\"code\":200,\"data\":{"
                + "\"livingList\":[{\"roomId\":\"1\",\"title\":\"Open\",\"type\":1,\"playNumber\":7}],"
                + "\"preList\":[{\"roomId\":\"2\",\"title\":\"Noon\",\"type\":0,\"ptime\":\"12:00\"},{\"roomId\":\"3\",\"title\":\"Close\",\"type\":0,\"ptime\":\"15:00\"}],"
                + "\"rollList\":[]}}");
        Application app = RuntimeEnvironment.getApplication();
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(app) {
        };
        config.putUrl(Runtime.Environment.RELEASE, server.url("/"));
        ApiManager.init(config);
        GlideConfigurer.configure(new DefaultConfigProvider(app));
        WatchRouteRegistrar.register();
        Router.init(new DefaultRootUriHandler(app));

        Router.startUri(app, "/watch/programs");
        Intent started = shadowOf(app).getNextStartedActivity();
        ProgramsActivity activity = Robolectric.buildActivity(ProgramsActivity.class, started).setup().get();

        RecyclerView list = activity.findViewById(R.id.viewRecycler);
        // Polls up to 100 times, with a 50 ms sleep and a looper idle each round, until the
        // schedule response fills the adapter.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Passing 0 to measure means unspecified in both directions. The 5000-pixel-tall layout
        // then binds all three rows, so findViewHolderForAdapterPosition returns a holder for
        // each.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // The live row shows playNumber 7 as its decoration.
        assertEquals("7 watching", text(list, 0, R.id.textDecor));
        // The first coming row shows its ptime as the start time.
        assertEquals("Starts 12:00", text(list, 1, R.id.textDecor));
        assertEquals("Coming", text(list, 1, R.id.textTag));
        // The second coming row hides its tag, because only the group's first row carries it.
        assertEquals(android.view.View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textTag).getVisibility());
    }

    private String text(RecyclerView list, int position, int id) {
        // Reads the text of a view in the row at position; that row must already be laid out, or
        // the holder is null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
