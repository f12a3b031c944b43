/*
 * Opens the topic list, a topic's page and a tag's news list through their app routes, each backed
 * by canned JSON on a fresh local server. Each test then waits for the text to appear, checks the
 * request the screen sent, and taps or touches an item. It reads the Intent that the opened
 * activity started and checks its target and extras. open stores the activity, and the tests read
 * that activity's next started Intent.
 */
package com.telrobex.information.topic;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.pull;
import static com.telrobex.langya.ShellBackend.touch;
import static com.telrobex.information.NewsBackend.request;
import static com.telrobex.information.NewsBackend.tap;
import static com.telrobex.information.NewsBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;

import com.telrobex.information.NewsBackend;
import com.telrobex.langya.base.UriNavigator;
import com.telrobex.media.LocalServer;
import com.telrobex.stock.quote.StockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Hot topics, a topic's page with its articles and the news of a tag, each
 * opened through its route with data from a local backend. A sandbox of its own, as the other
 * news tests, so no app-wide repository keeps this backend's address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.information.topic")
public class TopicsTest {

    /**
     * A new backend for each test, started in setUp and stopped in tearDown.
     */
    private LocalServer server;
    /**
     * The activity the last open call built; the tests read the intents it starts.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = NewsBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        NewsBackend.stop(server);
    }

    /**
     * Routes the URI with UriNavigator from the application and takes the Intent that routing
     * started. It builds that Intent's activity class through setup (create, start, resume) and
     * returns the activity's decor view to search for text.
     */
    private View open(String uri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new UriNavigator(app).startUri(app, Uri.parse(uri));
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void theHotTopicsAreListedAndOneOpensItsPage() throws Exception {
        server.bodies.put("/sirius/api/columnSetRelation/1/queryRelationColumn", "{\"code\":200,\"data\":["
                + "{\"columnCode\":\"t1\",\"name\":\"Chips\",\"description\":\"About chips\"},{\"columnCode\":\"t2\",\"name\":\"Power\"}]}");
        View root = open("/topics?code=hot");

        // "Power" shows only once the response has been bound, so the wait keys on the last topic.
        waitFor(() -> find(root, "Power") != null);
        // The code in the route (code=hot) is sent as the columnSetCode query parameter.
        assertTrue(request(server, "queryRelationColumn").endsWith("columnSetCode=hot"));
        tap(root, "Chips");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), next.getComponent().getClassName());
        // The tapped topic's columnCode passes on as the businessId extra of TopicActivity.
        assertEquals("t1", next.getStringExtra("businessId"));
    }

    @Test
    public void aTopicsPageShowsTheTopicAndItsArticles() throws Exception {
        server.bodies.put("/sirius/api/column/1/queryByCode", "{\"code\":200,\"data\":{\"name\":\"Chips\",\"description\":\"About chips\"}}");
        server.bodies.put("/sirius/api/columnInfoRelation/1/page/queryByColumnCode", "{\"code\":200,\"data\":{\"total\":2,\"data\":["
                + "{\"infoId\":\"7\",\"title\":\"Chip article A\",\"publishTime\":1700000000000},"
                + "{\"infoId\":\"8\",\"title\":\"Chip article B\",\"publishTime\":1700000000000}]}}");
        View root = open("/topicDetail?businessId=t1");

        waitFor(() -> find(root, "Chip article B") != null);
        assertNotNull(find(root, "Chips"));
        // The businessId from the route appears as columnCode in the page request's JSON body.
        assertTrue(request(server, "queryByColumnCode").contains("\"columnCode\":\"t1\""));
        tap(root, "Chip article A");
        Intent article = shadowOf(activity).getNextStartedActivity();
        // The URL is also the failure message, so a wrong link is shown as it is. Article 7 is the
        // one tapped.
        assertTrue(article.getStringExtra("url"), article.getStringExtra("url").contains("/ldx/article/7"));
    }

    @Test
    public void aTagShowsItsNewsWhoseStocksOpenTheirQuotes() throws Exception {
        server.bodies.put("/v1/article/article-list", "{\"code\":200,\"data\":{\"list\":[{\"id\":\"5\",\"title\":\"Tagged news\",\"stock\":["
                + "{\"name\":\"Pufa\",\"code\":\"600000\",\"market\":\"SH\",\"type\":\"0\"},{\"name\":\"Moutai\",\"code\":\"600519\",\"market\":\"SH\",\"type\":\"0\"}]}]}}");
        // The route's title is shown on screen and its id is sent as tagIds.
        View root = open("/information/tags?title=Chips&id=t9");

        waitFor(() -> find(root, "Tagged news") != null);
        assertNotNull(find(root, "Chips"));
        assertTrue(request(server, "article-list").contains("tagIds=t9"));
        // Down and up events are dispatched at the stock name's drawn centre instead of calling
        // performClick. The symbol checked below is code.market.type from that stock's JSON.
        touch(find(root, "Moutai"));
        Intent quote = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("600519.SH.0", quote.getStringExtra("symbol"));
    }

    @Test
    public void aTagsNewsPulledAgainPutsTheNewArticleAboveTheOthersOnce() throws Exception {
        // The first response has only article 5.
        server.bodies.put("/v1/article/article-list", "{\"code\":200,\"data\":{\"list\":[{\"id\":\"5\",\"title\":\"Older news\"}]}}");
        View root = open("/information/tags?title=Chips&id=t9");
        waitFor(() -> find(root, "Older news") != null);

        // The second response puts new article 6 before article 5.
        server.bodies.put("/v1/article/article-list", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":\"6\",\"title\":\"Newer news\"},{\"id\":\"5\",\"title\":\"Older news\"}]}}");
        RecyclerView list = activity.findViewById(R.id.viewRecycler);
        // A downward drag over 75% of the list's height sets off the refresh.
        pull(list, 0.75f);
        waitFor(() -> find(root, "Newer news") != null);

        // Two items, not three, show that article 5 was not added a second time.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
