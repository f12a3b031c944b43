package com.telrobex.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.telrobex.chat.ChatSocketService;
import com.telrobex.chat.model.SolveSource;
import com.telrobex.langya.user.service.ChatRoomUserService;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.image.DefaultConfigProvider;
import com.telrobex.platform.common.image.GlideConfigurer;
import com.telrobex.watch.live.ChatFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.registration.WatchRouteRegistrar;

@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest {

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
        server.close();
    }

    @Test
    public void aLiveRoomShowsItsTitleAndTeacherWithTheChatBelow() throws Exception {
        server = new LocalServer();
        server.bodies.put("/v1/live/watch", "{\"code\":200,\"data\":{"
                + "\"teacher\":[{\"userId\":3,\"nickname\":\"Lee\",\"auth\":1}],"
                + "\"videoInfo\":{\"type\":1,\"vid\":\"v9\",\"title\":\"Morning call\",\"desc\":\"Markets\",\"pelvadorId\":\"p9\"}}}");
        Application app = RuntimeEnvironment.getApplication();
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(app) {
        };
        config.putUrl(Runtime.Environment.RELEASE, server.url("/"));
        ApiManager.init(config);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PelvadorConnectService.class),
                Robolectric.setupService(PelvadorConnectService.class).onBind(null));
        GlideConfigurer.configure(new DefaultConfigProvider(app));
        WatchRouteRegistrar.register();
        ServiceLoader.put(SolveSource.class, "chatroom_user", ChatRoomUserService.class, false);
        ServiceLoader.put(ChatSocketService.class, "service_chat_socket", LocalChatSocket.class, false);
        Router.init(new DefaultRootUriHandler(app));

        new DefaultUriRequest(app, "/watch").putExtra("rid", "7").start();
        Intent started = shadowOf(app).getNextStartedActivity();
        WatchActivity activity = Robolectric.buildActivity(WatchActivity.class, started).setup().get();

        TextView title = activity.findViewById(R.id.textTitle);
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Morning call", title.getText().toString());
        assertEquals("Lee", ((TextView) activity.findViewById(R.id.textTeacher)).getText().toString());
        assertTrue(server.requests.get(0).contains("roomId=7"));
        TabLayout tabs = activity.findViewById(R.id.tabExtra);
        assertEquals("Chat", tabs.getTabAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChatFragment).findFirst().orElse(null));
    }
}
