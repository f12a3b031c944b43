package com.telrobex.stock.quote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.stock.service.LocalQuoteFeed;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: a tapped index (symbol type "1") opens its page through "/stock/index" with the
 * constituents' rank tabs; a tap on the chart turns the page to full-screen landscape, which the
 * page handles itself, and back returns it to portrait.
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

        activity.onOrientationRequest(false);
        rotate(controller, "+land", Configuration.ORIENTATION_LANDSCAPE);
        assertEquals("the page was kept, not recreated", activity, controller.get());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_quote_landscape).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_extra).getVisibility());

        activity.onBackPressed();
        rotate(controller, "+port", Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.GONE, activity.findViewById(R.id.view_quote_landscape).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_extra).getVisibility());
    }

    /** Job 49: a long press on a 日K bar shows the bar's close in the header, with its change and percent on the close before. */
    @Test
    public void aLongPressOnADayBarShowsTheBarsChangeInTheHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);
        LocalStockBackend.feed.answers.put("/quote/kline?obj=SH000001", LocalQuoteFeed.dayBars("SH000001", 3200, 3210, 3360));
        QuoteUtils.navigateToQuote(app, "000001.SH.1");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        StockActivityTest.longPressTheNewestDayBar(activity);
        View header = activity.findViewById(R.id.view_quote);
        assertEquals("3360.00", ((TextView) header.findViewById(R.id.text_price_current)).getText().toString());
        assertEquals("+160.00 +5.00%", ((TextView) header.findViewById(R.id.text_vary_current)).getText().toString());
    }

    private static void rotate(ActivityController<IndexActivity> controller, String qualifiers, int orientation) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
