/*
 * Drives the chat screens through Robolectric against the local server. Each test registers JSON
 * bodies by path, opens a screen by its route and waits on conditions over the views before
 * asserting. The checks cover the rendered rows, the requests the server recorded and, for the
 * picture-text room, the group joins seen on the room socket. The server is started before each
 * test and stopped after it, while the socket is served only in the first test. One test checks
 * message equality without opening any screen.
 */
package com.telrobex.chat;

import static com.telrobex.chat.LocalRoomBackend.open;
import static com.telrobex.chat.LocalRoomBackend.until;
import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;
import com.google.android.material.tabs.TabLayout;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.media.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat rooms opened through their routes, on data from a local backend.
 * On a common phone screen, in a sandbox of its own: the app-wide repositories keep the host of the test that first builds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.chat", qualifiers = "w360dp-h640dp-xhdpi")
public class ChatRoomsTest {

    /**
     * Replaced in setUp before each test and handed to stop in tearDown.
     */
    private LocalServer server;
    /**
     * Set only by the first test and null in the others, which is why tearDown checks it before
     * closing.
     */
    private LocalRoomBackend.RoomSocket roomSocket;

    @Before
    public void setUp() throws Exception {
        server = LocalRoomBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        if (roomSocket != null) {
            roomSocket.close();
        }
        LocalRoomBackend.stop(server);
    }

    /**
     * Reads a child TextView of the given view by id as a plain string; the cast fails if the id
     * names another kind of view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pictureTextRoomShowsItsNoticeItsHistoryTheEditorsEntryForItsStatusAndSwitchesRooms() throws Exception {
        // Served and kept in the field before the room opens; the later checks read its joins
        // list.
        roomSocket = LocalRoomBackend.serveRoomSocket(server);
        // Two groups, with g1 first; the first history request names groupId=g1, as checked below.
        server.bodies.put("/langya-plat/api/v2/group-chat/group-list", "{\"code\":200,\"data\":[{\"id\":\"g1\",\"name\":\"Main\"},"
                + "{\"id\":\"g2\",\"name\":\"Talk\"}]}");
        // The feeds come newest first (message 2 before message 1), while the list shows them
        // oldest first, so row 0 holds the first message.
        server.bodies.put("/langya-plat/api/v2/group-chat/list", "{\"code\":200,\"data\":{\"groupChatRelationId\":\"group:97:g1\",\"feeds\":["
                + "{\"show\":{\"messageId\":\"2\",\"chatContent\":\"Second message\",\"userInfo\":{\"userId\":5,\"userRole\":2}}},"
                + "{\"show\":{\"messageId\":\"1\",\"chatContent\":\"First message\",\"userInfo\":{\"userId\":6}}}]}}");
        // The notice timestamp is the current time in seconds: milliseconds divided by 1000.
        server.bodies.put("/langya-plat/api/v2/home/notice", "{\"code\":200,\"data\":{\"list\":[{\"ptimeStamp\":"
                + System.currentTimeMillis() / 1000 + ",\"content\":\"Room opens at nine\"}]}}");
        // Room 97 has roomStatus 1 and room 98 has 0; the route opens 97, so its page shows 直播中
        // while the page of 98 shows 视频直播.
        server.bodies.put("/freyja/api/room/1/queryUserRoomByType", "{\"code\":200,\"data\":["
                + "{\"roomId\":\"97\",\"roomName\":\"Morning room\",\"roomStatus\":1},{\"roomId\":\"98\",\"roomName\":\"Evening room\",\"roomStatus\":0}]}");
        Activity room = open("/pictureTextLiveRoom?businessId=97");
        RecyclerView list = room.findViewById(R.id.rv);
        // Both history rows must be bound and 视频直播 gone, which holds once the live status of room
        // 97 has reached the page.
        until(() -> list.getChildCount() == 2 && find(room.getWindow().getDecorView(), "视频直播") == null);

        assertEquals("Room opens at nine", ((TextView) room.findViewById(R.id.textTop)).getText().toString());
        assertTrue(list.getHeight() > 0);
        assertEquals("First message", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("Second message", text(list.getChildAt(1), R.id.tv_content));
        // The request list is joined into one string, so this only checks that some recorded
        // request carries room 97 and group g1.
        assertTrue(server.requests.toString().contains("group-chat/list?roomId=97&groupId=g1"));
        // A room that is live shows its mark, the others the way into their video room; both open the video room.
        tap(find(room.getWindow().getDecorView(), "直播中"));
        // webPage pops the next started intent, so each tap must be followed by its own check in
        // this order, or the urls pair up wrongly.
        assertTrue(webPage(room).endsWith("/live/room-v?roomId=97&vid=0"));
        tap(find(room.getWindow().getDecorView(), "公告"));
        assertTrue(webPage(room).endsWith("/ldx/live-room/announcement?roomId=97"));
        // The first switch while the room's socket is connected loads the chosen room's group and joins its socket.
        until(() -> roomSocket.joins.contains("group:97:g1"));
        assertTrue(roomSocket.joins.contains("group:97:g1"));
        // The history body is swapped before switching, so the next list request returns the
        // single evening message.
        server.bodies.put("/langya-plat/api/v2/group-chat/list", "{\"code\":200,\"data\":{\"groupChatRelationId\":\"group:98:g2\",\"feeds\":["
                + "{\"show\":{\"messageId\":\"4\",\"chatContent\":\"Evening talk\",\"userInfo\":{\"userId\":6}}}]}}");
        // The toggle reveals the 切换房间 entry, and the panel it opens is read as the latest dialog.
        tap(room.findViewById(R.id.btnToggle));
        until(() -> find(room.getWindow().getDecorView(), "切换房间") != null);
        tap(find(room.getWindow().getDecorView(), "切换房间"));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The morning room, then the evening room, then group Talk are picked; the last room, 98,
        // with g2 is what the request below must name.
        tap(find(panel, "Morning room"));
        tap(find(panel, "Evening room"));
        tap(find(panel, "Talk"));
        until(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
        assertEquals("Evening talk", text(list.getChildAt(0), R.id.tv_content));
        assertTrue(server.requests.toString().contains("group-chat/list?roomId=98&groupId=g2"));
        until(() -> roomSocket.joins.contains("group:98:g2"));
        assertTrue(roomSocket.joins.contains("group:98:g2"));
        // A second activity on room 98, which has roomStatus 0, shows 视频直播 and never 直播中, and that
        // entry opens the video page with roomId=98.
        Activity other = open("/pictureTextLiveRoom?businessId=98");
        until(() -> find(other.getWindow().getDecorView(), "直播中") == null);
        tap(find(other.getWindow().getDecorView(), "视频直播"));
        assertTrue(webPage(other).endsWith("/live/room-v?roomId=98&vid=0"));
    }

    /** The address of the web page the room opened last. */
    private static String webPage(Activity room) {
        // getNextStartedActivity removes the intent it returns, so each call gives the page
        // started after the previous call; it returns null when nothing was started.
        return shadowOf(room).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void privateQuestionsShowTheTeacherAndTheConversation() throws Exception {
        // The teacher name comes from the detail body; the route carries teacherId=5.
        server.bodies.put("/v1/teacher/detail", "{\"code\":200,\"data\":{\"teacher\":{\"userId\":\"5\",\"nickname\":\"Teacher Wang\"}}}");
        // History is newest first (12 before 11), and the list shows the question above the
        // answer.
        server.bodies.put("/v2/teacher-explain/private-history", "{\"code\":200,\"data\":{\"list\":["
                + "{\"show\":{\"chatId\":\"12\",\"messageId\":\"12\",\"chatContent\":\"Hold it for now\",\"userInfo\":{\"userId\":5,\"userRole\":2}}},"
                + "{\"show\":{\"chatId\":\"11\",\"messageId\":\"11\",\"chatContent\":\"Should I sell?\",\"userInfo\":{\"userId\":6}}}]}}");
        Activity chat = open("/chatroom/messages?teacherId=5");
        RecyclerView list = chat.findViewById(R.id.rv);
        until(() -> list.getChildCount() == 2);

        assertEquals("Teacher Wang", ((TextView) chat.findViewById(R.id.textName)).getText().toString());
        assertTrue(list.getHeight() > 0);
        assertEquals("Should I sell?", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("Hold it for now", text(list.getChildAt(1), R.id.tv_content));
    }

    @Test
    public void investmentRoomShowsItsTeacherTabsHistoryAndPicks() throws Exception {
        // One user block shared by every feed below, so all messages come from the same user with
        // role 2.
        String user = "\"user\":{\"userId\":5,\"nickname\":\"Teacher Wang\",\"role\":2}";
        // Three tabs are built from roomConfig in order, so index 1 is the selected-type tab named
        // Picks.
        server.bodies.put("/v2/home/room", "{\"code\":200,\"data\":{\"roomName\":\"Gold room\",\"roomTip\":\"Be polite\","
                + "\"roomConfig\":[{\"name\":\"Chat\",\"configType\":\"chat\"},{\"name\":\"Picks\",\"configType\":\"selected\"},"
                + "{\"name\":\"Notices\",\"configType\":\"notice\"}],\"teacher\":[{\"nickname\":\"Teacher Wang\",\"userId\":\"5\"}]}}");
        server.bodies.put("/v1/feedchat/history", "{\"code\":200,\"data\":{\"feeds\":["
                + "{\"feedId\":1,\"showTime\":\"10:01\",\"show\":{" + user + ",\"chatContent\":\"Good morning\"}},"
                + "{\"feedId\":2,\"showTime\":\"10:02\",\"show\":{" + user + ",\"chatContent\":\"Watch the 20-day line\"}}]}}");
        // Picks come from a separate endpoint into rv_choice, which may not be found at first,
        // hence the null check in the wait.
        server.bodies.put("/v1/home/select-chat", "{\"code\":200,\"data\":{\"feeds\":["
                + "{\"feedId\":3,\"showTime\":\"09:00\",\"show\":{" + user + ",\"chatContent\":\"Pick of the day: 600519\"}}]}}");
        Activity room = open("/chatroom/article?id=7");
        until(() -> room.findViewById(R.id.rv_choice) != null
                && ((RecyclerView) room.findViewById(R.id.rv_choice)).getChildCount() == 1);
        RecyclerView chat = room.findViewById(R.id.rv);
        until(() -> chat.getChildCount() == 2);
        RecyclerView picks = room.findViewById(R.id.rv_choice);

        assertEquals("Gold room", ((TextView) room.findViewById(R.id.tv_chat_room_title)).getText().toString());
        assertEquals("Teacher Wang", ((TextView) room.findViewById(R.id.tv_teacher_name)).getText().toString());
        TabLayout tabs = room.findViewById(R.id.tab_chat);
        assertEquals("Picks", tabs.getTabAt(1).getText().toString());
        assertEquals("Good morning", text(chat.getChildAt(0), R.id.tv_content));
        assertEquals("Pick of the day: 600519", text(picks.getChildAt(0), R.id.tv_choice_content));
    }

    @Test
    public void investmentRoomShowsAnImageTextPost() throws Exception {
        // This feed has otype 10 and a content field instead of chatContent; its text is read from
        // live_content_tv rather than tv_content.
        server.bodies.put("/v2/home/room", "{\"code\":200,\"data\":{\"roomName\":\"Gold room\",\"roomConfig\":[{\"name\":\"Chat\",\"configType\":\"chat\"}]}}");
        server.bodies.put("/v1/feedchat/history", "{\"code\":200,\"data\":{\"feeds\":[{\"feedId\":1,\"otype\":10,\"showTime\":\"10:01\","
                + "\"show\":{\"user\":{\"userId\":5,\"nickname\":\"Teacher Wang\",\"role\":2},\"content\":\"Market review\"}}]}}");
        Activity room = open("/chatroom/article?id=7");
        until(() -> room.findViewById(R.id.rv) != null && ((RecyclerView) room.findViewById(R.id.rv)).getChildCount() == 1);

        assertEquals("Market review", text(((RecyclerView) room.findViewById(R.id.rv)).getChildAt(0), R.id.live_content_tv));
    }

    @Test
    public void backLeavesTheInvestmentRoomWhileItsEditorIsClosed() throws Exception {
        server.bodies.put("/v2/home/room", "{\"code\":200,\"data\":{\"roomName\":\"Gold room\",\"roomConfig\":[{\"name\":\"Chat\",\"configType\":\"chat\"}]}}");
        Activity room = open("/chatroom/article?id=7");
        until(() -> room.findViewById(R.id.rv) != null);
        // The editor was never opened, so a single back press must finish the activity.
        room.onBackPressed();
        assertTrue(room.isFinishing());
    }

    @Test
    public void aMessageThatIsNoReplyEqualsItsCopy() {
        // The two messages share one Show instance and leave every other field unset, so equals
        // must hold for a message that is no reply.
        SolveChat chat = new SolveChat();
        chat.show = new SolveChat.Show();
        SolveChat copy = new SolveChat();
        copy.show = chat.show;
        assertEquals(chat, copy);
    }

    @Test
    public void investmentRoomWithoutARoomCloses() throws Exception {
        // The route carries no id and no body is registered; the activity must already be
        // finishing when open returns.
        assertTrue(open("/chatroom/article").isFinishing());
    }

    @Test
    public void roomNoticesAreListedFromTheNewest() throws Exception {
        // The bodies are already newest first, so row 0 holds the newer notice and row 1 shows the
        // older notice's time.
        server.bodies.put("/v2/home/notice", "{\"code\":200,\"data\":{\"list\":["
                + "{\"content\":\"Room closes at three\",\"ptime\":\"2024-01-02 09:00\"},{\"content\":\"New teacher joins\",\"ptime\":\"2024-01-01 09:00\"}]}}");
        Activity notices = open("/chatroom/notice?id=7");
        RecyclerView list = notices.findViewById(R.id.rv_chat_room_notice);
        until(() -> list.getChildCount() == 2);

        assertEquals("Room closes at three", text(list.getChildAt(0), R.id.tv_notice_content));
        assertEquals("2024-01-01 09:00", text(list.getChildAt(1), R.id.tv_notice_time));
        // Index 0 means the notice request is the first one recorded, carrying the id from the
        // route as roomId.
        assertTrue(server.requests.get(0).contains("/v2/home/notice?roomId=7"));
    }
}
