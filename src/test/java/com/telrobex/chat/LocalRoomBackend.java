/*
 * Shared backend for the room and course tests. start makes a LocalServer and points the app's
 * hosts at it; serveRoomSocket adds a socket.io polling server on a second loopback port and
 * rewrites the HostDomain config to include it. open starts a route as the app would and builds
 * the activity it launched, and until drives the main looper while background answers arrive.
 * Tests call start, set bodies, optionally serve the socket, then open a route and wait with
 * until; stop closes the server at the end.
 */
package com.telrobex.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.telrobex.langya.base.UriNavigator;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // hostTheApp returns the server, so the caller gets the one whose feed the app's hosts now
        // point at.
        return server.hostTheApp(server.feed());
    }

    public static void stop(LocalServer server) throws Exception {
        server.close();
    }

    /** A room socket on this machine, made the rooms' socket host (ws_langya) of server's HostDomain setting. */
    public static RoomSocket serveRoomSocket(LocalServer server) throws Exception {
        RoomSocket socket = new RoomSocket();
        // Starts from the server's own host map and adds the socket host, so every other host
        // keeps pointing at the local server.
        JSONObject hosts = new JSONObject(server.hostDomains(server.feed())).put("ws_langya", socket.url());
        Runtime.getInstance().setConfigValue("HostDomain", hosts.toString());
        // Marks the cached hosts stale so the next lookup reads the new HostDomain value.
        Runtime.getInstance().markHostDomainsStale();
        return socket;
    }

    /**
     * The rooms' socket.io server over engine.io's polling transport (protocol 3): a handshake opens
     * a session and connects it to the default namespace; the rooms its clients join are kept.
     */
    public static final class RoomSocket extends Thread {

        /**
         * Matches a socket.io event packet for join and captures its room:
         * 42["join","group:97:g1"] gives group:97:g1.
         */
        private static final Pattern JOIN = Pattern.compile("42\\[\"join\",\"([^\"]*)\"\\]");

        /**
         * Written by answer threads and read by the test thread, so a copy-on-write list is used.
         */
        public final List<String> joins = new CopyOnWriteArrayList<>();
        /**
         * Counts handshakes so each new session gets its own sid: 1, then 2, and so on.
         */
        private final AtomicInteger sessions = new AtomicInteger();
        private final ServerSocket socket;

        RoomSocket() throws Exception {
            // Port 0 takes any free port, and binding to the loopback address keeps the server on
            // this machine.
            socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
            setDaemon(true);
            // Starting in the constructor means the server accepts as soon as serveRoomSocket
            // returns it; as a daemon it does not keep the JVM alive.
            start();
        }

        public String url() {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }

        public void close() throws Exception {
            socket.close();
        }

        @Override
        public void run() {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    // A poll is held, so each request is answered on its own thread.
                    Thread answer = new Thread(() -> answer(client));
                    answer.setDaemon(true);
                    answer.start();
                } catch (Exception e) {
                    // An accept failure after close ends the loop; any other failure is skipped
                    // and the next client accepted.
                    if (socket.isClosed()) {
                        return;
                    }
                }
            }
        }

        /** Packets as a polling payload: each as its length, a colon and itself. */
        private static String payload(String... packets) {
            // For example, payload("6") gives 1:6, and payload("0{...}", "40") ends with 2:40.
            StringBuilder payload = new StringBuilder();
            for (String packet : packets) {
                payload.append(packet.length()).append(':').append(packet);
            }
            return payload.toString();
        }

        private void answer(Socket client) {
            try (Socket open = client) {
                InputStream in = new BufferedInputStream(open.getInputStream());
                String line = LocalServer.readLine(in);
                int length = 0;
                // Headers run until the empty line; a request without Content-Length leaves the
                // body at zero bytes.
                for (String header = LocalServer.readLine(in); header.length() > 0; header = LocalServer.readLine(in)) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        // 15 is the length of the "content-length:" prefix, so what remains is the
                        // number.
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
                String answer;
                // POSTs carry packets the client sends: every join inside them is recorded, and
                // the client gets ok back.
                if (line.startsWith("POST")) {
                    for (Matcher join = JOIN.matcher(body); join.find(); ) {
                        joins.add(join.group(1));
                    }
                    answer = "ok";
                } else if (!line.contains("sid=")) {
                    // A GET without a sid is the handshake: an open packet with a new sid and no
                    // upgrades, followed by 40 to connect to the default namespace.
                    answer = payload("0{\"sid\":\"" + sessions.incrementAndGet()
                            + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}", "40");
                } else {
                    // Nothing to send: the poll is held, then answered with a noop (the client reads for a minute).
                    Thread.sleep(5000);
                    answer = payload("6");
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                OutputStream out = open.getOutputStream();
                // Connection close plus an exact Content-Length lets the client read one whole
                // response, after which try-with-resources closes the socket.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (Exception ignored) {
                // The client went away, or the server closed.
            }
        }
    }

    /** Starts the route and the activity it opens through their lifecycle. */
    public static Activity open(String uri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric the start is recorded on the application's shadow rather than
        // launched, so the intent is read back on the next line.
        new UriNavigator(app).startUri(app, Uri.parse(uri));
        android.content.Intent started = shadowOf(app).getNextStartedActivity();
        // The activity class comes from the started intent's component and is built with that same
        // intent, so its extras reach it; if the route started nothing, the intent is null and
        // this throws.
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                started).setup().get();
    }

    /** Runs the main thread, frames included, until the check holds (5 s at most). */
    public static void until(BooleanSupplier check) throws InterruptedException {
        // Sleeping lets network threads deliver, and idling the main looper by 50 ms runs posted
        // work and frames. After 100 rounds it returns without failing, so callers assert after
        // it.
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
