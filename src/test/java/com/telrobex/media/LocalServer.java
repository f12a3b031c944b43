package com.telrobex.media;

import java.io.BufferedReader;
import java.io.InputStreamReader;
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

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String line = in.readLine();
                int length = 0;
                for (String header = in.readLine(); header != null && header.length() > 0; header = in.readLine()) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                for (int read = 0; read < length; ) {
                    read += in.read(body, read, length - read);
                }
                requests.add(line + (length > 0 ? " " + new String(body) : ""));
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
