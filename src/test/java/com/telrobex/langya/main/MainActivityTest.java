/*
 * Robolectric tests of MainActivity against a LocalServer started by ShellBackend. Each test puts
 * canned JSON for the section, advert, shortcut and topic endpoints, builds the activity, and
 * waits until the expected texts appear. tearDown clears the LocalUser token, which the VIP test
 * sets through logIn, and then stops the server.
 */
package com.telrobex.langya.main;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.tap;
import static com.telrobex.langya.ShellBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalrerio.xggj.R;
import com.telrobex.information.topic.TopicActivity;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.main.navigation.HomeItem;
import com.telrobex.langya.main.navigation.NavigationView;
import com.telrobex.langya.main.navigation.UserItem;
import com.telrobex.langya.user.login.LoginActivityTest;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.media.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the home page's modules from the backend, and the bottom
 * tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = ShellBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        // LocalUser is reached as a singleton, so the token is cleared here rather than left for
        // another test.
        LocalUser.getInstance().setToken(null);
        ShellBackend.stop(server);
    }

    /**
     * The home page shows the banner and the shortcut grid the backend configures: the
     * banner's page, its image, fills the banner, and each shortcut shows its name; a touch on the
     * second hot topic, beside the first, opens its topic page; a pull-down loads the modules again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHomePageShowsItsBannerAndShortcuts() throws Exception {
        // The three section codes order the modules as banner, shortcuts and hot topics; the
        // banner is read as the first child of moduleLayout below.
        server.bodies.put("/kapha/api/appVersionSectionRelation/1/queryByAppSystemVersion", "{\"code\":200,\"data\":[{\"sectionCode\":\"home_banner1\"},{\"sectionCode\":\"home_functions1\"},{\"sectionCode\":\"home_hot_topic\"}]}");
        server.bodies.put("/kapha/api/appAdvertisement/1/queryByAppSystemVersion", "{\"code\":200,\"data\":["
                + "{\"advImageUrl\":\"" + server.url("/a.png") + "\"},{\"advImageUrl\":\"" + server.url("/b.png") + "\"}]}");
        server.bodies.put("/kapha/api/appFunction/1/queryByPositionCode", "{\"code\":200,\"data\":[{\"menuName\":\"选股\"},{\"menuName\":\"直播\"}]}");
        server.bodies.put("/sirius/api/columnSetRelation/1/queryRelationColumn", "{\"code\":200,\"data\":["
                + "{\"columnCode\":\"t1\",\"name\":\"芯片\",\"description\":\"About chips\"},{\"columnCode\":\"t2\",\"name\":\"电力\",\"description\":\"About power\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Waits for the last shortcut and the second topic, because modules arrive from separate
        // requests.
        waitFor(() -> find(main.getWindow().getDecorView(), "直播") != null && find(main.getWindow().getDecorView(), "About power") != null);
        assertNotNull(find(main.getWindow().getDecorView(), "选股"));
        assertNotNull(find(main.getWindow().getDecorView(), "直播"));
        View banner = ((ViewGroup) main.findViewById(R.id.moduleLayout)).getChildAt(0).findViewById(R.id.viewBanner);
        ShellBackend.assertShowsItsPage(banner);
        // Touching the second topic's description, drawn beside the first, must open TopicActivity
        // with businessId t2.
        ShellBackend.touch(find(main.getWindow().getDecorView(), "About power"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t2", next.getStringExtra("businessId"));

        // Changing one shortcut name makes the reload visible: 问答 takes the place of 直播.
        server.bodies.put("/kapha/api/appFunction/1/queryByPositionCode", "{\"code\":200,\"data\":[{\"menuName\":\"选股\"},{\"menuName\":\"问答\"}]}");
        // A pull of half the container triggers the reload.
        ShellBackend.pull(main.findViewById(R.id.viewContainer), 0.5f);
        waitFor(() -> find(main.getWindow().getDecorView(), "问答") != null);
        // Exactly two shortcut requests are expected: one on start and one from the pull.
        assertEquals(2, server.requests.stream().filter(r -> r.contains("/appFunction/1/queryByPositionCode")).count());
    }

    /** A logged-in user who is no VIP gets the VIP web page in the VIP tab. */
    @Test
    public void theVipTabShowsTheVipPageToAUserWhoIsNoVip() throws Exception {
        // Logs in without VIP, and the empty userLevelDTOList keeps the user at no level.
        LoginActivityTest.logIn(server, false);
        server.bodies.put("/freyja/api/user/1/selectUserByUserId", "{\"code\":200,\"data\":{\"shortUserCode\":\"u1\",\"userLevelDTOList\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find(main.getWindow().getDecorView(), main.getString(R.string.app_main_navigation_vip)) != null);

        tap(find(main.getWindow().getDecorView(), main.getString(R.string.app_main_navigation_vip)));
        waitFor(() -> main.findViewById(R.id.webView) != null);
        WebView page = main.findViewById(R.id.webView);
        // The VIP page must be the server's /ldx/vip.
        assertEquals(server.url("/ldx/vip"), shadowOf(page).getLastLoadedUrl());
    }

    /** Tabs set twice before the bar is laid out show once each. */
    @Test
    public void tabsSetTwiceShowOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = main.findViewById(R.id.viewNavigation);
        List<NavigationView.Tab> tabs = Arrays.asList(HomeItem.newHomeItem(), UserItem.newUserItem());
        // Both calls run before the bar is laid out. Idling the looper lets any layout that was
        // posted run before the count is checked.
        navigation.setTabs(tabs, 0);
        navigation.setTabs(tabs, 0);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.menuLayout)).getChildCount());
    }
}
