/*
 * Two checks of what happens when a login expires. The first sends a real request, through the
 * hosts that LocalServer.hostTheApp points at itself, and gets code 20002 back. It then checks
 * that the token is dropped, that LoginActivity is started, and that the failing request was the
 * feed post. The second calls LoginRequiredHandler.onPlotError directly, twice, before the main
 * looper runs. It checks that only one login screen opens and that both plots resubscribe once
 * that login returns RESULT_OK.
 */
package com.telrobex.langya.base.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalrerio.xggj.R;
import com.telrobex.langya.user.login.LoginActivity;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.user.suggest.SuggestActivity;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A request the server answers with code 20002 (login expired), through the API
 * root that App sets up, logs the user out and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequiredHandlerTest {

    @Test
    public void code20002LogsOutAndOpensTheLogin() throws Exception {
        LocalServer server = new LocalServer();
        // Every post to the feed path gets the 20002 body, so the submit below always ends in an
        // expired login.
        server.bodies.put("/v1/user/post-feed", "{\"code\":20002,\"message\":\"login expired\"}");
        server.hostTheApp(server.feed());
        LoginActivityTest.logIn(server, false);
        assertTrue(LocalUser.getInstance().isTokenValid());
        // The log is cleared after logIn, so the request at index 0 checked at the end is the feed
        // post and not a login call.
        server.requests.clear();
        SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_content)).setText("行情延迟");
        activity.findViewById(R.id.btn_commit).performClick();
        Intent next = null;
        // The answer arrives off the main thread, so this polls: up to 200 rounds of 25 ms (about
        // 5 s), idling the main looper each time so posted callbacks run, until some activity has
        // been started.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LocalUser.getInstance().isTokenValid());
        assertTrue(server.requests.get(0).startsWith("POST /v1/user/post-feed"));
        server.close();
    }

    @Test
    public void twoRequestsExpiringTogetherOpenOneLoginAndBothRunAgainAfterIt() {
        BaseFragmentTest.Host activity = Robolectric.buildActivity(BaseFragmentTest.Host.class).setup().get();
        LoginRequiredHandler handler = new LoginRequiredHandler();
        // A one-element array lets the anonymous Plot below increment a counter held by this
        // method.
        int[] rerun = new int[1];
        // Both errors are delivered before the looper idles, which stands for two requests
        // expiring at the same moment.
        for (int i = 0; i < 2; i++) {
            handler.onPlotError(activity, new Plot<Object>() {
                @Override
                public void resubscribe(boolean restart) {
                    rerun[0]++;
                }
            }, new CodeException(20002, "login expired"));
        }
        // Runs any main-thread work the two calls queued before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A second read that finds nothing proves that only one login intent was started for the
        // two errors.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Returning RESULT_OK for the login intent is what reruns the plots; each resubscribe adds
        // one, so 2 means both ran again.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(2, rerun[0]);
    }
}
