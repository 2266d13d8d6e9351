package stubs;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.JWTVerifier;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Stand-in for the deeplink API server, which cannot be had here. It answers POST /individual and
 * POST /merchant: a bearer JWT that fails verification (signature, issuer, audience) gets 401;
 * otherwise 200 with the request's referenceId and a shortLink made from the request's fields.
 * Run: java -cp "target/dependency/*" stubs/DeeplinkServer.java [port] [clientId] [secretKey] [audience]
 */
public class DeeplinkServer {

    public static final int DEFAULT_PORT = 8080;
    public static final String DEFAULT_CLIENT_ID = "demo-client";
    public static final String DEFAULT_SECRET_KEY = "demo-secret";
    public static final String DEFAULT_AUDIENCE = "amk-deeplink";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(
                args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                args.length > 1 ? args[1] : DEFAULT_CLIENT_ID,
                args.length > 2 ? args[2] : DEFAULT_SECRET_KEY,
                args.length > 3 ? args[3] : DEFAULT_AUDIENCE);
        System.out.println("Deeplink stand-in server on http://localhost:" + server.getAddress().getPort());
    }

    /**
     * Start the server; port 0 takes a free port
     */
    public static HttpServer start(int port, String clientId, String secretKey, String audience) throws IOException {
        JWTVerifier verifier = JWT.require(Algorithm.HMAC256(secretKey))
                .withIssuer(clientId)
                .withAudience(audience)
                .build();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (String path : new String[]{"individual", "merchant"}) {
            server.createContext("/" + path, exchange -> handle(exchange, verifier, path));
        }
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, JWTVerifier verifier, String path) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        try {
            verifier.verify(authorization == null ? "" : authorization.replaceFirst("^Bearer ", ""));
        } catch (JWTVerificationException e) {
            send(exchange, 401, "{\"status\":{\"code\":1,\"message\":\"Unauthorized\"}}");
            return;
        }
        JsonObject form = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        StringJoiner query = new StringJoiner("&");
        for (Map.Entry<String, JsonElement> field : form.entrySet()) {
            JsonElement value = field.getValue();
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            query.add(field.getKey() + "=" + URLEncoder.encode(text, StandardCharsets.UTF_8));
        }
        JsonObject data = new JsonObject();
        data.add("referenceId", form.get("referenceId"));
        data.addProperty("shortLink", "http://localhost:" + exchange.getLocalAddress().getPort() + "/" + path + "?" + query);
        JsonObject status = new JsonObject();
        status.addProperty("code", 0);
        status.addProperty("message", "Success");
        JsonObject response = new JsonObject();
        response.add("status", status);
        response.add("data", data);
        send(exchange, 200, response.toString());
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
