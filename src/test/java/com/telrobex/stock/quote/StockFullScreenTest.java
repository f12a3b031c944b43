package com.telrobex.stock.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 49: on a stock's quote page, the time chart's full-screen button turns the page to landscape
 * at the first tap, with the quote header in one row, and back returns it to portrait.
 */
@RunWith(RobolectricTestRunner.class)
public class StockFullScreenTest {

    @Test
    public void theFullScreenButtonTurnsThePageToLandscape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);
        QuoteUtils.navigateToQuote(app, "600000.SH.0");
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
        assertTrue(header.getHeight() > 0 && header.getHeight() < activity.getWindow().getDecorView().getHeight() / 4);
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
