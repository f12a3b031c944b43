/*
 * Drives the login screen under Robolectric against a LocalServer: its bodies map gives the answer
 * for each API path, and its requests list records what the app sent. Each test sets the remote
 * config and the bodies first, opens the screen through the router in openLogin, then acts on
 * views and polls with waitFor until the app's background calls have reached the main looper. A
 * body can be swapped between steps, because the server answers with whatever the map holds when a
 * request arrives. The static logIn runs the same SMS flow for other test classes that need a
 * logged-in user.
 */
package com.telrobex.langya.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.telrobex.langya.common.persistence.UserPreferences;
import com.telrobex.langya.user.bind.BindIphoneActivity;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.wxapi.WeChatApi;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The login screen (/login): the login methods the remote config orders, the SMS login
 * with a wrong and then the right code, and a WeChat login of an account with no
 * phone, which binds one before the screen closes. Answers come from a local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The tests use this one value both as the number the app must send and as the mobile in the
     * user-info answers, which ties the typed number to the stored user.
     */
    private static final String MOBILE = "a740f7c4b63b8fa10570932a5cc75bf3"; // 13800001111, encrypted
    /**
     * A shared instance; the config values set in setUp are what LoginActivity reads when
     * openLogin builds it.
     */
    private final Runtime runtime = Runtime.getInstance();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Every test gets a fresh server; with phone login enabled and login type 2, the phone
        // login is expected as the main panel.
        server = new LocalServer();
        server.hostTheApp(server.feed());
        runtime.setConfigValue("enablePhoneLogin", "1");
        runtime.setConfigValue("defaultLoginType", "2");
        // The send-code answer fixes the sequence seq-1, which a later login request must echo
        // back.
        server.bodies.put("/nemea/api/sms/1/sendVerifyCode", "{\"code\":200,\"data\":{\"verifyUniqueSequence\":\"seq-1\"}}");
        // The user-level lookup answers with an empty grade list.
        server.bodies.put("/freyja/api/user/1/selectUserByUserId", "{\"code\":200,\"data\":{\"userLevelDTOList\":[]}}");
    }

    @After
    public void tearDown() throws Exception {
        // Only the server is closed here; each test builds its own in setUp.
        server.close();
    }

    @Test
    public void theRemoteConfigPutsThePhoneLoginFirst() throws Exception {
        LoginActivity activity = openLogin();

        // With the config from setUp, the title names the phone login and the main button reads
        // plain login, while the other methods sit in recyclerOther.
        assertEquals("手机动态密码登录", ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("登录", ((TextView) activity.findViewById(R.id.btnLogin)).getText().toString());
        RecyclerView others = activity.findViewById(R.id.recyclerOther);
        // Exactly two alternatives in this order; a third entry or a swapped pair fails the test.
        assertEquals(2, others.getChildCount());
        assertEquals("微信登录", ((TextView) others.getChildAt(0).findViewById(R.id.textName)).getText().toString());
        assertEquals("小程序登录", ((TextView) others.getChildAt(1).findViewById(R.id.textName)).getText().toString());
    }

    @Test
    public void aWrongSmsCodeFailsOnceAndTheRightOneLogsIn() throws Exception {
        // The first login answer is a failure with code 3002, so the wrong code below is rejected
        // by the server, not by the app.
        server.bodies.put("/solar/api/userLogin/1/mobile/login", "{\"code\":3002,\"message\":\"验证码错误\"}");
        // The user-info answer gives the nickname that must reach UserPreferences after the
        // second, successful try.
        server.bodies.put("/solar/api/user/1/queryUserAllInfo", "{\"code\":200,\"data\":{\"userId\":\"u1\",\"shortUserCode\":77,\"mobile\":\"" + MOBILE + "\",\"nickname\":\"老张\"}}");
        LoginActivity activity = openLogin();
        ((EditText) activity.findViewById(R.id.editMobile)).setText("13800001111");
        ((CheckBox) activity.findViewById(R.id.checkAgreement)).setChecked(true);
        // The agreement box is ticked first; the tap then sends the code request and opens the
        // code page inside the same activity, found here by its verification_code view.
        activity.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> activity.findViewById(R.id.verification_code) != null);

        ((EditText) activity.findViewById(R.id.verification_code)).setText("111111");
        // Typing six digits submits them with no further tap; this wait ends at the first toast of
        // the failure.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Always runs the full 40 rounds, about two seconds, so a late toast is counted before the
        // assertion below.
        waitFor(() -> false);
        // One answer to the failure: the code page's toast and the login screen's.
        assertEquals(2, ShadowToast.shownToastCount());
        // The latest toast is the screen's own failure text, not the server's message, and the
        // screen stays open for another try.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Swapped to a success before the second entry; the server answers with the body present
        // when the request comes in.
        server.bodies.put("/solar/api/userLogin/1/mobile/login", "{\"code\":200,\"data\":{\"userId\":\"u1\",\"token\":\"tok-1\"}}");
        ((EditText) activity.findViewById(R.id.verification_code)).setText("123456");
        // Finishing is the sign of a completed login; waitFor never fails on its own, so the
        // assertions after it do.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The token comes from the login answer and the nickname from the user-info answer; both
        // must be stored.
        assertEquals("tok-1", UserPreferences.getInstance().getToken());
        assertEquals("老张", UserPreferences.getInstance().getNickname());
        // The send-code request carried the number in MOBILE's form, with verifyType LOGIN.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("\"mobile\":\"" + MOBILE + "\",\"verifyType\":\"LOGIN\"")));
        // The successful login sent the typed code together with seq-1, the sequence from the
        // send-code answer in setUp.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /solar/api/userLogin/1/mobile/login")
                && r.contains("\"verifyCode\":\"123456\",\"verifyUniqueSequence\":\"seq-1\"")));
    }

    @Test
    public void aNumberCorrectedAfterTheCodeWasSentGetsACodeOfItsOwn() throws Exception {
        // Both login answers succeed here, so the only thing the test tells apart is the sequence
        // sent.
        server.bodies.put("/solar/api/userLogin/1/mobile/login", "{\"code\":200,\"data\":{\"userId\":\"u1\",\"token\":\"tok-1\"}}");
        server.bodies.put("/solar/api/user/1/queryUserAllInfo", "{\"code\":200,\"data\":{\"userId\":\"u1\",\"shortUserCode\":77,\"mobile\":\"" + MOBILE + "\"}}");
        LoginActivity activity = openLogin();
        ((EditText) activity.findViewById(R.id.editMobile)).setText("13800002222");
        ((CheckBox) activity.findViewById(R.id.checkAgreement)).setChecked(true);
        // The first number, 13800002222, gets a code page and seq-1 from setUp's body.
        activity.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> activity.findViewById(R.id.verification_code) != null);

        // Back leaves the code page for the number entry of the same activity, which is reused
        // below.
        activity.onBackPressed();
        // Changed before the second send, so the new code request is answered with seq-2 and can
        // be told apart from the first.
        server.bodies.put("/nemea/api/sms/1/sendVerifyCode", "{\"code\":200,\"data\":{\"verifyUniqueSequence\":\"seq-2\"}}");
        ((EditText) activity.findViewById(R.id.editMobile)).setText("13800001111");
        Thread.sleep(1000); // the login button takes one tap a second
        activity.findViewById(R.id.btnLogin).performClick();
        // Waits for the send-code request of the corrected number, the one whose mobile is MOBILE.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("\"mobile\":\"" + MOBILE + "\",\"verifyType\":\"LOGIN\"")));
        ((EditText) activity.findViewById(R.id.verification_code)).setText("123456");
        waitFor(activity::isFinishing);

        // The login carried seq-2, the corrected number's own sequence, not the seq-1 left from
        // the first number's code.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /solar/api/userLogin/1/mobile/login")
                && r.contains("\"verifyCode\":\"123456\",\"verifyUniqueSequence\":\"seq-2\"")));
        assertEquals("tok-1", UserPreferences.getInstance().getToken());
    }

    @Test
    public void aWeChatLoginWithoutAPhoneBindsOneFirst() throws Exception {
        // The WeChat login succeeds with token tok-2, but the user-info answer has no mobile, and
        // that is what sends the user to binding.
        server.bodies.put("/solar/api/userLogin/1/wechat/login", "{\"code\":200,\"data\":{\"userId\":\"u2\",\"token\":\"tok-2\"}}");
        server.bodies.put("/solar/api/user/1/queryUserAllInfo", "{\"code\":200,\"data\":{\"userId\":\"u2\",\"nickname\":\"微信用户\"}}");
        // Answer for the bind call that BindIphoneActivity makes below.
        server.bodies.put("/solar/api/userAccount/1/mobile/bindingMobile", "{\"code\":200,\"data\":\"ok\"}");
        LoginActivity activity = openLogin();
        ((RecyclerView) activity.findViewById(R.id.recyclerOther)).getChildAt(0).performClick();
        // Idling lets the tap's posted work switch the main panel to WeChat, whose button text is
        // checked next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信安全登录", ((TextView) activity.findViewById(R.id.btnLogin)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.checkAgreement)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();

        // WeChat answers the authorisation through its callback page, which hands it on here.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The reply with an authorisation code goes straight to WeChatApi, which passes it to the
        // waiting login screen for the WeChat login request checked below.
        resp.code = "wx-code";
        WeChatApi.getInstance().dispatchResponse(resp);
        // A one-element array lets the lambda keep the intent it found; getNextStartedActivity
        // removes what it returns, so the intent must be caught in the same call that tests it.
        Intent[] bind = new Intent[1];
        waitFor(() -> (bind[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The account had no phone, so the next screen is the bind screen, yet the token is
        // already stored before binding.
        assertEquals(BindIphoneActivity.class.getName(), bind[0].getComponent().getClassName());
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /solar/api/userLogin/1/wechat/login")));
        assertEquals("tok-2", UserPreferences.getInstance().getToken());

        // Built from the captured intent, so it gets the extras the login screen set.
        BindIphoneActivity binding = Robolectric.buildActivity(BindIphoneActivity.class, bind[0]).setup().get();
        ((EditText) binding.findViewById(R.id.editMobile)).setText("13800001111");
        // Sends the bind code; the code page appears inside the bind activity, and typing six
        // digits submits the bind.
        binding.findViewById(R.id.btn_login).performClick();
        waitFor(() -> binding.findViewById(R.id.verification_code) != null);
        ((EditText) binding.findViewById(R.id.verification_code)).setText("123456");
        waitFor(binding::isFinishing);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /solar/api/userAccount/1/mobile/bindingMobile")));

        // Robolectric does not pass results between activities by itself, so the bind screen's
        // result code and intent are handed to the login screen by hand.
        shadowOf(activity).receiveResult(bind[0], shadowOf(binding).getResultCode(), shadowOf(binding).getResultIntent());
        // On that result, the login screen finishes with RESULT_OK, and the stored token counts as
        // valid.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(LocalUser.getInstance().isTokenValid());
    }

    /** Logs a user (short code 77) in through the SMS login, on the server's answers: a member (u2) or not (u1), as the grade list says. */
    public static void logIn(LocalServer server, boolean member) throws Exception {
        // Repeats setUp's config and send-code body, since a caller from another class has not run
        // this class's setUp.
        Runtime.getInstance().setConfigValue("enablePhoneLogin", "1");
        Runtime.getInstance().setConfigValue("defaultLoginType", "2");
        server.bodies.put("/nemea/api/sms/1/sendVerifyCode", "{\"code\":200,\"data\":{\"verifyUniqueSequence\":\"seq-1\"}}");
        server.bodies.put("/solar/api/userLogin/1/mobile/login", "{\"code\":200,\"data\":{\"userId\":\"u1\",\"token\":\"tok-1\"}}");
        // For example, member true gives userId u2, vipStatus true and a grade list with vipLevel
        // 2; false gives u1, false and vipLevel 0.
        server.bodies.put("/solar/api/user/1/queryUserAllInfo", "{\"code\":200,\"data\":{\"userId\":\"" + (member ? "u2" : "u1")
                + "\",\"shortUserCode\":77,\"mobile\":\"" + MOBILE + "\",\"vipStatus\":" + member + "}}");
        server.bodies.put("/freyja/api/user/1/selectUserByUserId", "{\"code\":200,\"data\":{\"userLevelDTOList\":[{\"vipLevel\":" + (member ? 2 : 0) + "}]}}");
        LoginActivity activity = openLogin();
        ((EditText) activity.findViewById(R.id.editMobile)).setText("13800001111");
        ((CheckBox) activity.findViewById(R.id.checkAgreement)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> activity.findViewById(R.id.verification_code) != null);
        ((EditText) activity.findViewById(R.id.verification_code)).setText("123456");
        waitFor(activity::isFinishing);
        // waitFor gives up quietly after about two seconds, so this assertion is what fails a
        // login that never finished.
        assertTrue(activity.isFinishing());
    }

    private static LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Initialises the router on every call; the router then starts LoginActivity for /login,
        // and the shadow application keeps the intent.
        Router.init(new DefaultRootUriHandler(app));
        Router.startUri(app, "/login");
        Intent started = shadowOf(app).getNextStartedActivity();
        // Building the activity from that intent gives it the extras the router put in; idling
        // then runs the work it posted while starting.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls up to 40 times at 50 ms, idling the main looper after each sleep so callbacks posted
     * from network threads run; after about two seconds it returns without failing and leaves the
     * check to the caller.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
