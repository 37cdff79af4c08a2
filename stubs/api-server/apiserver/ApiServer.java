/*
 * Stand-in for the app's API server, which can't be had here: not the real server. It answers the one
 * call the app makes, POST /comic/system/loadingInitialSystemInfo, on 127.0.0.1, from a JSON data file
 * of ad ids per app package (stubs/api-server/apps.json).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiServer {
    public static final Path DATA = Path.of("stubs/api-server/apps.json");
    private static final String[] FIELDS = {"deviceBrand", "deviceModel", "channel", "appPackageName"};

    /** Starts the server on 127.0.0.1 at the given port (0: any free one); the data file holds the ad ids per package. */
    public static HttpServer start(int port, Path data) throws IOException {
        Map<String, Map<String, String>> apps = new Gson().fromJson(Files.readString(data),
                new TypeToken<Map<String, Map<String, String>>>() {}.getType());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/comic/system/loadingInitialSystemInfo", exchange -> answer(exchange, apps));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Map<String, Map<String, String>> apps) throws IOException {
        long start = System.nanoTime();
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String missing = null;
        for (String field : FIELDS) {
            if (missing == null && form.getOrDefault(field, "").isEmpty())
                missing = field;
        }
        Map<String, String> ad = apps.get(form.get("appPackageName"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (missing != null) {
            answer.put("code", 400);
            answer.put("message", "missing field " + missing);
        } else if (ad == null) {
            answer.put("code", 404);
            answer.put("message", "unknown app " + form.get("appPackageName"));
        } else {
            answer.put("code", 200);
            answer.put("message", "success");
            answer.put("data", Map.of("ad", ad));
        }
        answer.put("executeTime", (System.nanoTime() - start) / 1_000_000);
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
