/*
 * Checks the two ways into the AI robot page that remote config switches on. One is a fixed view
 * on the main activity when AIFixed is "true"; the other is a floating view, found by its
 * "AIFloat" tag, over an activity whose simple class name appears in the AIFloat JSON list. Each
 * test sets the config on the shared Runtime before building its activity, since the entries are
 * placed while the activity is set up. It then reads the next started activity to check that a
 * WebActivity opens on the robot path of the local server.
 */
package com.telrobex.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalrerio.xggj.R;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The AI robot's entries, as the remote config turns them on: the fixed one on the home
 * tab and the floating one over the pages it names; each opens the robot's page. Runs in a sandbox
 * of its own (the instrumented package sets it apart): the main page makes the app-wide quote
 * repository, which keeps the host of the test that builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.ai")
public class AiEntryTest {

    /**
     * The Runtime singleton carries the config values the activities read when they are built.
     */
    private final Runtime runtime = Runtime.getInstance();
    private LocalServer server;

    @Before
    public void pointTheHostsHere() throws Exception {
        // A fresh local server for each test, with the app's hosts pointed at it, so the robot URL
        // asserted below is built on this server's address.
        server = new LocalServer();
        server.hostTheApp(server.feed());
    }

    @After
    public void tearDown() throws Exception {
        // Closes the server so the next test starts its own.
        server.close();
    }

    private void assertTheRobotOpens(Activity from) {
        // Takes the start recorded on the activity's shadow by the click; the intent must name
        // WebActivity and carry the robot URL as its url extra.
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url("/ldx/ai-robot"), web.getStringExtra("url"));
    }

    @Test
    public void theFixedEntryOnTheHomeTab() {
        runtime.setConfigValue("AIFixed", "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the main activity posted during setup, so the fixed entry is laid out with
        // a real size before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        View door = main.findViewById(R.id.aiFixedView);
        // Shown with a non-zero size, so the entry is visible on screen and not merely present in
        // the layout.
        assertTrue(door.isShown() && door.getWidth() > 0 && door.getHeight() > 0);
        door.performClick();
        assertTheRobotOpens(main);
    }

    @Test
    public void theFloatingEntryOverAPageItNames() {
        runtime.setConfigValue("AIFloat", "[\"WebActivity\"]");
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", server.url("/news"))).setup().get();

        View entry = page.getWindow().getDecorView().findViewWithTag("AIFloat");
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point with no move between them is a plain tap.
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTheRobotOpens(page);
    }

    @Test
    public void aTapOnTheFloatingEntryThatTremblesAPixelOrTwo() {
        runtime.setConfigValue("AIFloat", "[\"WebActivity\"]");
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", server.url("/news"))).setup().get();

        View entry = page.getWindow().getDecorView().findViewWithTag("AIFloat");
        long now = SystemClock.uptimeMillis();
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The move shifts two pixels across and one down; the entry must still treat the gesture
        // as a tap and open the page, not as a drag.
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 12, 11, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12, 11, 0));
        assertTheRobotOpens(page);
    }
}
