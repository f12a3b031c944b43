/*
 * Serves HTTP on a free loopback port from its own daemon thread, started in the constructor. Each
 * connection carries one request: the request line, headers up to a blank line, then
 * Content-Length bytes of body. The thread logs the request into requests, looks up bodies by
 * path, and writes the answer with status 200 before closing. hostTheApp and unhostTheApp point
 * the app's HostDomain setting at this server or clear it. close() undoes that if needed, then
 * shuts the socket, which makes the accept loop return.
 */
package com.telrobex.media;

import com.telrobex.platform.Runtime;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A backend on this machine for the tests: answers each request with the body set for its path
 * (query left out), or a code-404 JSON; keeps each request line and body.
 */
public class LocalServer extends Thread {

    /**
     * Tests fill this while the server thread reads it, hence the concurrent map.
     */
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Each entry is the request line, plus a space and the decoded body when there is one, e.g.
     * "POST /v1/user/post-feed HTTP/1.1 content=...".
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket socket;
    private boolean hosting;

    public LocalServer() throws Exception {
        // Port 0 asks for any free port, with a backlog of 16, bound to loopback only. Daemon
        // status keeps the thread from holding the JVM open.
        socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        setDaemon(true);
        start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    /**
     * Points the app here: every host alias of its HostDomain setting at this server, the quote
     * feed's (ws_dzh) at feed; close() takes the setting back.
     */
    public LocalServer hostTheApp(String feed) {
        Runtime.getInstance().setConfigValue("HostDomain", hostDomains(feed));
        Runtime.getInstance().markHostDomainsStale();
        hosting = true;
        return this;
    }

    /** The HostDomain setting that points the app here, the quote feed's (ws_dzh) at feed. */
    public String hostDomains(String feed) {
        StringBuilder hosts = new StringBuilder("{\"ws_dzh\":\"" + feed + "\"");
        for (String key : new String[]{"api_langya", "api_vip", "api_remote", "api_tg", "api_quote", "user-java", "cms-java",
                "cms-api-java", "dazhihui-api", "ws_langya", "h5_main", "h5_course", "h5_about", "h5_push"}) {
            hosts.append(",\"").append(key).append("\":\"").append(url("")).append('"');
        }
        return hosts.append('}').toString();
    }

    /** This server's address as the quote feed's, where no websocket answers. */
    public String feed() {
        return url("").replace("http", "ws");
    }

    public void unhostTheApp() {
        Runtime.getInstance().setConfigValue("HostDomain", null);
        Runtime.getInstance().markHostDomainsStale();
        hosting = false;
    }

    public void close() throws Exception {
        // HostDomain is only cleared if this server set it, so a server that never hosted leaves
        // the setting alone.
        if (hosting) {
            unhostTheApp();
        }
        // Closing makes the blocked accept throw, and run() then returns.
        socket.close();
    }

    public static String readLine(InputStream in) throws Exception {
        StringBuilder line = new StringBuilder();
        // Reads up to LF and drops CR. At end of stream it returns what it has, possibly empty,
        // which also ends the header loop. Bytes become chars one to one, so only ASCII lines read
        // correctly.
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            // try-with-resources closes every connection after one answer, matching the
            // Connection: close header.
            try (Socket client = socket.accept()) {
                InputStream in = new BufferedInputStream(client.getInputStream());
                String line = readLine(in);
                int length = 0;
                for (String header = readLine(in); header.length() > 0; header = readLine(in)) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        // 15 is the length of "content-length:", so the number after it is parsed.
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                // Content-Length counts bytes: a UTF-8 body is read whole before it is decoded.
                byte[] body = in.readNBytes(length);
                requests.add(line + (length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : ""));
                // The second token is the target, with its query cut, e.g. "/a?x=1" becomes "/a".
                // A malformed line throws and is swallowed below.
                String path = line.split(" ")[1].replaceFirst("\\?.*", "");
                // Unknown paths get a 404 code inside the JSON, but the HTTP status line stays
                // 200.
                byte[] answer = bodies.getOrDefault(path, "{\"code\":404,\"msg\":\"not found\",\"message\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                // Content-Length is the UTF-8 byte count of the answer, not its character count.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + answer.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(answer);
                out.flush();
            } catch (Exception e) {
                // Errors while the socket is open drop that one connection and the loop goes on.
                // After close() they end the thread.
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }
}
