/*
 * Starts the local backend for the news tests and drives Robolectric's main looper for them. start
 * must run before the helpers and stop after them. The quote feed sits in a static field across
 * tests, so start only clears its answers. waitFor and settle sleep 50 ms and advance the looper
 * clock by the same 50 ms each round. Work finishing on real time and work posted on the looper
 * clock both get to run.
 */
package com.telrobex.information;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.telrobex.langya.ShellBackend;
import com.telrobex.media.LocalServer;
import com.telrobex.stock.service.LocalQuoteFeed;
import com.telrobex.stock.service.LocalStockBackend;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The news tests' backend on this machine: every API host alias the app reads (the HostDomain map)
 * points at one LocalServer, the quote feed at a LocalQuoteFeed; helpers wait on the main looper
 * and find a shown text.
 */
public final class NewsBackend {

    private NewsBackend() {
    }

    /** The quote feed, answering as a test sets it: one for the sandbox, whose feed client outlives a test. */
    public static LocalQuoteFeed feed;

    /**
     * Creates the feed once and reuses it after that. Clearing its answers keeps one test's quotes
     * from reaching the next test.
     */
    public static LocalServer start() throws Exception {
        if (feed == null) {
            feed = new LocalQuoteFeed();
        }
        feed.answers.clear();
        LocalServer server = new LocalServer().hostTheApp(feed.url());
        LocalStockBackend.serveFeedToken(server);
        return server;
    }

    public static void stop(LocalServer server) throws Exception {
        server.close();
    }

    /** Runs the main looper, its clock too, until done answers true, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // 200 rounds of 50 ms make the ten seconds. On timeout it returns without failing, so the
        // caller's asserts catch the missing state.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A last idle runs whatever is due now, after success or timeout alike.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps text as a user would: the nearest view around it that listens for taps. */
    public static void tap(View root, String text) throws Exception {
        waitFor(() -> ShellBackend.find(root, text) != null);
        View view = ShellBackend.find(root, text);
        // Climbs parents until one takes clicks, so a tap on text inside a row or button acts as a
        // tap on that row or button.
        while (!view.isClickable() && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Settling after the click lets the work it posts run before the caller checks anything.
        settle();
    }

    /** Runs the main looper and its clock for half a second. */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The first request line (with its body) that contains part, or null. */
    public static String request(LocalServer server, String part) {
        // Searches in the order the requests arrived. Tests assert null to show that a call was
        // never made.
        for (String request : server.requests) {
            if (request.contains(part)) {
                return request;
            }
        }
        return null;
    }
}
