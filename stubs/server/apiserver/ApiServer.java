// Stand-in for the app's API server, which cannot be had: a small HTTP server on 127.0.0.1 that
// answers the four calls of api.ApiService, each payload encoded as ExampleRepo.decodePayload
// expects (Base64, one filler character after each Base64 character).
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class ApiServer {
    private final HttpServer server;
    private final String link;

    /** link: the template that checkHistory serves, "" for none. */
    public ApiServer(String link) throws IOException {
        this.link = link;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject secret;
        try {
            secret = JsonParser.parseString(query(exchange.getRequestURI().getRawQuery(), "secret")).getAsJsonObject();
        } catch (RuntimeException notAnObject) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        String phone = secret.has("phone") ? secret.get("phone").getAsString() : "";
        JsonObject answer = new JsonObject();
        switch (exchange.getRequestURI().getPath()) {
            case "/checkHistory":
                answer.addProperty("link", link);
                break;
            case "/login":
                answer.addProperty("success", !phone.isEmpty());
                if (!phone.isEmpty()) {
                    answer.addProperty("disclaimer", "We sent a code to +" + phone);
                }
                break;
            case "/userActive":
                answer.addProperty("success", phone.length() >= 4 && secret.has("pin")
                        && secret.get("pin").getAsString().equals(phone.substring(phone.length() - 4)));
                break;
            case "/userWon":
                answer.addProperty("success", secret.has("androidId"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = encode(answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String query(String rawQuery, String name) {
        for (String parameter : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (parameter.startsWith(name + "=")) {
                return URLDecoder.decode(parameter.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String encode(String json) {
        StringBuilder payload = new StringBuilder();
        for (char ch : Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)).toCharArray()) {
            payload.append(ch).append('~');
        }
        return payload.toString();
    }
}
