package com.telrobex.media;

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
 * A backend on this machine for the media, watch and web tests: answers each request with the
 * body set for its path (query left out), or a code-404 JSON; keeps each request line and body.
 */
public class LocalServer extends Thread {

    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket socket;

    public LocalServer() throws Exception {
        socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        setDaemon(true);
        start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    public void close() throws Exception {
        socket.close();
    }

    private static String readLine(InputStream in) throws Exception {
        StringBuilder line = new StringBuilder();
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
            try (Socket client = socket.accept()) {
                InputStream in = new BufferedInputStream(client.getInputStream());
                String line = readLine(in);
                int length = 0;
                for (String header = readLine(in); header.length() > 0; header = readLine(in)) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                // Content-Length counts bytes: a UTF-8 body is read whole before it is decoded.
                byte[] body = in.readNBytes(length);
                requests.add(line + (length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : ""));
                String path = line.split(" ")[1].replaceFirst("\\?.*", "");
                byte[] answer = bodies.getOrDefault(path, "{\"code\":404,\"msg\":\"not found\",\"message\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + answer.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(answer);
                out.flush();
            } catch (Exception e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }
}
