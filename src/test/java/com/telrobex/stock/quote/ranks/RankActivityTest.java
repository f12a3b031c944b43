package com.telrobex.stock.quote.ranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.Router;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A rank link opens the rank its type names, in the order its sort names, and lists the
 * stocks the quote feed ranks.
 */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @Test
    public void aRankLinkOpensThatRankWithItsStocks() throws Exception {
        LocalStockBackend.start(RuntimeEnvironment.getApplication());
        RankActivity activity = open("ldxitp://app.example/stock/quote/ranks?type=4&sort=0");
        RecyclerView rows = activity.findViewById(R.id.view_recycler);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameView) instanceof PriceRankFragment);
        assertEquals("价格↑", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals("浦发银行", ((TextView) rows.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        String requests = LocalStockBackend.feed.requests.toString();
        assertTrue(requests, requests.contains("orderby=ZuiXinJia&desc=false"));

        // The turnover rank lists by turnover, in the link's order, under its title.
        activity = open("ldxitp://app.example/stock/quote/ranks?type=25&sort=1");
        assertEquals("换手率", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        requests = LocalStockBackend.feed.requests.toString();
        assertTrue(requests, requests.contains("orderby=HuanShou&desc=true"));
    }

    private static RankActivity open(String link) throws Exception {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        from.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        Router.openUrl(from, link);
        Intent started = shadowOf(from).getNextStartedActivity();
        RankActivity activity = Robolectric.buildActivity(RankActivity.class, started).setup().get();
        RecyclerView rows = activity.findViewById(R.id.view_recycler);
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
