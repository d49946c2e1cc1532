/*
 * Serves the app's API and its upload file store from one process bound to the loopback address,
 * so only programs on the same machine can reach it, unlike the deployed backend and cloud file
 * store it replaces.
 */
package com.fenvevia.tzz.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Replacement backend server on loopback: POST api/&lt;name&gt; with a signed JSON body answers
 * {code, message, data} (always HTTP 200); PUT/GET files/&lt;storeUri&gt; is the upload file store.
 * The caller is named by the header token.
 */
public class MockServer {
    /** Shared with the app's RequestSignUtils. */
    private static final String APP_SECRET = "tzz-app-sign";

    private final HttpServer http;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private MockServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One thread per exchange: a client that is slow to send its body holds up no other request.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::files);
        store.setBaseUrl(baseUrlOf(http.getAddress().getPort()));
    }

    public static MockServer start(int port) {
        try {
            MockServer server = new MockServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("replacement server cannot listen on " + port, e);
        }
    }

    private static String baseUrlOf(int port) {
        return "http://127.0.0.1:" + port + "/";
    }

    public String baseUrl() {
        return baseUrlOf(http.getAddress().getPort());
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued to this phone (the SMS gateway's outbox), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** The in-memory store, for a test that asserts on what was stored. */
    public Store store() {
        return store;
    }

    static String sign(JsonObject body) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue().isJsonPrimitive()) {
                sorted.put(e.getKey(), e.getValue().getAsString());
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        text.append(APP_SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer = new JsonObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            if (!sign(body).equals(Store.str(body, "sign"))) {
                throw new Store.ApiError(Store.FAIL, "签名错误");
            }
            Object data;
            synchronized (store) {
                data = store.call(name, body, exchange.getRequestHeaders().getFirst("token"));
            }
            answer.addProperty("code", Store.OK);
            answer.addProperty("message", "成功");
            answer.add("data", data instanceof JsonElement ? (JsonElement) data : null);
        } catch (Store.ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("message", e.getMessage());
            answer.add("data", null);
        } catch (UnsupportedOperationException e) {
            send(exchange, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("code", Store.FAIL);
            answer.addProperty("message", "参数错误");
            answer.add("data", null);
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void files(HttpExchange exchange) throws IOException {
        String storeUri = exchange.getRequestURI().getPath().substring("/files/".length());
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] bytes = read(exchange.getRequestBody());
            boolean allowed;
            synchronized (store) {
                // Accepts a file only when the headers carry an access key and session token that
                // getUploadAuth issued within the last hour, and keeps it in memory under its
                // store key; the uploader SDK it imitates sends files to a cloud image service
                // instead.
                allowed = store.mayUpload(exchange.getRequestHeaders().getFirst("X-Access-Key"),
                        exchange.getRequestHeaders().getFirst("X-Session-Token"));
                if (allowed && !storeUri.isEmpty()) {
                    store.files.put(storeUri, bytes);
                }
            }
            send(exchange, allowed ? 200 : 403, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes;
        synchronized (store) {
            store.serveSeedFile(storeUri);
            bytes = store.files.get(storeUri);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = storeUri.endsWith(".png") ? "image/png" : storeUri.endsWith(".jpg") || storeUri.endsWith(".jpeg")
                ? "image/jpeg" : storeUri.endsWith(".ttf") ? "font/ttf" : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    /** Runs the server alone: port from the first argument, else 18080. */
    public static void main(String[] args) {
        MockServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("replacement server at " + server.baseUrl());
    }
}
