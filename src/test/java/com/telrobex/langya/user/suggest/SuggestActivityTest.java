/*
 * Sets ApiManager's release base URL to a LocalServer and opens the feedback screen through the
 * router. Commit is tapped twice: first with empty text, then with content and a phone number. The
 * server's request log, together with whether the activity is finishing, shows both that the empty
 * attempt sent nothing and what the real one posted.
 */
package com.telrobex.langya.user.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/**
 * Feedback: /feedback opens the screen; empty text is refused on the spot, a text is
 * posted to the feedback API with the phone typed in and the screen closes on success.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    @Test
    public void feedbackIsPostedAndTheScreenCloses() throws Exception {
        LocalServer server = new LocalServer();
        // The path has no /langya-plat prefix because the API base URL itself is the server root.
        server.bodies.put("/v1/user/post-feed", "{\"code\":200,\"data\":\"ok\",\"message\":\"ok\"}");
        Application app = RuntimeEnvironment.getApplication();
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(app) {
        };
        // Only the RELEASE environment's URL is replaced. ApiManager.init then uses this config
        // for every request.
        config.putUrl(Runtime.Environment.RELEASE, server.url("/"));
        ApiManager.init(config);
        Router.init(new DefaultRootUriHandler(app));

        Router.startUri(app, "/feedback");
        Intent started = shadowOf(app).getNextStartedActivity();
        // The activity is built from the intent the router recorded, since Robolectric does not
        // launch it.
        SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class, started).setup().get();

        activity.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty log proves the refusal happened locally, before any request.
        assertTrue(server.requests.isEmpty());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_content)).setText("图表卡顿");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800001111");
        activity.findViewById(R.id.btn_commit).performClick();
        // Polls for up to 100 × 50 ms, idling the main looper each time so the success callback
        // can finish the activity.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // Exactly one request, so the earlier empty tap really sent nothing.
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).startsWith("POST /v1/user/post-feed"));
        assertTrue(server.requests.get(0).contains("content=" + URLEncoder.encode("图表卡顿", "UTF-8")));
        assertTrue(server.requests.get(0).contains("mobile=13800001111"));
        // No hostTheApp call was made here, so close() only shuts the socket.
        server.close();
    }
}
