/*
 * Stand-in for the game's order server (MSDK_CN_SERVER), on 127.0.0.1 at a free port. POST
 * /GenerateOrder with a JSON body gets a new order id for each request, or an empty body when the
 * JSON names no item. The requests it got are kept for the tests.
 */
package com.calranor.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class OrderServer {
    public final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final HttpServer server;
    private int nextOrder = 1;

    public OrderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/GenerateOrder", this::generateOrder);
        server.start();
    }

    /** The address to set as MSDK_CN_SERVER. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void generateOrder(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String orderId = "";
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            requests.add(request);
            if (!request.optString("item").isEmpty()) {
                synchronized (this) {
                    orderId = "ORDER-" + nextOrder++;
                }
            }
        } catch (Exception e) {
            orderId = "";
        }
        byte[] body = orderId.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; )
            bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
