/*
 * Drives a stock's quote page through the full-screen round trip under Robolectric. The local
 * stock backend serves the quote, and navigateToQuote starts an activity whose intent builds the
 * page. The test then taps the full-screen button, applies the landscape configuration itself and
 * checks the header's height and where the charts sit in the window. It also switches to the 日K
 * chart by its label and presses back. assertOnScreen holds the placement rule that both charts
 * must meet.
 */
package com.telrobex.stock.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.telrobex.langya.ShellBackend;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * On a stock's quote page, the time chart's full-screen button turns the page to landscape
 * at the first tap, with the quote header in one row and the time chart and 日K chart (with their
 * crosshair layers) on screen under it, and back returns it to portrait.
 */
@RunWith(RobolectricTestRunner.class)
public class StockFullScreenTest {

    @Test
    public void theFullScreenButtonTurnsThePageToLandscape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);
        QuoteUtils.navigateToQuote(app, "600000.SH.0");
        // The page is built from the intent that navigateToQuote started, so it opens with
        // whatever that navigation put in the intent.
        ActivityController<StockActivity> page = Robolectric.buildActivity(StockActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        StockActivity activity = page.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnFull).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Turned, the quote header is one row above the charts.
        RuntimeEnvironment.setQualifiers("+land");
        page.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        View header = activity.findViewById(R.id.view_quote_landscape);
        // The header must have some height but stay under a quarter of the decor view's height,
        // e.g. under 160 px of a 640 px tall window.
        assertTrue(header.getHeight() > 0 && header.getHeight() < activity.getWindow().getDecorView().getHeight() / 4);
        assertOnScreen(activity, activity.findViewById(R.id.viewTEXT));
        ShellBackend.tap(ShellBackend.find(activity.getWindow().getDecorView(), "日K"));
        assertOnScreen(activity, activity.findViewById(R.id.viewKEXT));
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /** The chart and its crosshair layer have height and lie inside the window. */
    private static void assertOnScreen(StockActivity activity, View chartWidget) {
        // The chart and its crosshair layer must each pass the same check in window coordinates:
        // positive height, a top at or below the window's top, and a bottom within the decor
        // view's height.
        for (int id : new int[]{R.id.chartView, R.id.crosshairOverlayView}) {
            View view = chartWidget.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= activity.getWindow().getDecorView().getHeight());
        }
    }
}
