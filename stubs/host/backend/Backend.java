// Stand-in for the app's content server, which is not to be had: a JDK HTTP server over the data file
// stubs/backend/backend.json. Every answer is computed from that data and from its own state (the
// unlock videos watched per book, kept while it runs). Answers are {code, msg, data}: code 1 with
// data, -2 when there is nothing there, 404 for an unknown book or path.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Backend {
    /** The data file; the system property backend.data names another. */
    public static final String DATA = "stubs/backend/backend.json";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, JsonObject> books = new HashMap<>();
    private final Map<String, Integer> watched = new HashMap<>();
    private final String base;
    private final HttpServer server;

    private Backend(String base) throws IOException {
        this.base = base;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("backend.data", DATA)), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        for (JsonElement book : data.getAsJsonArray("books")) {
            books.put(book.getAsJsonObject().get("id").getAsString(), book.getAsJsonObject());
        }
        URI uri = URI.create(base);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange);
            } catch (RuntimeException e) {
                send(exchange, "application/json", reply(500, e.toString(), null));
            }
        });
        server.start();
    }

    /** Starts the server at the base URL (http://host:port/). */
    public static Backend start(String base) throws IOException {
        return new Backend(base);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/cover/")) {
            JsonObject book = books.get(path.substring(7).replace(".png", ""));
            if (book == null) {
                send(exchange, "application/json", reply(404, "没有这张封面", null));
            } else {
                send(exchange, "image/png", cover(book.get("color").getAsString()));
            }
            return;
        }
        if (path.equals("/download")) {
            send(exchange, "text/html; charset=utf-8", "<html><body><h1>漫画阅读器</h1><a href=\"download/reader.apk\">下载</a></body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, "application/json", json(path, query));
    }

    private byte[] json(String path, Map<String, String> query) {
        switch (path) {
            case "/index": {
                JsonArray sections = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("index")) {
                    JsonObject section = element.getAsJsonObject().deepCopy();
                    for (String key : new String[]{"books", "banners"}) {
                        if (section.has(key)) {
                            section.add(key, items(ids(section.getAsJsonArray(key))));
                        }
                    }
                    sections.add(section);
                }
                JsonObject index = new JsonObject();
                index.add("book_list", sections);
                return sections.size() == 0 ? reply(-2, "暂无内容", null) : reply(1, "", index);
            }
            case "/category": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject book : books.values()) {
                    if (ids(book.getAsJsonArray("categories")).contains(query.get("category"))) {
                        found.add(book);
                    }
                }
                found.sort("2".equals(query.get("data_type"))
                        ? Comparator.comparingInt((JsonObject b) -> b.get("popularity").getAsInt()).reversed()
                        : Comparator.comparing((JsonObject b) -> b.get("date").getAsString()).reversed());
                JsonArray page = page(found, Integer.parseInt(query.get("page")), Integer.parseInt(query.get("page_size")));
                if (page.size() == 0) {
                    return reply(-2, "暂无作品", null);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("total", String.valueOf(found.size()));
                answer.add("list", page);
                return reply(1, "", answer);
            }
            case "/charged": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject book : books.values()) {
                    if (book.get("charged").getAsBoolean()) {
                        found.add(book);
                    }
                }
                found.sort(Comparator.comparing((JsonObject b) -> b.get("date").getAsString()).reversed());
                JsonArray page = page(found, Integer.parseInt(query.get("page")), data.get("charged_page_size").getAsInt());
                return page.size() == 0 ? reply(-2, "没有更多了", null) : reply(1, "", page);
            }
            case "/follow": {
                JsonArray followed = items(ids(data.getAsJsonArray("followed")));
                return followed.size() == 0 ? reply(-2, "还没有关注的作品", null) : reply(1, "", followed);
            }
            case "/recommend": {
                JsonObject recommends = data.getAsJsonObject("recommends");
                JsonObject section = recommends.has(query.get("type")) ? recommends.getAsJsonObject(query.get("type")).deepCopy() : null;
                if (section == null) {
                    return reply(-2, "暂无推荐", null);
                }
                section.add("books", items(ids(section.getAsJsonArray("books"))));
                return reply(1, "", section);
            }
            case "/book": {
                JsonObject book = books.get(query.get("id"));
                if (book == null) {
                    return reply(404, "作品不存在", null);
                }
                JsonObject details = item(book);
                JsonArray chapters = new JsonArray();
                int order = 0;
                for (JsonElement element : book.getAsJsonArray("chapters")) {
                    JsonObject source = element.getAsJsonObject();
                    JsonObject chapter = new JsonObject();
                    order++;
                    chapter.addProperty("id", book.get("id").getAsString() + "-" + order);
                    chapter.addProperty("book_id", book.get("id").getAsString());
                    chapter.addProperty("chapter_name", source.get("name").getAsString());
                    chapter.addProperty("addtime", book.get("date").getAsString());
                    chapter.addProperty("chaptercover", details.get("cover").getAsString());
                    chapter.addProperty("chapterorder", String.valueOf(order));
                    chapter.addProperty("is_read", source.get("read").getAsString());
                    chapter.addProperty("free", source.get("free").getAsString());
                    chapters.add(chapter);
                }
                details.add("chapters", chapters);
                return reply(1, "", details);
            }
            case "/unlock/watch":
            case "/unlock/status": {
                String id = query.get("id");
                if (!books.containsKey(id)) {
                    return reply(404, "作品不存在", null);
                }
                if (path.equals("/unlock/watch")) {
                    watched.merge(id, 1, Integer::sum);
                }
                int num = watched.getOrDefault(id, 0);
                int configNum = data.get("config_num").getAsInt();
                JsonObject status = new JsonObject();
                status.addProperty("num", String.valueOf(num));
                status.addProperty("configNum", String.valueOf(configNum));
                status.addProperty("numCode", num >= configNum ? "1" : "0");
                return reply(1, "", status);
            }
            default:
                return reply(404, "没有这个接口", null);
        }
    }

    /** The page of books (1-based), with an ad row after every ad_every books, its type in turn from ad_types. */
    private JsonArray page(List<JsonObject> found, int page, int size) {
        JsonArray rows = new JsonArray();
        int adEvery = data.get("ad_every").getAsInt();
        JsonArray adTypes = data.getAsJsonArray("ad_types");
        for (int i = (page - 1) * size, n = 0; page > 0 && i < Math.min(page * size, found.size()); i++) {
            rows.add(item(found.get(i)));
            if (++n % adEvery == 0) {
                JsonObject ad = new JsonObject();
                ad.add("item_type", adTypes.get((n / adEvery - 1) % adTypes.size()));
                rows.add(ad);
            }
        }
        return rows;
    }

    private JsonArray items(List<String> ids) {
        JsonArray items = new JsonArray();
        for (String id : ids) {
            items.add(item(books.get(id)));
        }
        return items;
    }

    /** A book as the lists show it. */
    private JsonObject item(JsonObject book) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "title", "intro", "jump_url"}) {
            if (book.has(key)) {
                item.add(key, book.get(key));
            }
        }
        item.addProperty("cover", base + "cover/" + book.get("id").getAsString() + ".png");
        JsonArray categories = new JsonArray();
        for (String title : ids(book.getAsJsonArray("categories"))) {
            JsonObject category = new JsonObject();
            category.addProperty("title", title);
            category.add("color", data.getAsJsonObject("category_colors").get(title));
            categories.add(category);
        }
        item.add("category", categories);
        return item;
    }

    private static List<String> ids(JsonArray array) {
        List<String> ids = new ArrayList<>();
        for (JsonElement element : array) {
            ids.add(element.getAsString());
        }
        return ids;
    }

    private byte[] reply(int code, String msg, JsonElement body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", body);
        return gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    /** A small cover of one plain colour. */
    private static byte[] cover(String color) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 60; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                try {
                    query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
