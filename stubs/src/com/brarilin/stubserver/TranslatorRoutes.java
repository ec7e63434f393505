package com.brarilin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in server paths for the Translator part of the app; its data is under "translator" in the
 * data file: "translators" (each with the language pairs "src-tar" it covers), "articleIds" (the
 * home page's articles among Found's), and the placed "orders" and "goodsOrders".
 */
final class TranslatorRoutes {

    static void register(StubServer server) {
        JsonObject translator = server.data.getAsJsonObject("translator");
        // An order matches the first translator covering the pair (SPECIFIES: only the given one).
        server.route("home/api/order/call", req -> {
            if (req.get("userId", "").isEmpty()) {
                return StubServer.fail("请先登录");
            }
            String direction = req.get("srcLang", "") + "-" + req.get("tarLang", "");
            boolean specifies = "SPECIFIES".equals(req.get("matchType", ""));
            for (JsonElement e : covering(server, translator, direction)) {
                JsonObject found = e.getAsJsonObject();
                if (specifies && !found.get("userid").getAsString().equals(req.get("translatorId", ""))) {
                    continue;
                }
                synchronized (translator) {
                    JsonArray orders = translator.getAsJsonArray("orders");
                    JsonObject order = new JsonObject();
                    for (String key : new String[]{"userId", "srcLang", "tarLang", "orderType", "matchType", "firstContent", "callSource"}) {
                        order.addProperty(key, req.get(key, ""));
                    }
                    order.addProperty("flowId", "F" + (orders.size() + 1));
                    order.addProperty("translatorId", found.get("userid").getAsString());
                    orders.add(order);
                    found.remove("langs");
                    found.addProperty("langDirection", direction);
                    found.addProperty("conversationMode", "Voice".equals(req.get("orderType", "")) ? "VOICE" : "IM");
                    found.addProperty("flowId", order.get("flowId").getAsString());
                    return StubServer.ok(found);
                }
            }
            return StubServer.fail("暂无该语言的在线译员");
        });
        // The first text the user typed in the order's flow, as the IM stand-in stored it ("" if none yet).
        server.route("home/api/order/firstContent", req -> {
            synchronized (translator) {
                for (JsonElement e : translator.getAsJsonArray("orders")) {
                    if (e.getAsJsonObject().get("flowId").getAsString().equals(req.get("flowId", ""))) {
                        JsonObject content = new JsonObject();
                        content.addProperty("content", "");
                        for (JsonElement m : OrderRoutes.messages(server.data.getAsJsonObject("order"), req.get("flowId", ""))) {
                            JsonObject message = m.getAsJsonObject();
                            if (message.get("type").getAsString().equals("TEXT")
                                    && message.get("from").getAsString().equals(e.getAsJsonObject().get("userId").getAsString())) {
                                content.add("content", message.get("content"));
                                break;
                            }
                        }
                        return StubServer.ok(content);
                    }
                }
            }
            return StubServer.fail("订单不存在");
        });
        server.route("home/api/translator/recommend", req -> {
            JsonObject data = new JsonObject();
            data.add("list", covering(server, translator, req.get("srcLang", "") + "-" + req.get("tarLang", "")));
            return StubServer.ok(data);
        });
        server.route("home/api/goods/orderId", req -> {
            if (req.get("productId", "").isEmpty() || req.get("userId", "").isEmpty()) {
                return StubServer.fail("商品或用户为空");
            }
            synchronized (translator) {
                JsonArray goodsOrders = translator.getAsJsonArray("goodsOrders");
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "G" + (goodsOrders.size() + 1));
                order.addProperty("productId", req.get("productId", ""));
                order.addProperty("userId", req.get("userId", ""));
                goodsOrders.add(order);
                return StubServer.ok(new JsonPrimitive(order.get("orderId").getAsString()));
            }
        });
        // Found's articles that the home page shows, each picture as a list.
        server.route("home/api/main/article", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : CoreRoutes.hosted(server, server.data.getAsJsonObject("found").get("articles")).getAsJsonArray()) {
                JsonObject article = e.getAsJsonObject();
                if (translator.getAsJsonArray("articleIds").contains(article.get("id"))) {
                    JsonArray imgs = new JsonArray();
                    imgs.add(server.baseUrl() + article.remove("img_path").getAsString());
                    article.add("imgs", imgs);
                    list.add(article);
                }
            }
            return StubServer.ok(list);
        });
    }

    /** Copies of the translators covering the pair "src-tar", images on this server. */
    private static JsonArray covering(StubServer server, JsonObject translator, String direction) {
        JsonArray list = new JsonArray();
        for (JsonElement e : CoreRoutes.hosted(server, translator.get("translators")).getAsJsonArray()) {
            if (e.getAsJsonObject().getAsJsonArray("langs").contains(new JsonPrimitive(direction))) {
                list.add(e);
            }
        }
        return list;
    }
}
