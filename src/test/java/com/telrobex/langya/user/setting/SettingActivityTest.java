/*
 * Checks the settings page and the screens it opens for a logged-in non-member, on a ShellBackend
 * server. Each test reaches settings either through the Mine tab of a MainActivity or through
 * openSettings, finds rows by their visible words, and follows a started intent with start.
 * Choices that must be kept are checked by opening a second settings instance and reading its
 * views, or by reading the preferences the app writes. tearDown undoes the night mode and the
 * token those tests leave behind.
 */
package com.telrobex.langya.user.setting;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.tap;
import static com.telrobex.langya.ShellBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.Router;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings, logged in: each row shows its word; the push switch, clearing the cache,
 * the record number (copies the device info), the system permission page, the display mode and the
 * notification subscriptions.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = ShellBackend.start();
        // Logs in as a non-member before any settings screen opens.
        LoginActivityTest.logIn(server, false);
    }

    @After
    public void tearDown() throws Exception {
        // The dark mode test changes the UI mode on the shared Runtime; resetting it keeps later
        // tests in day mode.
        Runtime.getInstance().setUIMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Clears the token so the next test logs in afresh.
        LocalUser.getInstance().setToken(null);
        ShellBackend.stop(server);
    }

    /** The Mine page's rows and the settings' rows show their words; the settings row opens settings and the disclaimer its page. */
    @Test
    public void theRowsShowTheirWords() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the Mine tab's label, then taps it so its rows are drawn.
        waitFor(() -> find(main.getWindow().getDecorView(), main.getString(R.string.app_main_navigation_user)) != null);
        tap(find(main.getWindow().getDecorView(), main.getString(R.string.app_main_navigation_user)));
        waitFor(() -> find(main.getWindow().getDecorView(), "系统设置") != null);
        assertNotNull(find(main.getWindow().getDecorView(), "意见反馈"));
        tap(find(main.getWindow().getDecorView(), "系统设置"));
        Activity settings = start(main);
        assertEquals(SettingActivity.class, settings.getClass());

        // Each word must be found on the page; the word is passed as the failure message, so it
        // names the missing row.
        for (String word : new String[]{"推送通知", "消息通知管理", "系统权限", "清除缓存", "显示模式", "关于我们", "免责声明",
                "用户协议", "隐私政策", "注销账号", "网站备案号", "退出登录"}) {
            assertNotNull(word, find(settings.getWindow().getDecorView(), word));
        }
        tap(find(settings.getWindow().getDecorView(), "免责声明"));
        // The disclaimer opens a page whose url extra ends in the disclaimer's path.
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("/html/xggj/mzsm.html"));
    }

    /** Turning push off is kept, and the switch shows it the next time. */
    @Test
    public void thePushSwitchIsKept() throws Exception {
        Activity settings = openSettings();
        CheckBox push = settings.findViewById(R.id.cb_push);
        // Push starts switched on.
        assertTrue(push.isChecked());
        tap(push);

        // A second settings instance reads the kept value, so its switch shows off.
        assertFalse(((CheckBox) openSettings().findViewById(R.id.cb_push)).isChecked());
    }

    /** Clearing the cache empties it and shows 0M. */
    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // 2048 zero bytes in the cache dir, which the page shows as 2.0K.
        File cached = new File(app.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity settings = openSettings();
        TextView size = settings.findViewById(R.id.text_cache);
        assertEquals("当前缓存2.0K", size.getText().toString());

        tap(find(settings.getWindow().getDecorView(), "清除缓存"));
        // The text turns to 0M once clearing is done, and by then the file is gone.
        waitFor(() -> "0M".contentEquals(size.getText()));
        assertEquals("0M", size.getText().toString());
        assertFalse(cached.exists());
    }

    /** The record number copies the device info; the permission row opens the app's system page. */
    @Test
    public void theRecordNumberCopiesTheDeviceInfoAndThePermissionRowOpensTheSystemPage() throws Exception {
        LocalUser.getInstance().updateUserIdentifier(); // as the launch screen does at start
        Activity settings = openSettings();
        tap(find(settings.getWindow().getDecorView(), "网站备案号"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the identifier LocalUser has.
        assertEquals(LocalUser.getInstance().getUserIdentifier(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(find(settings.getWindow().getDecorView(), "系统权限"));
        Intent system = shadowOf(settings).getNextStartedActivity();
        // The permission row opens the system details page for this app's package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), system.getData());
    }

    /** The dark display mode is chosen and kept, and the settings show it. */
    @Test
    public void theDarkModeIsChosenAndKept() throws Exception {
        Activity settings = openSettings();
        tap(find(settings.getWindow().getDecorView(), "显示模式"));
        Activity modes = start(settings);
        // The dark choice is found by the same string that the settings page then shows.
        tap(find(modes.getWindow().getDecorView(), app.getString(R.string.user_setting_resurfacing_black)));

        // NightModeSettings holds the choice, and a new settings page shows it in textResurfacing.
        assertTrue(NightModeSettings.getInstance().isNightMode());
        assertEquals(app.getString(R.string.user_setting_resurfacing_black),
                ((TextView) openSettings().findViewById(R.id.textResurfacing)).getText().toString());
    }

    /** The subscriptions show one switch for each push category, and a switch turned off is kept. */
    @Test
    public void aSubscriptionTurnedOffIsKept() throws Exception {
        Activity settings = openSettings();
        tap(find(settings.getWindow().getDecorView(), "消息通知管理"));
        Activity subscriptions = start(settings);
        assertEquals(NotificationManagerActivity.class, subscriptions.getClass());
        assertNotNull(find(subscriptions.getWindow().getDecorView(), "服务消息"));

        // The label's grandparent is that row's SubscribeView, and its switchView is what toggles
        // the subscription.
        SubscribeView system = (SubscribeView) find(subscriptions.getWindow().getDecorView(), "系统消息").getParent().getParent();
        system.findViewById(R.id.switchView).performClick();
        // The default is true, so only a stored false passes; the switch writes the row's name as
        // the key.
        assertFalse(app.getSharedPreferences("notification_manager_20241223", 0).getBoolean("系统消息", true));
    }

    /** Opens /setting, as the Mine page's settings row does. */
    private Activity openSettings() {
        // Routes /setting through the Router that logIn's openLogin already initialised.
        Router.startUri(app, "/setting");
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private Activity start(Activity from) throws Exception {
        // getNextStartedActivity takes the intent out of the queue; if nothing was started it is
        // null and this line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
