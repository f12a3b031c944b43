/*
 * Robolectric tests that drive WatchActivity end to end against a LocalServer running in this
 * process. Each test calls open, which restarts the server with canned JSON for the room, the
 * SDK's playback info and a two-item replay list. It points the API base URL and the HostDomain
 * config at that server, reports Wi-Fi, binds the connect service, registers routes and services,
 * then routes the link and builds the activity that the router started. The static server is
 * shared by open, LocalChatSocket and tearDown, and waitFor polls the main looper until a
 * condition holds. Tests then click views and inspect server.requests and server.bodies.
 */
package com.telrobex.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.telrobex.chat.ChatSocketService;
import com.telrobex.chat.model.SolveSource;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.base.UriNavigator;
import com.telrobex.langya.common.operation.society.AuthCallback;
import com.telrobex.langya.common.operation.society.ShareCallback;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.langya.user.service.ChatRoomUserService;
import com.telrobex.media.LocalServer;
import com.telrobex.media.pelvador.projection.PelvaDorExtManager;
import com.telrobex.media.pelvador.projection.SelectActivity;
import com.telrobex.media.pelvador.projection.model.DeviceDescriptor;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.image.DefaultConfigProvider;
import com.telrobex.platform.common.image.GlideConfigurer;
import com.telrobex.watch.live.ChatFragment;
import com.telrobex.watch.model.WatchMediaSource;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.registration.WatchRouteRegistrar;

/**
 * A room opened through "/watch", on a backend on this machine that answers
 * the room, its replays (two) and the live SDK's playback info.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest {

    /**
     * Static because LocalChatSocket is registered with ServiceLoader by class, not instance, so
     * it can reach the current server only through this field. A second open in one test replaces
     * it.
     */
    static LocalServer server;

    /** The chat socket's address, on this machine (the app registers its own under this key). */
    public static class LocalChatSocket implements ChatSocketService {
        @Override
        public String getSocketUrl() {
            return server.url("/chat").replace("http", "ws");
        }
    }

    @After
    public void tearDown() throws Exception {
        // Clears HostDomain and marks host domains stale, in the same order open sets them, so the
        // closed server's SDK address does not carry into the next test.
        Runtime.getInstance().setConfigValue("HostDomain", null);
        Runtime.getInstance().markHostDomainsStale();
        // Closes whichever server the last open created.
        server.close();
    }

    /**
     * Waits about 5 seconds at most: 100 rounds of a 50 ms sleep each. The final assert re-reads
     * the condition, so a timeout fails instead of falling through.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Server responses arrive off the main thread and post back to it. Idling the paused
            // main looper runs those callbacks so the views change.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the link with the room's video as given; the SDK's host answers a recording's playback. */
    private WatchActivity open(String link, String videoInfo) throws Exception {
        // Closing the previous server before making a new one gives each open a fresh request log
        // and fresh bodies.
        if (server != null) {
            server.close();
        }
        server = new LocalServer();
        // The room answer lists one teacher and inserts videoInfo as raw JSON, so the caller's
        // string must already be a valid object.
        server.bodies.put("/v1/live/watch", "{\"code\":200,\"data\":{"
                + "\"teacher\":[{\"userId\":3,\"nickname\":\"Lee\",\"auth\":1}],\"videoInfo\":" + videoInfo + "}}");
        // Playback info that the SDK host returns for a recording, served under /sdk/ because
        // HostDomain points pelvador_api there.
        server.bodies.put("/sdk/vod/watch", "{\"code\":200,\"data\":{\"default_server\":{\"uri\":\"http://cdn/v1.m3u8\"},"
                + "\"dispatch_server\":\"http://dispatch\",\"watermark\":{}}}");
        // Two replays of room 7, v1 and v2, in that order, which the replays test expects as items
        // 0 and 1.
        server.bodies.put("/v1/live/vods", "{\"code\":200,\"data\":{\"page\":1,\"list\":["
                + "{\"vid\":\"v1\",\"roomId\":\"7\",\"title\":\"First\"},{\"vid\":\"v2\",\"roomId\":\"7\",\"title\":\"Second\"}]}}");
        Application app = RuntimeEnvironment.getApplication();
        // HostDomain is JSON mapping pelvador_api to this server's /sdk/ address, so SDK calls
        // such as /sdk/vod/watch land on the body above.
        Runtime.getInstance().setConfigValue("HostDomain", "{\"pelvador_api\":\"" + server.url("/sdk/") + "\"}");
        Runtime.getInstance().markHostDomainsStale();
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(app) {
        };
        // The RELEASE base URL is the server root, so the app's /v1/... requests are answered from
        // bodies.
        config.putUrl(Runtime.Environment.RELEASE, server.url("/"));
        ApiManager.init(config);
        // On Wi-Fi (on mobile data the player asks first).
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        // Binding PelvadorConnectService returns the binder of a Robolectric-created instance, so
        // the app's bindService call connects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PelvadorConnectService.class),
                Robolectric.setupService(PelvadorConnectService.class).onBind(null));
        GlideConfigurer.configure(new DefaultConfigProvider(app));
        // Routes and service entries are registered before Router.init, and all of it before
        // startUri, so the link can resolve to WatchActivity.
        WatchRouteRegistrar.register();
        ServiceLoader.put(SolveSource.class, "chatroom_user", ChatRoomUserService.class, false);
        // Registered under the chat socket key, LocalChatSocket makes the chat connect to this
        // server's /chat path.
        ServiceLoader.put(ChatSocketService.class, "service_chat_socket", LocalChatSocket.class, false);
        Router.init(new DefaultRootUriHandler(app));

        // Under Robolectric, starting the activity only records the intent. The next line takes it
        // and runs the activity through setup (create, start, resume, visible).
        new UriNavigator(app).startUri(app, Uri.parse(link));
        WatchActivity activity = Robolectric.buildActivity(WatchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView title = activity.findViewById(R.id.textTitle);
        // A non-empty title shows that the room response was applied, so open returns only once
        // the room is loaded.
        waitFor(() -> title.getText().length() > 0);
        return activity;
    }

    /**
     * Builds a recording (type 2; live rooms use type 1) with pelvadorId "p" plus vid. The more
     * argument is spliced in as extra fields starting with a comma. For example, recording("v1",
     * "Locked", ",\"lock\":true") gives
     * {"type":2,"vid":"v1","title":"Locked","pelvadorId":"pv1","lock":true}.
     */
    private static String recording(String vid, String title, String more) {
        return "{\"type\":2,\"vid\":\"" + vid + "\",\"title\":\"" + title + "\",\"pelvadorId\":\"p" + vid + "\"" + more + "}";
    }

    private static boolean plays(WatchActivity activity) {
        // False while the fragment has no player yet, so it can be polled before playback is set
        // up.
        return activity.watchFragment.getPlayer() != null && activity.watchFragment.getPlayer().isPlaying();
    }

    @Test
    public void aLiveRoomShowsItsTitleAndTeacherWithTheChatBelow() throws Exception {
        WatchActivity activity = open("/watch?rid=7", "{\"type\":1,\"vid\":\"v9\",\"title\":\"Morning call\",\"desc\":\"Markets\",\"pelvadorId\":\"p9\"}");

        assertEquals("Morning call", ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("Lee", ((TextView) activity.findViewById(R.id.textTeacher)).getText().toString());
        // The first request logged is the room request, and it carries the rid from the link as
        // roomId.
        assertTrue(server.requests.get(0).contains("roomId=7"));
        TabLayout tabs = activity.findViewById(R.id.tabExtra);
        assertEquals("Chat", tabs.getTabAt(0).getText().toString());
        // Runs the pending fragment transaction so the chat fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChatFragment).findFirst().orElse(null));
    }

    /** A password opens a locked recording; one that is not bought stays locked with the server's notice. */
    @Test
    public void aPasswordUnlocksARecordingAndOneNotBoughtStaysLocked() throws Exception {
        WatchActivity activity = open("/watch?rid=7&vid=v1", recording("v1", "Locked", ",\"lock\":true"));
        // The unlock answer is added after open and before the click, so it is served only to the
        // password check.
        server.bodies.put("/v1/live/check-password", "{\"code\":200,\"message\":\"unlocked\"}");
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        assertFalse(plays(activity));
        ((EditText) panel.findViewById(R.id.et_encrypt)).setText("1234");
        panel.findViewById(R.id.tv_encrypt_unlock).performClick();
        waitFor(() -> plays(activity));
        // The password goes in a POST form field.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /v1/live/check-password") && r.contains("password=1234")));

        // This second open replaces the server, so the request checks below see only this paid
        // room's traffic.
        WatchActivity paid = open("/watch?rid=7&vid=v2", recording("v2", "Paid", ",\"needBuy\":1,\"msg\":\"Buy it first\""));
        waitFor(() -> paid.findViewById(R.id.textLock) != null && paid.findViewById(R.id.textLock).isShown());
        assertEquals("Buy it first", ((TextView) paid.findViewById(R.id.textLock)).getText().toString());
        // Sleeping and idling gives any playback start time to happen. The asserts then show that
        // no player plays and that the SDK's playback info was never requested.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(plays(paid));
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("/sdk/vod/watch")));
    }

    /** A recording's room lists its replays; a tapped replay is loaded and played. */
    @Test
    public void theReplaysListAndATappedOnePlays() throws Exception {
        WatchActivity activity = open("/watch?rid=7&vid=v1", recording("v1", "First", ""));
        RecyclerView list = activity.findViewById(R.id.viewRecycler);
        // Waits until both replays from /v1/live/vods are in the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // An explicit 1080x1920 measure and layout makes the RecyclerView create its child views.
        // Without it, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.getChildAt(1);
        assertEquals("Second", ((TextView) second.findViewById(R.id.textTitle)).getText().toString());

        // The room answer is swapped before the tap, so the reload triggered by the tap returns v2
        // and no teacher.
        server.bodies.put("/v1/live/watch", "{\"code\":200,\"data\":{\"videoInfo\":" + recording("v2", "Second", "") + "}}");
        second.performClick();
        waitFor(() -> "Second".contentEquals(((TextView) activity.findViewById(R.id.textTitle)).getText()));
        // The tapped replay is loaded by its vid within the same room.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("/v1/live/watch?roomId=7&vid=v2")));
        waitFor(() -> plays(activity));
    }

    /** The speed button's panel sets the recording's playback speed. */
    @Test
    public void theSpeedPanelSetsThePlaybackSpeed() throws Exception {
        WatchActivity activity = open("/watch?rid=7&vid=v1", recording("v1", "First", ""));
        // The speed button is used only once the recording is playing, so a player exists to
        // receive the speed.
        waitFor(() -> plays(activity));
        activity.findViewById(R.id.tvSpeed).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView speeds = panel.findViewById(R.id.rv_speed);
        speeds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        speeds.layout(0, 0, 1080, 1920);
        // find returns the row that holds the "1.5X" text, not the TextView, so the click reaches
        // the list item.
        View fast = find(speeds, "1.5X");
        fast.performClick();
        // The speed is read only after the panel's complete button is pressed; the assert uses an
        // exact match (delta 0).
        panel.findViewById(R.id.tv_complete).performClick();
        assertEquals(1.5f, activity.watchFragment.getPlayer().getSpeed(), 0f);
    }

    /** A message typed in a live room's chat is posted to the room. */
    @Test
    public void aMessageTypedInTheLiveChatIsPosted() throws Exception {
        WatchActivity activity = open("/watch?rid=7", "{\"type\":1,\"vid\":\"v9\",\"title\":\"Morning call\",\"pelvadorId\":\"p9\"}");
        server.bodies.put("/v1/chat/post", "{\"code\":200,\"data\":{\"feedId\":5}}");
        // Idling attaches the chat fragment so its input view can be found.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = activity.findViewById(com.dalrerio.xggj.R.id.edit_emoticons);
        input.setText("Good morning");
        // Sends the editor action a keyboard's send key would, which submits the message.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /v1/chat/post")));
        String post = server.requests.stream().filter(r -> r.startsWith("POST /v1/chat/post")).findFirst().get();
        // The body is form-encoded, so the space appears as %20. The request itself is the failure
        // message.
        assertTrue(post, post.contains("roomId=7") && post.contains("chatContent=Good%20morning"));
    }

    /** Sharing a recording offers the platforms and shares its title and link. */
    @Test
    public void aRecordingIsSharedWithItsTitleAndLink() throws Exception {
        WatchActivity activity = open("/watch?rid=7&vid=v1", recording("v1", "First",
                ",\"shareInfo\":{\"title\":\"Watch this\",\"desc\":\"A replay\",\"link\":\"https://h5.example/v1\"}"));
        List<String> shared = new ArrayList<>();
        // SharingManager is initialised after open with a delegate that records "title:url" for
        // each share and ignores authorisation calls.
        SharingManager.init(activity.getApplication(), new SharingManager.SocietyDelegate() {
            public void init(Context context, boolean debugMode) { }
            public void authorize(int platform, AuthCallback callback) { }
            public void deleteAuthorization(int platform, AuthCallback callback) { }
            public void share(int platform, Sharing.Content content, ShareCallback callback) {
                shared.add(content.title + ":" + content.url);
            }
        }, false);
        View share = activity.findViewById(R.id.btnShare);
        // Waits for the share button to become visible before clicking it.
        waitFor(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        GridView platforms = ShadowDialog.getLatestDialog().findViewById(com.dalrerio.xggj.R.id.gridPlatform);
        // Picks the first platform in the dialog's grid.
        platforms.performItemClick(null, 0, 0);
        // Exactly one share is expected, using shareInfo's title and link rather than the
        // recording's title.
        assertEquals("[Watch this:https://h5.example/v1]", shared.toString());
    }

    /** Casting a playing recording opens the list of TV devices; the TV picked plays it, and the overlay's button pauses it and plays it again. */
    @Test
    public void aRecordingCastToATvIsPausedAndPlayedFromTheOverlay() throws Exception {
        WatchActivity activity = open("/watch?rid=7&vid=v1", recording("v1", "First", ""));
        waitFor(() -> plays(activity));
        Application app = activity.getApplication();
        // The UPnP service is bound before the cast button is pressed, so the device search in
        // SelectActivity can connect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class),
                Robolectric.setupService(AndroidUpnpServiceImpl.class).onBind(null));
        activity.findViewById(R.id.btnProjection).performClick();
        // The projection button starts SelectActivity; here that only records the intent.
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), select.getComponent().getClassName());

        SelectActivity devices = Robolectric.buildActivity(SelectActivity.class, select).setup().get();
        // The TV that the network's search finds (the UPnP stand-in finds none).
        PelvaDorExtManager.getExtConfigurations().getProjectionCondition().deviceList.postValue(new DeviceDescriptor(new RemoteDevice() {
            // A MediaRenderer type with a display name, for the device list to show.
            public DeviceType getType() { return new UDADeviceType("MediaRenderer"); }
            public String getDisplayString() { return "Living room TV"; }
        }, true));
        waitFor(() -> ShellBackend.find(devices.getWindow().getDecorView(), "Living room TV") != null);
        ((ListView) devices.findViewById(R.id.viewList)).performItemClick(null, 1, 0);
        // Delivers SelectActivity's result code back to the watch activity under the same intent,
        // with no data, as the system would.
        shadowOf(activity).receiveResult(select, shadowOf(devices).getResultCode(), null);
        waitFor(() -> ShellBackend.find(activity.getWindow().getDecorView(), "Casting to TV") != null);
        // The play/pause switch is found through the parent of the "Casting to TV" label.
        TextView state = ((View) ShellBackend.find(activity.getWindow().getDecorView(), "Casting to TV").getParent()).findViewById(R.id.textSwitch);
        // While casting, the switch reads Pause. Each tap toggles it between Play and Pause once
        // the change is applied.
        assertEquals("Pause", state.getText().toString());
        ShellBackend.tap(state);
        waitFor(() -> "Play".contentEquals(state.getText()));
        ShellBackend.tap(state);
        waitFor(() -> "Pause".contentEquals(state.getText()));
    }

    /** The rotate button tapped as a recording replaces the live stream, before its source has arrived, goes full screen. */
    @Test
    public void rotatingBeforeTheRecordingArrivesGoesFullScreen() throws Exception {
        WatchActivity activity = open("/watch?rid=7", "{\"type\":1,\"vid\":\"v9\",\"title\":\"Morning call\",\"pelvadorId\":\"p9\"}");
        // A bare WatchMediaSource with only its type set to VOD is given straight to the control
        // view, so no recording source is present when rotate is pressed.
        WatchMediaSource recording = new WatchMediaSource();
        recording.type = WatchMediaSource.VOD;
        activity.watchFragment.controlView.setMedia(recording);
        activity.watchFragment.controlView.findViewById(R.id.btnTransformer).performClick();
        // Rotating without a source still requests landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    /**
     * Depth-first search that returns the direct child of group containing the text, so a nested
     * match yields its enclosing row. Returns null when nothing matches.
     */
    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                return child;
            }
        }
        return null;
    }
}
