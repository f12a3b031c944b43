package com.telrobex.stock.quote;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.langya.ShellBackend.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.quote.charts.ETFTimeCondition;
import com.telrobex.stock.quote.charts.ETFTimeFragment;
import com.telrobex.stock.service.LocalQuoteFeed;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import lorleto.MSGOuterClass;

/**
 * A tapped ETF (symbol type "3") opens its page through "/stock/etf", with its name and
 * price in the header and the ETF category ranks below, under category tabs that each show their
 * whole word (text measured as drawn), as the chart's period tabs do.
 */
@RunWith(RobolectricTestRunner.class)
// Text measured as drawn, in a sandbox of its own: the app-wide quote repository keeps the host it was built with.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.telrobex.stock.quote")
public class ETFActivityTest {

    @Test
    public void aTappedETFOpensItsPageWithItsQuoteAndTheCategoryRanks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);
        LocalStockBackend.feed.answers.put("/quote/stkdata?block=基金/常用分类/ETF基金/全部ETF", MSGOuterClass.MSG.newBuilder()
                .addRepDataStkData(LocalQuoteFeed.stock("SH510300", "沪深300ETF", 4.10, 4.00)).build());

        QuoteUtils.navigateToQuote(app, "510300.SH.3");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ETFActivity.class.getName(), started.getComponent().getClassName());
        ETFActivity activity = Robolectric.buildActivity(ETFActivity.class, started).setup().get();
        TextView price = activity.findViewById(R.id.text_price_current);
        View ranks = activity.findViewById(R.id.pager_extra);
        for (int i = 0; i < 100 && (price.getText().length() == 0 || count(ranks, "沪深300ETF") == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("沪深300ETF", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals("4.100", price.getText().toString());
        assertTrue(price.getHeight() > 0);
        assertEquals(1, count(ranks, "沪深300ETF"));
        TabLayout categories = activity.findViewById(R.id.tab_extra);
        assertEquals(8, categories.getTabCount());
        for (int i = 0; i < categories.getTabCount(); i++) {
            TextView category = (TextView) categories.getTabAt(i).getCustomView();
            assertEquals(category.getText() + " cut short", 0, category.getLayout().getEllipsisCount(0));
        }
        // The chart tabs show their whole words, also once a period under 更多 is picked and shows its chart.
        View chartTabs = activity.findViewById(R.id.tab_chart);
        assertWhole(chartTabs, "分时", "日K", "周K", "月K", "五日", "更多");
        touch(find(chartTabs, "更多"));
        touch(find(chartTabs, "60分"));
        assertEquals("60分", ((BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pager_chart)).getTitle());
        assertWhole(chartTabs, "分时", "日K", "周K", "月K", "五日", "60分");
    }

    private static void assertWhole(View tabs, String... words) {
        for (String word : words) {
            assertEquals(word + " cut short", 0, find(tabs, word).getLayout().getEllipsisCount(0));
        }
    }

    /** A long press on a 日K bar shows the bar's close in the header, with its change and percent on the close before. */
    @Test
    public void aLongPressOnADayBarShowsTheBarsChangeInTheHeader() throws Exception {
        View header = StockActivityTest.longPressTheNewestDayBar(ETFActivity.class, "510300.SH.3", "SH510300", 4.00, 4.05, 4.20);
        assertEquals("4.200", ((TextView) header.findViewById(R.id.text_price_current)).getText().toString());
        assertEquals("+0.200 +5.00%", ((TextView) header.findViewById(R.id.text_vary_current)).getText().toString());
    }

    /** The time chart, restored with its screen (after a setting change, say), still turns its side panel to landscape. */
    @Test
    public void aRestoredTimeChartTurnsItsSidePanelToLandscape() throws Exception {
        LocalStockBackend.start(RuntimeEnvironment.getApplication());
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ETFTimeFragment.newInstance(null, "分时", 1), "time").commitNow();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        ArchitectureUtil.getActivityViewModel(controller.get(), ETFTimeCondition.class).setPortrait(false);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager panels = controller.get().getSupportFragmentManager().findFragmentByTag("time").getChildFragmentManager();
        assertTrue(panels.findFragmentByTag("transactions_landscape").isVisible());
        assertTrue(panels.findFragmentByTag("transactions_portrait").isHidden());
    }

    private static int count(View view, String text) {
        int found = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
