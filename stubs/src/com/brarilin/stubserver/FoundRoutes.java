package com.brarilin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in server paths for the Found part of the app (banners, sceneries, articles and their
 * placeholder image); its data is under "found" in the data file.
 */
final class FoundRoutes {

    static void register(StubServer server) {
        JsonObject found = server.data.getAsJsonObject("found");
        server.route("home/api/banner", req -> StubServer.ok(withHost(server, found.getAsJsonArray("banners"))));
        server.route("home/api/article", req -> StubServer.page(req, withHost(server, found.getAsJsonArray("articles"))));
        server.route("home/api/tourism", req -> {
            int parentId = req.getInt("parent_id", 0);
            boolean recommendedOnly = req.getInt("is_recommend", 0) == 1;
            JsonArray items = new JsonArray();
            for (JsonElement e : found.getAsJsonArray("sceneries")) {
                JsonObject top = e.getAsJsonObject();
                if (parentId == 0) {
                    items.add(top);
                } else if (top.get("id").getAsInt() == parentId && top.has("children")) {
                    items.addAll(top.getAsJsonArray("children"));
                }
            }
            JsonArray kept = new JsonArray();
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                if (!recommendedOnly || (o.has("is_recommend") && o.get("is_recommend").getAsInt() == 1)) {
                    kept.add(o);
                }
            }
            return StubServer.page(req, withHost(server, kept));
        });
        // A solid placeholder picture, colour from "c" (RRGGBB).
        server.route("static/found.png", req -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(Integer.parseInt(req.get("c", "8899AA"), 16)).getRGB();
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
    }

    /** Copies of the items, without children, their relative image paths and links on this server. */
    private static JsonArray withHost(StubServer server, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                String key = field.getKey();
                if (key.equals("children")) {
                    continue;
                }
                if (key.endsWith("_path") || key.equals("link")) {
                    String path = field.getValue().getAsString();
                    copy.addProperty(key, path.contains("://") ? path : server.baseUrl() + path);
                } else {
                    copy.add(key, field.getValue());
                }
            }
            out.add(copy);
        }
        return out;
    }
}
