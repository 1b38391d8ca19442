// Stand-in for the config server behind ApiConfig.baseUrl (the maker's server, not rebuilt): a
// small HTTP server on this machine that answers POST <base>api/queryConfigByKey with the entry
// of its data file (config.json beside this file) under the form's "key". An entry that is a
// number answers with that HTTP status; an unknown key answers code 0.
// Run: java -cp target/classes:<gson jar> configserver.ConfigServer <port> stubs/configserver/config.json
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigServer {
    public static final AtomicInteger requests = new AtomicInteger();

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> {
            requests.incrementAndGet();
            String key = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("key=")) {
                    key = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
                }
            }
            JsonObject all = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
            JsonElement answer = all.has(key) ? all.get(key) : JsonParser.parseString("{\"code\":0,\"msg\":\"no config\",\"closeAd\":-1}");
            if (answer.isJsonPrimitive()) {
                exchange.sendResponseHeaders(answer.getAsInt(), -1);
                exchange.close();
                return;
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("config server on http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }
}
