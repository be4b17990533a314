/*
 * A small working stand-in for the maker's backend and its sign-in service, which cannot be had:
 * an HTTP server on 127.0.0.1 at the port of AppConstant.BASE_URL that answers the app's form
 * posts in the beans' JSON form (code "200" on success, "500" and a msg otherwise). It keeps the
 * install reports it is sent; its releases and signed-in accounts are given to it when it starts,
 * by a test or from a data file. It also stands in for the outside speed-test site: GET /speedtest
 * answers a page whose script times the download of a block of test bytes from /speedtest/data.
 * Not part of the app.
 */
package com.xj.wifi_boost.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xj.wifi_boost.global.AppConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

public class BackendStub {
    /** The speed test's download block. */
    private static final int SPEED_TEST_BYTES = 4 * 1024 * 1024;

    private static final String SPEED_TEST_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>网络测速</title></head>"
            + "<body style=\"font-family:sans-serif;text-align:center\"><h2>网络测速</h2>"
            + "<p id=\"result\">正在测速…</p><button onclick=\"run()\">重新测速</button><script>"
            + "function run(){var r=document.getElementById('result');r.textContent='正在测速…';"
            + "var t0=performance.now();fetch('/speedtest/data?t='+Date.now(),{cache:'no-store'})"
            + ".then(function(res){return res.arrayBuffer();}).then(function(buf){"
            + "var s=(performance.now()-t0)/1000;r.textContent='下载速度 '+(buf.byteLength*8/s/1e6).toFixed(2)"
            + "+' Mbps（下载 '+(buf.byteLength/1048576).toFixed(1)+' MB，用时 '+s.toFixed(2)+' 秒）';})"
            + ".catch(function(e){r.textContent='测速失败：'+e;});}run();</script></body></html>";

    private final HttpServer server;
    private final List<Map<String, String>> reports = new ArrayList<>();
    /** appCode to {versionName, downloadUrl}. */
    private final Map<String, String[]> releases = new HashMap<>();
    /** app_sso_token to phone number. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Set<String> accounts = new HashSet<>();

    private BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(AppConstant.BASE_URL).getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts with no release and no account. */
    public static BackendStub start() throws IOException {
        return new BackendStub();
    }

    /** Starts with the lines "release.APPCODE=VERSION URL" and "session.TOKEN=PHONE" of a file. */
    public static BackendStub startFromFile(String path) throws IOException {
        Properties data = new Properties();
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        BackendStub stub = start();
        for (String key : data.stringPropertyNames()) {
            String value = data.getProperty(key).trim();
            if (key.startsWith("release.")) {
                String[] release = value.split("\\s+");
                stub.release(key.substring(8), release[0], release[1]);
            } else if (key.startsWith("session.")) {
                stub.session(key.substring(8), value);
            }
        }
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** Holds a release of the app with that code. */
    public synchronized void release(String appCode, String versionName, String downloadUrl) {
        releases.put(appCode, new String[]{versionName, downloadUrl});
    }

    /** Holds an account for the phone number, signed in with the token. */
    public synchronized void session(String token, String phone) {
        sessions.put(token, phone);
        accounts.add(phone);
    }

    /** The install reports received so far, as their form fields. */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized boolean hasAccount(String phone) {
        return accounts.contains(phone);
    }

    public synchronized boolean hasSession(String token) {
        return sessions.containsKey(token);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/speedtest")) {
            send(exchange, "text/html; charset=utf-8", SPEED_TEST_PAGE.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/speedtest/data")) {
            byte[] block = new byte[SPEED_TEST_BYTES];
            new Random().nextBytes(block);
            send(exchange, "application/octet-stream", block);
            return;
        }
        Map<String, Object> reply;
        synchronized (this) {
            reply = answer(path.substring(path.lastIndexOf('/') + 1), form(exchange.getRequestBody()));
        }
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String call, Map<String, String> form) {
        String token = form.get("app_sso_token");
        switch (call) {
            case "putApplicationInfo":
                if (empty(form.get("appCode"))) {
                    return refused("缺少appCode");
                }
                reports.add(form);
                return ok(null);
            case "getAppUpdateInfo":
                String[] release = releases.get(form.get("appCode"));
                if (release == null) {
                    return refused("没有可用的版本");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("appVersionName", release[0]);
                data.put("appDownloadUrl", release[1]);
                return ok(data);
            case "userLoginCheck":
                return signedIn(token) ? ok(null) : refused("登录已失效");
            case "userLogout":
                // Ends the session, also one whose account was just deleted.
                return sessions.remove(token) != null ? ok(null) : refused("登录已失效");
            case "userDestory":
                String phone = form.get("phonenumber");
                if (!signedIn(token) || !sessions.get(token).equals(phone)) {
                    return refused("登录已失效");
                }
                // The app logs out right after this reply, which ends the session.
                accounts.remove(phone);
                return ok(null);
            default:
                return refused("未知的请求");
        }
    }

    /** A session that is held and whose account still exists. */
    private boolean signedIn(String token) {
        return sessions.containsKey(token) && accounts.contains(sessions.get(token));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "200");
        reply.put("msg", "成功");
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static Map<String, Object> refused(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "500");
        reply.put("msg", msg);
        return reply;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return form;
    }
}
