/*
 * Robolectric tests of LaunchActivity as a cold start, with LocalServer.hostTheApp pointing the
 * app's hosts at a local feed. Before each test the Runtime custom value "config" is cleared; the
 * tests treat that as a new process, so consent, service set-up and the splash ad all run. The
 * push and shortcut tests store consent and set "config" to "1"; they then read the started
 * main-page intent straight after setup, with no ad in between. showAd builds a launcher and polls
 * until the countdown shows 5. next polls the main looper until any activity has been started.
 */
package com.telrobex.langya.main.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.dalrerio.xggj.R;
import com.sun.net.httpserver.HttpServer;
import com.telrobex.langya.ShellBackend;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.main.SimpleActivity;
import com.telrobex.langya.search.SearchActivity;
import com.telrobex.langya.shortcut.ShortcutManager;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * The launcher as Android starts it, on a backend on this machine:
 * privacy consent, the services set up after it, the splash ad, the deep link handed to the main
 * page and the app icon's shortcut. Runs in a sandbox of its own (the instrumented package sets it
 * apart): the services it starts make the app-wide quote repository, which keeps the host of the
 * test that builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.langya.main.launcher")
public class LaunchActivityTest {

    /**
     * Used both as the ad's jump URL and as the push's deep link, and compared as a parsed Uri.
     */
    private static final String TOPICS = "ldxitp://app.example/topics";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Runtime.getInstance() is shared across tests, which is why the Before method resets
     * "config".
     */
    private final Runtime runtime = Runtime.getInstance();
    private LocalServer server;

    @Before
    public void pointTheHostsHere() throws Exception {
        server = new LocalServer();
        server.hostTheApp(server.feed());
        // A new process: nothing set up yet.
        runtime.putCustomValue("config", null);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /** Agreeing stores the consent, sets up the services (launch event, shortcut) and opens the main page. */
    @Test
    public void agreeingSetsUpTheServicesAndOpensTheMainPage() throws Exception {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The positive button on the privacy panel gives consent.
        launcher.privacyPanel.findViewById(R.id.textPositive).performClick();

        // next polls, because the main page is opened only after the set-up that consent starts.
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(launcher.getSharedPreferences("application_configurations", 0).getBoolean("privacy_agree", false));
        // The splash ad query, with kaiping in its body, is among the requests sent once consent
        // is given.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /kapha/api/appAdvertisement/1/queryByAppSystemVersion") && r.contains("kaiping")));
        // The launch event carries the device id that set-up stored under the custom value D-Id.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("interactive_start_event") && r.contains(runtime.getCustomValue("D-Id"))));
        // Set-up registers the dynamic shortcut with id "search" as the first one.
        assertEquals("search", ShortcutManagerCompat.getDynamicShortcuts(app).get(0).getId());
    }

    /** Refusing offers the simple mode, which opens without consent and with nothing sent. */
    @Test
    public void refusingOpensTheSimpleMode() throws Exception {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The negative button is pressed twice on the panel. Following the test's description, the
        // first press refuses and the second takes the simple mode that is then offered.
        launcher.privacyPanel.findViewById(R.id.textNegative).performClick();
        launcher.privacyPanel.findViewById(R.id.textNegative).performClick();

        assertEquals(SimpleActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertFalse(launcher.getSharedPreferences("application_configurations", 0).getBoolean("privacy_agree", false));
        // An empty request log shows that refusing sent nothing to the backend, not even the ad
        // query.
        assertTrue(server.requests.isEmpty());
    }

    /**
     * The ad counts down from 5 and then opens the main page; a touch on 跳过 opens the main
     * page at once, a touch on the ad opens it with the ad's link.
     */
    @Test
    public void theSplashAdCountsDownAndATapOpensItsLink() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 PNG is enough for the ad image to decode and show.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The image server binds to loopback on port 0, so the OS picks a free port. The ad URL is
        // then built from getAddress().getPort().
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets the same PNG, with its exact length as the content length.
        images.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        server.bodies.put("/kapha/api/appAdvertisement/1/queryByAppSystemVersion", "{\"code\":200,\"data\":[{\"advImageUrl\":\"http://127.0.0.1:"
                + images.getAddress().getPort() + "/ad.png\",\"advJumpUrl\":\"" + TOPICS + "\"}]}");
        // Consent is stored beforehand, so the launcher goes straight to set-up and the ad without
        // showing the panel.
        app.getSharedPreferences("application_configurations", 0).edit().putBoolean("privacy_agree", true).commit();

        LaunchActivity launcher = showAd();
        // Each new label redraws the button, and Robolectric moves its clock a frame (15 ms) for each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(app.getString(R.string.app_launch_skip_format, 1), launcher.skipText.getText().toString());
        // Nothing has been started while the countdown still runs.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second ends the countdown, and the main page opens with no data, because no
        // link was chosen.
        assertNull(shadowOf(launcher).getNextStartedActivity().getData());

        // Each showAd is a fresh cold start, so the skip and the ad tap are tested on their own
        // launchers.
        launcher = showAd();
        ShellBackend.touch(launcher.skipButton);
        assertNull(shadowOf(launcher).getNextStartedActivity().getData());

        launcher = showAd();
        ShellBackend.touch(launcher.detailButton);
        // A touch on the ad passes its advJumpUrl as the main-page intent's data.
        assertEquals(Uri.parse(TOPICS), shadowOf(launcher).getNextStartedActivity().getData());
        // Stops the image server at once, with a delay of 0.
        images.stop(0);
    }

    /** A tapped push's deep link reaches the main page, which opens it. */
    @Test
    public void aPushDeepLinkIsOpenedByTheMainPage() throws Exception {
        app.getSharedPreferences("application_configurations", 0).edit().putBoolean("privacy_agree", true).commit();
        // With "config" already set, the launcher starts the main page at setup, so the intent can
        // be read right away.
        runtime.putCustomValue("config", "1");
        // The push payload carries the link under n_extras.deepLink, inside the JMessageExtra
        // string extra.
        Intent push = new Intent(app, LaunchActivity.class).putExtra("JMessageExtra", "{\"n_extras\":{\"deepLink\":\"" + TOPICS + "\"}}");
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, push).setup().get();

        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Uri.parse(TOPICS), main.getData());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The main page turns the topics link into a start of TopicsActivity. That activity is
        // named by its class name string.
        assertEquals("com.telrobex.information.topic.TopicsActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The app icon's shortcut (as the service set-up registers it) reaches the launcher
     * with its link, and the main page opens the search.
     */
    @Test
    public void theIconShortcutOpensTheSearch() throws Exception {
        app.getSharedPreferences("application_configurations", 0).edit().putBoolean("privacy_agree", true).commit();
        runtime.putCustomValue("config", "1");
        // Registers the shortcuts the same way service set-up does, then launches with the first
        // one's intent.
        ShortcutManager.setup(app);
        Intent shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).get(0).getIntent();
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, shortcut).setup().get();

        // The launcher's started intent, link included, is handed on to a MainActivity, which is
        // expected to open SearchActivity.
        MainActivity page = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertEquals(SearchActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A cold start with the consent given earlier: the services are set up again and the ad shows. */
    private LaunchActivity showAd() throws Exception {
        // Clearing "config" makes each call a cold start, so services are set up again and the ad
        // request goes out again.
        runtime.putCustomValue("config", null);
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        String five = app.getString(R.string.app_launch_skip_format, 5);
        // Polls up to 400 rounds of 25 ms (about 10 s) while the ad image loads. contentEquals
        // compares the String with the label's CharSequence.
        for (int i = 0; i < 400 && !five.contentEquals(launcher.skipText.getText()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(five, launcher.skipText.getText().toString());
        return launcher;
    }

    /**
     * Returns null if nothing was started within about 10 s of polling.
     */
    private Intent next(Activity activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
