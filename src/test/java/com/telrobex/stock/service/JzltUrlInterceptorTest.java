package com.telrobex.stock.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.web.Webs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stock.UserSession;

/**
 * /stock/jzlt opens for a signed-in user holding the SP_GROUP_JZLT pool group; anyone else gets
 * the product page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class JzltUrlInterceptorTest {

    private static final String AUTH = "/aramo/api/strategyStockPool/1/query/byCondition";

    private LocalServer server;

    @Test
    public void theValueLeaderPoolNeedsItsGroupElseTheProductPageOpens() throws Exception {
        server = LocalStockBackend.start(RuntimeEnvironment.getApplication());
        ServiceLoader.put(UserSession.class, "stock_user", SignedIn.class, true);
        List<String> opened = new ArrayList<>();
        Router.setDelegate(new Router.RouterDelegate() {
            public String getScheme() {
                return "ldxitp";
            }

            public String getHost() {
                return "app.example";
            }

            public boolean handleUri(Context context, String url, boolean picker) {
                return opened.add(url);
            }

            public void addWhiteUrl(String name) {
            }
        });
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();

        server.bodies.put(AUTH, "{\"code\":200,\"data\":[{\"spGroupCode\":\"SP_GROUP_LJS\",\"authFlag\":1},{\"spGroupCode\":\"SP_GROUP_JZLT\",\"authFlag\":1}]}");
        assertEquals(Boolean.TRUE, open(activity, "ldxitp://app.example/stock/jzlt"));
        assertEquals(0, opened.size());

        server.bodies.put(AUTH, "{\"code\":200,\"data\":[{\"spGroupCode\":\"SP_GROUP_JZLT\",\"authFlag\":0}]}");
        assertEquals(Boolean.FALSE, open(activity, "ldxitp://app.example/stock/jzlt"));
        assertEquals(Webs.concatBaseUrl("/html/product/jzlt/index.html"), opened.get(0));

        assertEquals("other pages pass at once", Boolean.TRUE, open(activity, "ldxitp://app.example/stock/index"));
    }

    private static Boolean open(FragmentActivity activity, String url) throws Exception {
        Boolean[] result = new Boolean[1];
        new JzltUrlInterceptor().open(activity, url, success -> result[0] = success);
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    /** A user who is signed in. */
    public static class SignedIn implements UserSession {
        public boolean isLoggedIn() {
            return true;
        }

        public String getUserId() {
            return "1";
        }

        public boolean isFullyLoggedIn() {
            return true;
        }

        public boolean isVip() {
            return false;
        }

        public LiveData<Boolean> requestLogin(FragmentActivity context) {
            return new MutableLiveData<>(true);
        }

        public void checkIndexTrialExpire(Context context) {
        }

        public LiveData<Boolean> loginIfNeeded(FragmentActivity context) {
            return new MutableLiveData<>(true);
        }

        public LiveData<String> getUserIdLive() {
            return new MutableLiveData<>("1");
        }

        public String getStockUserId() {
            return "1";
        }

        public LiveData<String> getBannerImage(BaseFragment baseFragment) {
            return new MutableLiveData<>();
        }
    }
}
