/*
 * Checks the stock selection page's tabs. The first two tabs load pages from the main configured
 * host into their own web views, while the others go through the stock_dzh_web service with
 * URL-encoded addresses on host index 3. DzhPages stands in for that service, records each URL it
 * is given in a static list and returns a plain StockSelectH5Fragment. Both tests host the
 * fragment in a bare BaseActivity and read each tab's last loaded URL through Robolectric's
 * WebView shadow.
 */
package com.telrobex.stock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.quote.extras.StockSelectH5Fragment;
import com.telrobex.stock_dzh.dzhweb.StockClickListener;
import com.telrobex.stock_dzh.dzhweb.StockDzhWebApi;
import com.telrobex.web.Webs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StockSelectionFragmentTest {

    /** The "stock_dzh_web" service, faked: it keeps the URLs it is asked to show. */
    public static class DzhPages implements StockDzhWebApi {
        /**
         * Static, so the test can read what any instance that ServiceLoader creates has recorded.
         */
        static final List<String> urls = new ArrayList<>();

        @Override
        public BaseFragment createFragment(String title, String url, StockClickListener listener) {
            urls.add(url);
            return new StockSelectH5Fragment();
        }
    }

    @Test
    public void theIndicatorAndAiTabsLoadTheMainHostsPagesAndTheDzhTabsGoToTheService() throws Exception {
        LocalStockBackend.start(RuntimeEnvironment.getApplication());
        // Registered after start() so this fake answers for stock_dzh_web when the fragment builds
        // its tabs.
        ServiceLoader.put(StockDzhWebApi.class, "stock_dzh_web", DzhPages.class, false);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StockSelectionFragment page = StockSelectionFragment.Companion.newInstance("选股");
        // commitNow attaches the fragment synchronously, so its view exists for the lookups below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TextView tab = (TextView) ((TabLayout) page.getView().findViewById(R.id.stockTab)).getTabAt(0).getCustomView();
        // The pixel text size is compared with 14 × scaledDensity; at a density of 1.0 that is at
        // least 14 px.
        assertTrue(tab.getTextSize() >= 14 * tab.getResources().getDisplayMetrics().scaledDensity);
        // Host index 0 is the main host; both indicator and AI tab addresses append
        // hideSwitch=1&topRadius=1 to it.
        String main = Webs.getConfigUrl(0);
        assertEquals(main + "/ldx/aiStockSelection/quota-page?hideSwitch=1&topRadius=1", loadedUrl(page, 0));
        ((ViewPager) page.getView().findViewById(R.id.stockPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main + "/ldx/aiStockSelection/ai-page?hideSwitch=1&topRadius=1", loadedUrl(page, 1));
        // The expected list holds each service address URL-encoded as UTF-8, in the order the tabs
        // were created.
        String data = Webs.getConfigUrl(3);
        assertEquals(Arrays.asList(URLEncoder.encode(data + "/ztfxldx/index.html#/cal?DZHSPECIAL=1", "UTF-8"),
                URLEncoder.encode(data + "/lhbldx/index.html#/", "UTF-8")), DzhPages.urls);
    }

    @Test
    public void theDragonTigerTabShowsItsDzhPage() throws Exception {
        LocalStockBackend.start(RuntimeEnvironment.getApplication());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StockSelectionFragment page = StockSelectionFragment.Companion.newInstance("选股");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ((ViewPager) page.getView().findViewById(R.id.stockPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Here the web view loads the unencoded address, unlike the encoded form the service
        // receives in the other test.
        assertEquals(Webs.getConfigUrl(3) + "/lhbldx/index.html#/", loadedUrl(page, 3));
    }

    private static String loadedUrl(StockSelectionFragment page, int tab) {
        // Reads the tab's fragment from the page's own list, so that tab must already have been
        // created and given a view.
        WebView webView = page.getFragmentList().get(tab).getView().findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
