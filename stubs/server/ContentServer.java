// Stand-in for the app's content server: answers the app's own requests from a small catalogue
// file (catalogue.json beside this file) and serves a placeholder image for every other path.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The API script (/atv5.php) answers by the query: act=log, 4k (act=count_* or the list, gif for
 * the GIFs), cat_list, latest, cat_id, else the home load. Any other path is an image.
 */
public final class ContentServer {
    // The home lists a category can fill (its "rows") and the suggestion list that goes with each.
    static final String[][] ROWS = {{"HDRVphoto", null}, {"HDRVholiday", "HDRVholidaySuggest"},
            {"HDRVLifestyle", "HDRVLifesuggest"}, {"HDRVRecImg", "HDRVRecImgsuggest"},
            {"HDRVGMItem", "HDRVGMSuggest"}, {"HDRVGAItem", "HDRVGASuggest"}, {"HDRVGEItem", "HDRVGESuggest"},
            {"HDRVGNItem", "HDRVGNSuggest"}, {"HDRVmesg", null}, {"HDRVmesgrec", null}, {"HDRVmesgfest", null}};
    static final int MAX_SUGGEST = 6;

    public final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
    public final JSONObject catalogue;
    // category id -> its items with every ImageItem key
    public final Map<String, List<JSONObject>> items = new HashMap<>();
    public HttpServer http;
    public ExecutorService executor;

    ContentServer(JSONObject catalogue) throws JSONException {
        this.catalogue = catalogue;
        JSONObject defaults = catalogue.getJSONObject("itemDefaults");
        JSONArray cats = catalogue.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject cat = cats.getJSONObject(i);
            List<JSONObject> list = new ArrayList<>();
            JSONArray src = cat.getJSONArray("items");
            for (int j = 0; j < src.length(); j++) {
                JSONObject item = new JSONObject();
                copy(defaults, item);
                item.put("category", cat.getString("folder"));
                item.put("type", cat.getString("type"));
                copy(src.getJSONObject(j), item);
                list.add(item);
            }
            items.put(cat.getString("cid"), list);
        }
    }

    public static ContentServer start(int port, File catalogue) throws IOException, JSONException {
        ContentServer server = new ContentServer(
                new JSONObject(new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8)));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The current value of a 4K item's counter ("view_count", "download_count", "set_count", "share_count"). */
    public synchronized int count(String id, String key) throws JSONException {
        return wallpaper(id).getInt(key);
    }

    public static void main(String[] args) throws Exception {
        ContentServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(server.port());
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            // JsonHttpClient posts an empty form body; read it all before answering.
            InputStream in = exchange.getRequestBody();
            while (in.read() != -1) {
            }
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type;
            if (path.endsWith(".php")) {
                JSONObject json = answer(query(exchange.getRequestURI().getRawQuery()));
                body = json.toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else {
                boolean gif = path.endsWith(".gif");
                body = image(path, gif ? "gif" : "png");
                type = gif ? "image/gif" : "image/png";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** Each parameter of the query, decoded; a parameter with no "=" maps to "". */
    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return q;
    }

    synchronized JSONObject answer(Map<String, String> q) throws JSONException {
        JSONObject out = new JSONObject();
        String act = q.get("act");
        if ("log".equals(act)) {
            String entry = q.get("c") + "|" + q.get("f") + "|" + q.get("m");
            logs.add(entry);
            System.out.println("log: " + entry);
        } else if (q.containsKey("4k") && act != null) {
            JSONArray list = new JSONArray();
            JSONObject item = wallpaper(q.get("id"));
            String key = act.substring(act.indexOf('_') + 1) + "_count";
            if (item != null && item.has(key)) {
                item.put(key, item.getInt(key) + 1);
                list.put(item);
            }
            out.put("4K_WALLPAPER", list);
        } else if (q.containsKey("4k")) {
            out.put("4K_WALLPAPER", wallpapers(q.containsKey("gif")));
        } else if (q.containsKey("cat_list")) {
            JSONArray list = new JSONArray();
            JSONArray cats = catalogue.getJSONArray("categories");
            for (int i = 0; i < cats.length(); i++) {
                JSONObject cat = cats.getJSONObject(i);
                if (!q.containsKey("ctype") || cat.getString("type").equals(q.get("ctype"))) {
                    list.put(new JSONObject().put("category_name", cat.getString("name"))
                            .put("cid", cat.getString("cid")).put("category_image", cat.getString("image"))
                            .put("cattype", cat.getString("type")));
                }
            }
            out.put("HDwallpaper", list);
        } else if (q.containsKey("latest")) {
            // The last items of that type, newest (last in the catalogue) first; suggestions are the first ones.
            List<JSONObject> all = new ArrayList<>();
            JSONArray cats = catalogue.getJSONArray("categories");
            for (int i = 0; i < cats.length(); i++) {
                if (cats.getJSONObject(i).getString("type").equals(q.get("ctype"))) {
                    all.addAll(items.get(cats.getJSONObject(i).getString("cid")));
                }
            }
            JSONArray latest = new JSONArray();
            for (int i = all.size() - 1; i >= 0 && latest.length() < MAX_SUGGEST; i--) {
                latest.put(all.get(i));
            }
            out.put("HDwallpaper", latest);
            out.put("HDsuggest", new JSONArray(all.subList(0, Math.min(MAX_SUGGEST, all.size()))));
        } else if (q.containsKey("cat_id")) {
            List<JSONObject> list = items.get(q.get("cat_id"));
            out.put("HDwallpaper", new JSONArray(list == null ? new ArrayList<JSONObject>() : list));
            out.put("HDsuggest", suggest(Collections.singletonList(q.get("cat_id")),
                    list == null || list.isEmpty() ? "P" : list.get(0).getString("type")));
        } else {
            home(out, q.get("hr"));
        }
        return out;
    }

    /** The home load: config, today's greeting by hour, the home rows, the 4K lists and the affiliates. */
    void home(JSONObject out, String hr) throws JSONException {
        out.put("HDwallact", new JSONArray().put(catalogue.getJSONObject("config")));
        int hour = -1;
        try {
            hour = Integer.parseInt(hr);
        } catch (NumberFormatException e) {
            // no hour: the category whose hours wrap past midnight still matches
        }
        JSONArray today = new JSONArray();
        JSONArray others = new JSONArray();
        JSONArray cats = catalogue.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject cat = cats.getJSONObject(i);
            JSONArray hours = cat.optJSONArray("hours");
            if (hours == null) {
                continue;
            }
            int from = hours.getInt(0);
            int to = hours.getInt(1);
            boolean now = from < to ? hour >= from && hour < to : hour >= from || hour < to;
            for (JSONObject item : items.get(cat.getString("cid"))) {
                (now ? today : others).put(item);
            }
        }
        out.put("HDtoday", today);
        out.put("HDsuggest", others);
        for (String[] row : ROWS) {
            JSONArray list = new JSONArray();
            List<String> cids = new ArrayList<>();
            String type = "P";
            for (int i = 0; i < cats.length(); i++) {
                JSONObject cat = cats.getJSONObject(i);
                if (contains(cat.getJSONArray("rows"), row[0])) {
                    cids.add(cat.getString("cid"));
                    type = cat.getString("type");
                    for (JSONObject item : items.get(cat.getString("cid"))) {
                        list.put(item);
                    }
                }
            }
            out.put(row[0], list);
            if (row[1] != null) {
                out.put(row[1], suggest(cids, type));
            }
        }
        out.put("HDRVwall", wallpapers(false));
        out.put("HDRVgif", wallpapers(true));
        out.put("HDAff", catalogue.getJSONArray("affiliates"));
    }

    /** Up to MAX_SUGGEST items of that type from the categories not in cids. */
    JSONArray suggest(List<String> cids, String type) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray cats = catalogue.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject cat = cats.getJSONObject(i);
            if (cids.contains(cat.getString("cid")) || !cat.getString("type").equals(type)) {
                continue;
            }
            for (JSONObject item : items.get(cat.getString("cid"))) {
                if (list.length() < MAX_SUGGEST) {
                    list.put(item);
                }
            }
        }
        return list;
    }

    /** The 4K photos, or the GIFs, each numbered ("no") in its list. */
    JSONArray wallpapers(boolean gif) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray all = catalogue.getJSONArray("wallpapers");
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if ("gif".equals(item.getString("type")) == gif) {
                list.put(item.put("no", String.valueOf(list.length() + 1)));
            }
        }
        return list;
    }

    JSONObject wallpaper(String id) throws JSONException {
        JSONArray all = catalogue.getJSONArray("wallpapers");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("image_id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    static boolean contains(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void copy(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext();) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    /** A 320x480 image of one colour taken from the path's hash. */
    static byte[] image(String path, String format) throws IOException {
        BufferedImage img = new BufferedImage(320, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f));
        g.fillRect(0, 0, 320, 480);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, format, bytes);
        return bytes.toByteArray();
    }
}
