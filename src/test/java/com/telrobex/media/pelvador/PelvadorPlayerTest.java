/*
 * Robolectric tests for the media player that MediaManager hands out, with a LocalServer on this
 * machine that answers by request path from its bodies map and records each request. setUp binds
 * the connect service through the shadow application and attaches a host configuration that reads
 * the test's token and the server's "/sdk/" address. It then obtains the player and gives it a
 * Recorder, which logs every listener callback as a string in order. Most tests set a body, call
 * set and then start, and wait on those strings through waitFor, which also runs the main looper.
 * The other tests exercise the control layer's brightness bar, Gson parsing of a question message,
 * and the live player's builder.
 */
package com.telrobex.media.pelvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.lss.play.VHLivePlayer;
import com.telrobex.media.LocalServer;
import com.telrobex.media.MediaManager;
import com.telrobex.media.Player;
import com.telrobex.media.control.ControlLayer;
import com.telrobex.media.model.Definition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss.data.VssMessageQuestionData;

@RunWith(RobolectricTestRunner.class)
public class PelvadorPlayerTest {

    /**
     * Turns each callback into a tag such as "stop:false" or "error:<message>", and records
     * nothing for the definition callbacks. onBackIntercept records "check" and returns allowed,
     * and with allowed false a start gets no further than that check.
     */
    static class Recorder implements Player.PlayerListener {
        final List<String> calls = new ArrayList<>();
        boolean allowed = true;

        public void onBuffering(boolean isBuffering) { calls.add("buffering:" + isBuffering); }
        public void onDefinitionsLoaded(List<Definition> definitions) { }
        public void onDefinitionChanged(Definition newDefinition) { }
        public void onPlayStart() { calls.add("start"); }
        public void onPlayError(Exception exception) { calls.add("error:" + exception.getMessage()); }
        public void onPlayStop(boolean reset) { calls.add("stop:" + reset); }
        public void onPlayOver() { calls.add("over"); }
        public void onConnecting() { calls.add("connecting"); }
        public void onMessage(String message) { calls.add("message:" + message); }
        public boolean onBackIntercept() { calls.add("check"); return allowed; }
    }

    LocalServer server;
    /**
     * getAccessToken reads this field each time it is called, so a test that changes it before
     * start changes the token the player sends.
     */
    String token = "tk";
    Recorder recorder = new Recorder();
    Player player;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        Application app = RuntimeEnvironment.getApplication();
        // Binding PelvadorConnectService returns the binder of a service Robolectric has set up,
        // so the player's bindService call gets a live binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PelvadorConnectService.class),
                Robolectric.setupService(PelvadorConnectService.class).onBind(null));
        MediaManager.getInstance().attachHost(new PelvadorManager.BaseConfigurations(app) {
            public String getAppId() { return "app1"; }
            public String getUserId() { return "u1"; }
            public String getAccessToken() { return token; }
            // Requests go to the local server under "/sdk/", so paths such as "/sdk/vod/watch" are
            // the keys of server.bodies.
            public String getApiHost() { return server.url("/sdk/"); }
        });
        player = MediaManager.getInstance().obtainPlayer();
        player.setListener(recorder);
    }

    @After
    public void tearDown() throws Exception {
        MediaManager.getInstance().releasePlayer();
        server.close();
    }

    /**
     * Polls up to 100 rounds of 50 ms, about 5 s, and idles the main looper each round so
     * callbacks posted there run. On a timeout it fails with the whole call list in the message.
     */
    void waitFor(String call) throws InterruptedException {
        for (int i = 0; i < 100 && !recorder.calls.contains(call); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(recorder.calls + " lacks " + call, recorder.calls.contains(call));
    }

    @Test
    public void aRecordingThatTheVodServiceAnswersPlaysPausesAndResumes() throws Exception {
        server.bodies.put("/sdk/vod/watch", "{\"code\":200,\"data\":{\"default_server\":{\"uri\":\"http://cdn/v1.m3u8\"},"
                + "\"dispatch_server\":\"http://dispatch\",\"watermark\":{}}}");
        player.set("v1");
        player.start();
        waitFor("start");
        // Index 1 because the back-intercept "check" is recorded first; the release test's list
        // reads "[check, connecting]".
        assertEquals("connecting", recorder.calls.get(1));
        assertTrue(player.isPlaying());

        // stop(false) leaves the player prepared, so the second start plays again after a single
        // looper idle and no new request.
        player.stop(false);
        waitFor("stop:false");
        assertTrue(!player.isPlaying() && player.isPrepared());
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        // The first recorded request is the VOD watch call, which carries the id as webinar_id.
        assertTrue(server.requests.get(0).contains("webinar_id=v1"));
    }

    @Test
    public void anIdTheVodServiceRefusesPlaysLiveWithTheViewersToken() throws Exception {
        // Only the live path has a body, so the VOD request comes first at index 0 and the live
        // watch call follows at index 1 with the room id and the token.
        server.bodies.put("/sdk/lss/watch", "{\"code\":200,\"data\":{\"stream_status\":1,\"default_server\":{\"uri\":\"rtmp://live/r1\"},"
                + "\"dispatch_server\":\"http://dispatch\",\"watermark\":{}}}");
        player.set("r1");
        player.start();
        waitFor("start");
        assertTrue(server.requests.get(1).contains("room_id=r1") && server.requests.get(1).contains("access_token=tk"));
    }

    @Test
    public void aLiveRoomWithoutAWatermarkPlays() throws Exception {
        // The data has no watermark key at all, and the player must still reach "start".
        server.bodies.put("/sdk/lss/watch", "{\"code\":200,\"data\":{\"stream_status\":1,\"default_server\":{\"uri\":\"rtmp://live/r1\"}}}");
        player.set("r1");
        player.start();
        waitFor("start");
    }

    @Test
    public void withoutATokenARefusedIdIsAnErrorAndAForbiddenStartOpensNothing() throws Exception {
        // With an empty token and no bodies set, the id ends in the "error:not found" callback.
        token = "";
        player.set("r1");
        player.start();
        waitFor("error:not found");

        recorder.allowed = false;
        recorder.calls.clear();
        player.set("r2");
        player.start();
        // Gives any background work 200 ms to add calls; only the refused back check may appear.
        Thread.sleep(200);
        assertEquals("[check]", recorder.calls.toString());
    }

    @Test
    public void theAdjustPanelsBrightnessBarShowsTheWindowsBrightness() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = 0.8f;
        activity.getWindow().setAttributes(params);
        int[] shown = new int[1];
        // The anonymous subclass's initializer builds the views and the settings panel and copies
        // the bar's progress out through the array. A window brightness of 0.8 is expected to show
        // as progress 80.
        new ControlLayer(activity) {{ initViews(activity); initSettingView(); shown[0] = brightSeek.getProgress(); }};
        assertEquals(80, shown[0]);
    }

    @Test
    public void aQuestionMessageKeepsTheJoinIdOfTheSample() {
        VssMessageQuestionData question = new Gson().fromJson("{\"content\":\"8yy\",\"id\":18249,\"join_id\":125988168053,"
                + "\"sender_id\":\"1993132\",\"type\":\"released\"}", VssMessageQuestionData.class);
        // The join id is above the int maximum of 2147483647, so the sample only passes if the id
        // is read as a long.
        assertEquals(125988168053L, question.getJoin_id());
        assertEquals("8yy", question.getContent());
    }

    @Test
    public void aLiveRoomsPlainHttpWatermarkWithHttpsInItsPathIsFetched() throws Exception {
        // The watermark URL is a plain http address on the local server whose path contains
        // "https".
        server.bodies.put("/sdk/lss/watch", "{\"code\":200,\"data\":{\"stream_status\":1,\"default_server\":{\"uri\":\"rtmp://live/r1\"},"
                + "\"watermark\":{\"url\":\"" + server.url("/https/mark.png") + "\",\"position\":1}}}");
        player.set("r1");
        player.start();
        waitFor("start");
        // Waits only on the server's request log and does not idle the looper, since the image is
        // fetched off the main thread after start.
        for (int i = 0; i < 100 && !server.requests.toString().contains("/https/mark.png"); i++) {
            Thread.sleep(50);
        }
        assertTrue(server.requests.toString(), server.requests.toString().contains("GET /https/mark.png"));
    }

    @Test
    public void releasingWhileALiveRoomsRefusalIsOnItsWayEndsQuietly() throws Exception {
        // A code 500 refusal. The loop waits until the second request, the live call, arrives, and
        // the half-second sleep lets its answer come back before release.
        server.bodies.put("/sdk/lss/watch", "{\"code\":500,\"msg\":\"closed\"}");
        player.set("r1");
        player.start();
        for (int i = 0; i < 100 && server.requests.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Thread.sleep(500);
        MediaManager.getInstance().releasePlayer();
        shadowOf(Looper.getMainLooper()).idle();
        // After release, neither an error nor a stop callback follows the refusal.
        assertEquals("[check, connecting]", recorder.calls.toString());
    }

    @Test
    public void aLivePlayersConnectTimeoutLeavesItsBufferSeconds() {
        // A connect timeout set after the buffer length must leave the 3-second buffer as
        // reported.
        VHLivePlayer live = new VHLivePlayer.Builder().bufferSeconds(3).connectTimeout(10).build();
        assertEquals(3, live.getRealityBufferTime());
        live.release();
    }
}
