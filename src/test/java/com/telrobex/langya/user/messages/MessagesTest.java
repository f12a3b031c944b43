/*
 * Checks the message screens as a logged-in non-member, on a ShellBackend server and
 * LoginActivityTest.logIn. setUp answers the category list with three categories. Each test sets
 * further bodies, opens a MainActivity or goes through openCategory, and follows each screen
 * change with start, which builds whatever activity the previous one launched. Views are found by
 * their text with find, and waitFor polls until the server's answers have reached the screens.
 */
package com.telrobex.langya.user.messages;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.tap;
import static com.telrobex.langya.ShellBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.common.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Messages, logged in: the unread dot on the Mine page, the message centre's
 * categories, one category's messages (a tapped one is marked read and opens its link), and the
 * notifications list that the centre's notification category opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = ShellBackend.start();
        // Logs in with member false before any screen opens, so the message screens start with a
        // stored token.
        LoginActivityTest.logIn(server, false);
        // Three categories: type 0 with two unread, type 1 with none, and type -1, the
        // notification category, with one.
        server.bodies.put("/nemea/api/userInfo/1/getMessageTypeList", "{\"code\":200,\"data\":["
                + "{\"msgType\":0,\"msgTypeName\":\"系统消息\",\"latestMsgContent\":\"维护通知\",\"unReadCount\":2},"
                + "{\"msgType\":1,\"msgTypeName\":\"服务消息\",\"latestMsgContent\":\"课程开课\",\"unReadCount\":0},"
                + "{\"msgType\":-1,\"msgTypeName\":\"通知\",\"latestMsgContent\":\"新通知\",\"unReadCount\":1}]}");
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the token leaves LocalUser logged out for the next test, since its instance
        // outlives this one.
        LocalUser.getInstance().setToken(null);
        ShellBackend.stop(server);
    }

    /** The Mine page shows the unread dot; its message entry opens the centre with each category. */
    @Test
    public void theMinePageShowsTheUnreadDotAndOpensTheMessageCentre() throws Exception {
        server.bodies.put("/solar/api/user/1/queryUserAllInfo", "{\"code\":200,\"data\":{\"userId\":\"u1\",\"nickname\":\"小明\"}}");
        server.bodies.put("/freyja/api/user/1/selectUserByUserId", "{\"code\":200,\"data\":{\"userLevelDTOList\":[]}}");
        // A non-zero unread count is what the Mine page turns into the visible dot.
        server.bodies.put("/nemea/api/userInfo/1/msgUnReadCount", "{\"code\":200,\"data\":{\"hasUnReadMsg\":3}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom tab is found by its label string; the wait is needed because the main page
        // fills in after start.
        waitFor(() -> find(main.getWindow().getDecorView(), main.getString(R.string.app_main_navigation_user)) != null);
        tap(find(main.getWindow().getDecorView(), main.getString(R.string.app_main_navigation_user)));
        waitFor(() -> main.findViewById(R.id.userMsgTips) != null);
        View tips = main.findViewById(R.id.userMsgTips);
        // The dot shows only once the unread-count answer has arrived, so it is polled rather than
        // read at once.
        waitFor(() -> tips.findViewById(R.id.tipView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tips.findViewById(R.id.tipView).getVisibility());

        tips.performClick();
        // Clicking the tips view started the message centre; start builds it from that intent.
        Activity centre = start(main);
        assertEquals(MessageActivity.class, centre.getClass());
        // Waiting for the second category's name makes sure the list is drawn before the first
        // row's latest text and unread count 2 are checked.
        waitFor(() -> find(centre.getWindow().getDecorView(), "服务消息") != null);
        assertNotNull(find(centre.getWindow().getDecorView(), "维护通知"));
        assertNotNull(find(centre.getWindow().getDecorView(), "2"));
    }

    /**
     * A category lists its messages; a tapped unread one is marked read and opens its
     * link; a pull-down asks for the first page again, a pull-up at the end for the messages
     * before the last one's time, which show under it.
     */
    @Test
    public void aCategoryListsItsMessagesAndATappedOneIsRead() throws Exception {
        // A page of 20: m1 unread with a link, m2 read, then m3 to m20, each with createTimeStamp
        // 1700000000000 plus its number, so m20 comes last with time 1700000000020.
        StringBuilder page = new StringBuilder("{\"code\":200,\"data\":["
                + "{\"id\":\"m1\",\"title\":\"维护通知\",\"content\":\"今晚维护\",\"jumpUrl\":\"ldxitp://app.example/topics\",\"msgType\":0,\"readStatus\":0},"
                + "{\"id\":\"m2\",\"title\":\"开盘提醒\",\"content\":\"九点半\",\"msgType\":0,\"readStatus\":1}");
        for (int i = 3; i <= 20; i++) {
            page.append(",{\"id\":\"m").append(i).append("\",\"title\":\"消息").append(i).append("\",\"createTimeStamp\":\"").append(1700000000000L + i).append("\",\"readStatus\":1}");
        }
        server.bodies.put("/nemea/api/userInfo/1/getMessageList", page + "]}");
        Activity list = openCategory("系统消息");
        assertEquals(MessageListActivity.class, list.getClass());
        waitFor(() -> find(list.getWindow().getDecorView(), "开盘提醒") != null);
        // The list request named the tapped category's type, 0.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /nemea/api/userInfo/1/getMessageList") && r.contains("\"msgType\":0")));

        // Tapping unread m1 opens its jumpUrl, here a topics screen, and reports m1 as read.
        tap(find(list.getWindow().getDecorView(), "维护通知"));
        assertEquals("com.telrobex.information.topic.TopicsActivity", shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /nemea/api/userInfo/1/uploadMsgReadStatus")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /nemea/api/userInfo/1/uploadMsgReadStatus") && r.contains("m1")));

        RecyclerView messages = list.findViewById(R.id.view_recycler);
        // Pulling down by half the height asks for the first page again.
        ShellBackend.pull(messages, 0.5f);
        // Answered, the list closes its header: only then is page 2's answer set.
        waitFor(() -> server.requests.stream().filter(r -> r.contains("/getMessageList")).count() == 2 && messages.getTranslationY() == 0);
        // Both list requests, the first load and the refresh, lacked lastMsgTime.
        assertEquals(2, server.requests.stream().filter(r -> r.contains("/getMessageList") && !r.contains("lastMsgTime")).count());
        server.bodies.put("/nemea/api/userInfo/1/getMessageList", "{\"code\":200,\"data\":[{\"id\":\"m21\",\"title\":\"昨日复盘\",\"msgType\":0,\"readStatus\":1}]}");
        // Scrolling by ten heights reaches the end of the 20 rows before the pull-up asks for
        // more.
        messages.scrollBy(0, 10 * messages.getHeight());
        ShellBackend.pull(messages, -0.5f);
        waitFor(() -> find(messages, "昨日复盘") != null);
        // The load-more request carried the last row's time, m20's 1700000000020.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("/getMessageList") && r.contains("\"lastMsgTime\":1700000000020")));
        // The older message sits at position 20, straight after the 20 rows at 0 to 19.
        assertEquals(20, messages.getChildAdapterPosition(messages.findContainingItemView(find(messages, "昨日复盘"))));
    }

    /** The notification category opens the notifications, which it marks read. */
    @Test
    public void theNotificationCategoryOpensTheNotifications() throws Exception {
        // The notification screen reads its own endpoint, with a system user's nickname above two
        // messages.
        server.bodies.put("/v2/notifition/getmessages", "{\"code\":200,\"data\":{\"systemUser\":{\"nickname\":\"系统通知\"},"
                + "\"messages\":[{\"messageId\":\"n1\",\"title\":\"通知一\",\"content\":\"内容一\"},{\"messageId\":\"n2\",\"title\":\"通知二\",\"content\":\"内容二\"}]}}");
        Activity notifications = openCategory("通知");
        assertEquals(NotificationsActivity.class, notifications.getClass());
        waitFor(() -> find(notifications.getWindow().getDecorView(), "通知二") != null);
        assertNotNull(find(notifications.getWindow().getDecorView(), "系统通知"));
        assertNotNull(find(notifications.getWindow().getDecorView(), "内容一"));
        // Opening the notifications reports them read in one batch call carrying the category's
        // type, -1.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /nemea/api/userInfo/1/msgReadStatusBatchUpload")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /nemea/api/userInfo/1/msgReadStatusBatchUpload") && r.contains("\"msgType\":-1")));
    }

    /** Opens /msg, as the Mine page does, and taps the category named name. */
    private Activity openCategory(String name) throws Exception {
        // Each route starts from a new MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.openUrlWithFlag(main, Router.newRequest("/msg").build(), true);
        Activity centre = start(main);
        waitFor(() -> find(centre.getWindow().getDecorView(), name) != null);
        tap(find(centre.getWindow().getDecorView(), name));
        // Returns whatever screen the category started, so callers check its class.
        return start(centre);
    }

    private Activity start(Activity from) throws Exception {
        // getNextStartedActivity takes the intent out of the queue; if nothing was started it
        // returns null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
