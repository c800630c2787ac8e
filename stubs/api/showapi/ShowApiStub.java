/*
 * Stand-in for the joke web API at http://route.showapi.com, which can't be reached here: a small
 * HTTP server that answers the calls that the app makes from jokes.json beside it, and serves the
 * pictures (pic.png, anim.gif) that its img fields name on its own address.
 *   /341-1?page=P  text jokes, /341-2 and /341-3 image and GIF jokes, /978-2?page=P cartoons,
 *   /978-1?id=ID   one cartoon (ret_code -1 for an id it does not hold).
 * Each list is a ring: page P holds PAGE_SIZE items from item (P x PAGE_SIZE) mod its length.
 * Run from the project folder: it starts on the port given, or a free one, and prints its address.
 */
package showapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ShowApiStub {

    public static final int PAGE_SIZE = 3;

    private final Path dir = Paths.get("stubs", "api", "showapi");
    private final JsonObject data;
    private final HttpServer server;

    public ShowApiStub(int port) throws IOException {
        String json = new String(Files.readAllBytes(dir.resolve("jokes.json")), StandardCharsets.UTF_8);
        data = new Gson().fromJson(json, JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The items of a list ("341-1", "341-2", "341-3" or "978") on page P, img as full addresses. */
    public JsonArray page(String list, int page) {
        JsonArray all = data.getAsJsonArray(list);
        JsonArray items = new JsonArray();
        for (int i = 0; i < PAGE_SIZE; i++) {
            items.add(withAddress(all.get(Math.floorMod(page * PAGE_SIZE + i, all.size()))));
        }
        return items;
    }

    private JsonObject withAddress(JsonElement item) {
        JsonObject copy = item.getAsJsonObject().deepCopy();
        if (copy.has("img")) {
            copy.addProperty("img", address() + "/" + copy.get("img").getAsString());
        }
        return copy;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        switch (name) {
            case "341-1":
            case "341-2":
            case "341-3":
                body.add("contentlist", page(name, Integer.parseInt(query.get("page"))));
                break;
            case "978-2":
                JsonArray cartoons = page("978", Integer.parseInt(query.get("page")));
                for (JsonElement cartoon : cartoons) {
                    cartoon.getAsJsonObject().remove("img");
                }
                JsonObject pagebean = new JsonObject();
                pagebean.add("contentlist", cartoons);
                body.add("pagebean", pagebean);
                break;
            case "978-1":
                body.addProperty("ret_code", -1);
                for (JsonElement cartoon : data.getAsJsonArray("978")) {
                    if (cartoon.getAsJsonObject().get("id").getAsString().equals(query.get("id"))) {
                        body = withAddress(cartoon);
                        body.remove("id");
                        body.addProperty("ret_code", 0);
                    }
                }
                break;
            default:
                Path picture = dir.resolve(name);
                boolean held = name.matches("[\\w-]+\\.(png|gif)") && Files.isRegularFile(picture);
                send(exchange, held ? 200 : 404, held ? "image/" + name.substring(name.length() - 3) : "text/plain",
                        held ? Files.readAllBytes(picture) : "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("showapi_res_code", 0);
        response.addProperty("showapi_res_error", "");
        response.add("showapi_res_body", body);
        send(exchange, 200, "application/json;charset=utf-8", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ShowApiStub stub = new ShowApiStub(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.address());
    }
}
