/*
 * Stand-in back-end server for the app, for this machine only: the JDK's HTTP server answering
 * the app's POST endpoints from the data in Backend, loaded from a seed file.
 * Every reply is HTTP 200 with the JSON envelope (ReturnCode "1" success, "0" failure).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class StandInServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private final Backend backend;
    private final Gson gson = new Gson();

    private StandInServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static StandInServer start(int port, String seedPath) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, Backend.load(seedPath));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Backend backend() {
        return backend;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request;
        try {
            JsonElement parsed = new JsonParser().parse(readBody(exchange.getRequestBody()));
            request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            request = new JsonObject();
        }
        Map<String, Object> reply;
        synchronized (backend) {
            reply = backend.answer(exchange.getRequestURI().getPath(), request);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    /**
     * Arguments: [port, default 8080] [seed file, default stubs/server/seed.json].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        StandInServer server = start(port, seed);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + server.port() + "/");
    }
}
