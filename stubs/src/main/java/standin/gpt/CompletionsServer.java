// Stand-in of a GPT completions service on loopback: plain own code. It answers from the prompt alone.
package standin.gpt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CompletionsServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;

    private CompletionsServer(HttpServer server) {
        this.server = server;
    }

    public static CompletionsServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/completions", CompletionsServer::handle);
        server.start();
        return new CompletionsServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/completions";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String key = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
            // Any other key is accepted, while the public completions API rejects keys it does not
            // recognise.
            if (key.isEmpty() || key.equals("null")) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "No API key provided");
                JsonObject reply = new JsonObject();
                reply.add("error", error);
                respond(exchange, 401, reply);
                return;
            }

            // Only prompt is read and model and sampling fields are ignored, though the public API
            // requires model.
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String words = request.get("prompt").getAsString().replaceFirst("^Human:", "").replaceFirst("(\\\\n|\n)AI:$", "");

            JsonObject choice = new JsonObject();
            choice.addProperty("text", " You said: " + words.replace('"', '\'').trim() + "\n");
            choice.addProperty("index", 0);
            choice.addProperty("finish_reason", "stop");
            JsonArray choices = new JsonArray();
            choices.add(choice);
            // No id, created, model or usage fields are sent, unlike replies of the public API.
            JsonObject reply = new JsonObject();
            reply.addProperty("object", "text_completion");
            reply.add("choices", choices);
            respond(exchange, 200, reply);
        }
    }

    private static void respond(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
