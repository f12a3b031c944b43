package com.telrobex.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.telrobex.langya.base.UriNavigator;
import com.telrobex.media.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The room and course tests' backend on this machine: the app's hosts (the HostDomain setting,
 * the rooms' socket host ws_langya among them) point at one LocalServer; screens open through
 * their routes as the app opens them.
 */
public final class LocalRoomBackend {

    private LocalRoomBackend() {
    }

    public static LocalServer start() throws Exception {
        LocalServer server = new LocalServer();
        return server.hostTheApp(server.feed());
    }

    public static void stop(LocalServer server) throws Exception {
        server.close();
    }

    /** Starts the route and the activity it opens through their lifecycle. */
    public static Activity open(String uri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new UriNavigator(app).startUri(app, Uri.parse(uri));
        android.content.Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                started).setup().get();
    }

    /** Runs the main thread, frames included, until the check holds (5 s at most). */
    public static void until(BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
