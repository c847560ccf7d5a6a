// Stand-in of a GPT completions service on loopback: plain own code. It answers from the prompt alone.
package standin.gpt;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CompletionsServer {
    private final HttpServer server;

    private CompletionsServer(HttpServer server) {
        this.server = server;
    }

    public static CompletionsServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        CompletionsServer completionsServer = new CompletionsServer(server);
        server.createContext("/v1/completions", completionsServer::handle);
        server.start();
        return completionsServer;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/v1/completions";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!exchange.getRequestURI().getPath().equals("/v1/completions")) {
                respond(exchange, 404, error("Unknown path", "invalid_request_error"));
                return;
            }
            if (!exchange.getRequestMethod().equals("POST")) {
                respond(exchange, 405, error("Only POST is allowed", "invalid_request_error"));
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String key = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
            if (key.isEmpty() || key.equals("null")) {
                respond(exchange, 401, error("No API key provided", "invalid_request_error"));
                return;
            }

            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String prompt = readStringField(body, "prompt");
            if (prompt == null) {
                respond(exchange, 400, error("Missing prompt", "invalid_request_error"));
                return;
            }

            String answer = " You said: " + humanWords(prompt) + "\n";
            String reply = "{\"id\":\"cmpl-standin\",\"object\":\"text_completion\",\"created\":" + System.currentTimeMillis() / 1000
                    + ",\"model\":\"standin\",\"choices\":[{\"text\":\"" + escape(answer)
                    + "\",\"index\":0,\"logprobs\":null,\"finish_reason\":\"stop\"}]}";
            respond(exchange, 200, reply);
        }
    }

    private static String humanWords(String prompt) {
        String words = prompt;
        if (words.startsWith("Human:")) words = words.substring("Human:".length());
        for (String end : new String[]{"\\nAI:", "\nAI:"}) {
            int index = words.lastIndexOf(end);
            if (index >= 0) {
                words = words.substring(0, index);
                break;
            }
        }
        return words.replace("\\n", " ").replace('\n', ' ').replace('"', '\'').replace('\\', '/').trim();
    }

    private static String readStringField(String json, String field) {
        int keyIndex = json.indexOf("\"" + field + "\"");
        if (keyIndex < 0) return null;
        int colon = json.indexOf(':', keyIndex + field.length() + 2);
        if (colon < 0) return null;
        int start = json.indexOf('"', colon + 1);
        if (start < 0) return null;

        StringBuilder value = new StringBuilder();
        for (int i = start + 1; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') return value.toString();
            if (c == '\\' && i + 1 < json.length()) {
                char next = json.charAt(++i);
                switch (next) {
                    case 'n' -> value.append('\n');
                    case 't' -> value.append('\t');
                    case 'r' -> value.append('\r');
                    case 'u' -> {
                        if (i + 4 >= json.length()) return null;
                        value.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
                        i += 4;
                    }
                    default -> value.append(next);
                }
            } else {
                value.append(c);
            }
        }
        return null;
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                case '\r' -> out.append("\\r");
                case '\t' -> out.append("\\t");
                default -> {
                    if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
            }
        }
        return out.toString();
    }

    private static String error(String message, String type) {
        return "{\"error\":{\"message\":\"" + escape(message) + "\",\"type\":\"" + type + "\"}}";
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
