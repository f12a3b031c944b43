package com.telrobex.information.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 87 (jobs.md): a paid article, opened through its route, shows the mask instead of the comments.
 * Runs in a sandbox of its own: the article page builds the app-wide stock repository, which keeps
 * the API host of the test that first builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.information.article")
public class InformationArticleActivityTest {

    @Test
    public void aPaidArticleShowsTheMaskAndItsDisclaimerOnceThePageHasLoaded() throws Exception {
        LocalServer server = new LocalServer();
        server.bodies.put("/v1/article/detail", "{\"code\":200,\"data\":{\"id\":\"1\",\"title\":\"T\",\"needPaid\":1,"
                + "\"articleLink\":\"" + server.url("/a") + "\",\"disclaimer\":{\"content\":\"Risk\"}}}");
        Runtime runtime = Runtime.getInstance();
        runtime.setConfigValue("HostDomain", "{\"api_langya\":\"" + server.url("") + "\",\"cms-java\":\"" + server.url("") + "\"}");
        runtime.markHostDomainsStale();
        Application app = RuntimeEnvironment.getApplication();
        new DefaultUriRequest(app, "/information").putExtra("id", "1").start();
        InformationArticleActivity activity = Robolectric.buildActivity(InformationArticleActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        WebView web = null;
        for (int i = 0; i < 100 && (web == null || shadowOf(web).getWebViewClient() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            web = activity.findViewById(R.id.web_articles);
        }
        // Android tells the page's client when the page has loaded; Robolectric's WebView loads nothing.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url("/a"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_information_mask).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vp_article).getVisibility());
        assertEquals("Risk", ((TextView) activity.findViewById(R.id.tv_information_disclaimer)).getText().toString());
        runtime.setConfigValue("HostDomain", null);
        runtime.markHostDomainsStale();
        server.close();
    }
}
