/*
 * Checks that the PDF page, opened through the router with an encoded url parameter, downloads the
 * document from a local server into the app's external cache once, and that reopening the same
 * route uses the cached copy without asking the server again.
 */
package com.telrobex.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.telrobex.media.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @Test
    public void aDocumentIsDownloadedOnceIntoTheCacheAndOpenedFromThere() throws Exception {
        LocalServer server = new LocalServer();
        server.bodies.put("/files/report.pdf", "%PDF-1.4 report");
        Application app = RuntimeEnvironment.getApplication();
        Router.init(new DefaultRootUriHandler(app));
        String route = "/h5/pdf?title=Report&url=" + URLEncoder.encode(server.url("/files/report.pdf"), "UTF-8");

        Router.startUri(app, route);
        Robolectric.buildActivity(PdfActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        File[] cached = new File[0];
        // Polls up to 100 times at 50 ms, about 5 s in all, idling the main looper each round,
        // until a .pdf file shows up in the external cache.
        for (int i = 0; i < 100 && cached.length == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            cached = app.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        }
        assertEquals(1, cached.length);
        assertEquals("%PDF-1.4 report", new String(Files.readAllBytes(cached[0].toPath())));

        Router.startUri(app, route);
        Robolectric.buildActivity(PdfActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Gives a second download, if one were started, time to reach the server before the
        // requests are counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // One request for the path proves the second opening read the cached file.
        assertEquals(1, server.requests.stream().filter(r -> r.contains("/files/report.pdf")).count());
        server.close();
    }
}
