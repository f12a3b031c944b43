/*
 * Session tests from the Mine tab against the ShellBackend server. setUp logs in through
 * LoginActivityTest.logIn and clears the request log, so each test sees only its own requests.
 * tearDown logs the shared LocalUser out before stopping the server. openMine builds MainActivity
 * and taps the Mine tab. openSettings adds canned profile and ad answers, checks the banner, and
 * builds SettingActivity from the intent the settings row starts.
 */
package com.telrobex.langya.user;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.tap;
import static com.telrobex.langya.ShellBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrerio.xggj.R;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.user.cancellation.IdentifyCancelActivity;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.user.setting.SettingActivity;
import com.telrobex.langya.wxapi.WeChatApi;
import com.telrobex.media.LocalServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The session of a logged-in user, from the Mine tab: a session the server has ended (code 20002)
 * is logged out on the Mine page, which shows no banner band without ads,
 * sign-out in the settings, and deleting the account after a WeChat check.
 * Answers come from a local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = ShellBackend.start();
        LoginActivityTest.logIn(server, false);
        assertTrue(LocalUser.getInstance().isTokenValid());
        // Clears the login's requests, so the checks below see only what the test itself caused.
        server.requests.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Logging out resets the app-wide LocalUser, so the next test starts from its own login.
        LocalUser.getInstance().logout();
        ShellBackend.stop(server);
    }

    @Test
    public void theMinePageLogsOutASessionTheServerEnded() throws Exception {
        // The profile query answers 20002, the code for a session the server has ended.
        server.bodies.put("/solar/api/user/1/queryUserAllInfo", "{\"code\":20002,\"message\":\"登录已过期\"}");
        MainActivity main = openMine();

        // The login prompt appears once the page has dropped the session.
        waitFor(() -> find(main.getWindow().getDecorView(), main.getString(R.string.user_login_now)) != null);
        assertFalse(LocalUser.getInstance().isTokenValid());
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /solar/api/user/1/queryUserAllInfo")));
        // No ad body is set in this test, so the Mine page's banner stays hidden.
        assertFalse(main.findViewById(R.id.view_scroll).findViewById(R.id.viewBanner).isShown());
    }

    @Test
    public void signOutInTheSettingsEndsTheSession() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.btn_sign_out));
        // Sign-out asks for confirmation in a dialog; the session ends only after btnSure.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSure));

        assertTrue(settings.isFinishing());
        assertFalse(LocalUser.getInstance().isTokenValid());
        // A user type of -1 is what LocalUser reports after the sign-out.
        assertEquals(-1, LocalUser.getInstance().getUserType());
    }

    @Test
    public void theAccountIsDeletedAfterAWeChatCheck() throws Exception {
        server.bodies.put("/solar/api/user/1/logoff", "{\"code\":200,\"data\":\"ok\"}");
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.layout_cancellation));
        // The intent is kept so the identify page's result can be handed back to settings with it.
        Intent next = shadowOf(settings).getNextStartedActivity();
        IdentifyCancelActivity identify = Robolectric.buildActivity(IdentifyCancelActivity.class, next).setup().get();

        // Starts the WeChat check, which waits for the response dispatched below.
        tap(identify.findViewById(R.id.tv_cancel_identify));
        // WeChat answers the check through its callback page, which hands it on here.
        SendAuth.Resp resp = new SendAuth.Resp();
        // This code must reach the logoff request, as the request check below confirms.
        resp.code = "wx-code";
        WeChatApi.getInstance().dispatchResponse(resp);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSure));
        // The identify page finishes only after the logoff answer has been handled.
        waitFor(identify::isFinishing);

        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /solar/api/user/1/logoff") && r.contains("wx-code")));
        assertFalse(LocalUser.getInstance().isTokenValid());
        // Delivers the identify page's result to settings as the framework would on return;
        // settings then finishes.
        shadowOf(settings).receiveResult(next, shadowOf(identify).getResultCode(), shadowOf(identify).getResultIntent());
        assertTrue(settings.isFinishing());
    }

    private MainActivity openMine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab label appears only after the main page has loaded, so it is awaited before
        // the tap.
        waitFor(() -> find(main.getWindow().getDecorView(), main.getString(R.string.app_main_navigation_user)) != null);
        tap(find(main.getWindow().getDecorView(), main.getString(R.string.app_main_navigation_user)));
        // systemSettingsView exists only once the Mine page has been built.
        waitFor(() -> main.findViewById(R.id.systemSettingsView) != null);
        return main;
    }

    /** The Mine page, its banner's page filling the banner, and its settings row opens /setting. */
    private SettingActivity openSettings() throws Exception {
        // shortUserCode is a number here, unlike the string used elsewhere.
        server.bodies.put("/solar/api/user/1/queryUserAllInfo", "{\"code\":200,\"data\":{\"userId\":\"u1\",\"shortUserCode\":77,\"nickname\":\"老张\"}}");
        server.bodies.put("/kapha/api/appAdvertisement/1/queryByAppSystemVersion", "{\"code\":200,\"data\":["
                + "{\"advImageUrl\":\"" + server.url("/a.png") + "\"},{\"advImageUrl\":\"" + server.url("/b.png") + "\"}]}");
        MainActivity main = openMine();
        View banner = main.findViewById(R.id.view_scroll).findViewById(R.id.viewBanner);
        ShellBackend.assertShowsItsPage(banner);
        tap(main.findViewById(R.id.systemSettingsView));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The settings start may be recorded on the activity's shadow or on the application's, so
        // both are read.
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }
}
