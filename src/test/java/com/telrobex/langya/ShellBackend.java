/*
 * Holds shared helpers for Robolectric UI tests. start and stop manage a LocalServer, and waitFor
 * runs the main looper with its clock until a condition holds. find searches a view tree for shown
 * text, while tap, touch and pull drive views either by click or with synthesised MotionEvents
 * sent through the window's root. assertShowsItsPage combines waitFor with size checks on a
 * banner.
 */
package com.telrobex.langya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrerio.xggj.R;
import com.telrobex.media.LocalServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The shell tests' backend: a LocalServer that every HostDomain alias points at, and the small
 * waits and look-ups the tests share.
 */
public class ShellBackend {

    public static LocalServer start() throws Exception {
        LocalServer server = new LocalServer();
        // Returns the server that hostTheApp gives back for the server's feed.
        return server.hostTheApp(server.feed());
    }

    public static void stop(LocalServer server) throws Exception {
        server.close();
    }

    /** Runs the main looper, its clock along, until the condition holds or 5 seconds have passed. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        // 200 rounds of 25 ms real sleep, each also advancing the looper clock 25 ms so that
        // delayed posts run, give about 5 s in all. The condition is checked before each round, so
        // one that already holds returns at once.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** The shown TextView under view whose text is text, or null. */
    public static TextView find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // Views that are not shown are skipped, but their children are still searched.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first search in child order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the nearest clickable view holding view, as a finger on it would, and lets the main
     * thread run what the tap posted (ButterKnife takes clicks again only once it has).
     */
    public static void tap(View view) {
        // Walks up the parents until one has a click listener, so a tap on a label reaches the row
        // that handles it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's down and up at view's centre as it is drawn, through its window's root view. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The coordinates are window-relative and go to the root view, so every parent's touch
            // interception on the way takes part, as it would for a real finger.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag over view by share of its height, down when above 0, through its window's root view. */
    public static void pull(View view, float share) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // The drag is centred on the view. With share 0.75 and a height of 400, y starts at 400 ×
        // 0.25 / 2 = 50 and ends at 50 + 300 = 350.
        float y = at[1] + view.getHeight() * (1 - share) / 2f;
        // Twelve events, 16 ms apart: DOWN at step 0, MOVEs at steps 1 to 10, and UP at step 11 at
        // the same point as step 10, since min(i, 10) caps the travel.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, i * 16, action, x, y + view.getHeight() * share * Math.min(i, 10) / 10f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for banner's first page, then checks the banner is shown with a height its page's image fills. */
    public static void assertShowsItsPage(View banner) throws Exception {
        waitFor(() -> banner.findViewById(R.id.img_banner) != null);
        assertTrue(banner.isShown() && banner.getHeight() > 0);
        // The banner image's height must equal the banner's own.
        assertEquals(banner.getHeight(), banner.findViewById(R.id.img_banner).getHeight());
    }
}
