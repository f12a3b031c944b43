package com.telrobex.stock.quote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.langya.ShellBackend;
import com.telrobex.stock.quote.charts.IndexTime5Fragment;
import com.telrobex.stock.quote.charts.IndexTimeFragment;
import com.telrobex.stock.quote.widgets.TimeChartView;
import com.telrobex.stock.service.LocalStockBackend;
import com.obrerix.ikvstockchart.entry.EntrySet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A tapped index (symbol type "1") opens its page through "/stock/index" with the
 * constituents' rank tabs; a long press on the time chart draws the crosshair on the layer over it,
 * the time chart's full-screen button turns the page to landscape, which the page handles
 * itself, and back returns it to portrait; the 五日 chart's average row reads the newest average
 * price.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void aTappedIndexOpensItsPageWhichTurnsToLandscapeAndBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);

        QuoteUtils.navigateToQuote(app, "000001.SH.1");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, started).setup();
        IndexActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_extra)).getTabCount());

        View time = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndexTimeFragment).findFirst().get().getView();
        TimeChartView chart = time.findViewById(R.id.view_time);
        ShellBackend.waitFor(() -> chart.getEntrySet() != null && chart.getEntrySet().getSize() > 0);
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        // A finger held on the chart (it lies below the test's small window, so the press goes to it).
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, chart.getHeight() / 3f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(chart.isHighlighting());
        View crosshair = time.findViewById(R.id.crosshairOverlayView);
        int[] crosshairAt = new int[2];
        crosshair.getLocationInWindow(crosshairAt);
        assertTrue(crosshair.isShown());
        assertArrayEquals("the crosshair layer lies over the chart", at, crosshairAt);
        assertEquals(chart.getHeight(), crosshair.getHeight());

        View full = time.findViewById(R.id.btn_full);
        int[] fullAt = new int[2];
        full.getLocationInWindow(fullAt);
        assertTrue("the full-screen button stands in the chart", full.isShown() && full.getHeight() > 0
                && fullAt[1] >= at[1] && fullAt[1] + full.getHeight() <= at[1] + chart.getHeight());
        ShellBackend.tap(full);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        rotate(controller, "+land", Configuration.ORIENTATION_LANDSCAPE);
        assertEquals("the page was kept, not recreated", activity, controller.get());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_quote_landscape).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_extra).getVisibility());

        activity.onBackPressed();
        rotate(controller, "+port", Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.GONE, activity.findViewById(R.id.view_quote_landscape).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_extra).getVisibility());

        // 五日: the average row reads the newest minute's average price.
        ShellBackend.tap(ShellBackend.find(activity.getWindow().getDecorView(), "五日"));
        View five = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndexTime5Fragment).findFirst().get().getView();
        TimeChartView fiveChart = five.findViewById(R.id.view_time);
        ShellBackend.waitFor(() -> fiveChart.getEntrySet() != null && fiveChart.getEntrySet().getSize() > 0);
        EntrySet days = fiveChart.getEntrySet();
        assertEquals(String.format("%.2f", days.getEntry(days.getSize() - 1).getAverage()),
                ((TextView) five.findViewById(R.id.tv_average)).getText().toString());
    }

    /** A long press on a 日K bar shows the bar's close in the header, with its change and percent on the close before. */
    @Test
    public void aLongPressOnADayBarShowsTheBarsChangeInTheHeader() throws Exception {
        View header = StockActivityTest.longPressTheNewestDayBar(IndexActivity.class, "000001.SH.1", "SH000001", 3200, 3210, 3360);
        assertEquals("3360.00", ((TextView) header.findViewById(R.id.text_price_current)).getText().toString());
        assertEquals("+160.00 +5.00%", ((TextView) header.findViewById(R.id.text_vary_current)).getText().toString());
    }

    /** The held bar's volume shows in the portrait header too, as in the landscape one. */
    @Test
    public void aLongPressOnADayBarShowsTheBarsVolumeInTheHeader() throws Exception {
        View header = StockActivityTest.longPressTheNewestDayBar(IndexActivity.class, "000001.SH.1", "SH000001", 3200, 3210, 3360);
        assertEquals("1200", ((TextView) header.findViewById(R.id.text_volume_turn)).getText().toString());
    }

    private static void rotate(ActivityController<IndexActivity> controller, String qualifiers, int orientation) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
