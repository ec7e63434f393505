package com.brarilin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server paths for the Order part of the app; its data is under "order" in the data file.
 * The IM stand-in's messages (per order flow, pictures kept in memory and served back), ending an
 * order, collecting a translator and share success.
 */
final class OrderRoutes {

    static void register(StubServer server) {
        JsonObject order = server.data.getAsJsonObject("order");
        List<byte[]> images = new ArrayList<>();
        server.route("im/send", req -> {
            String flowId = req.get("flow_id", "");
            String type = req.get("type", "");
            if (flowId.isEmpty() || req.get("from", "").isEmpty() || !type.matches("TEXT|IMAGE")) {
                return StubServer.fail("bad message");
            }
            JsonObject message = new JsonObject();
            message.addProperty("flow_id", flowId);
            message.addProperty("from", req.get("from", ""));
            message.addProperty("to", req.get("to", ""));
            message.addProperty("type", type);
            if (type.equals("IMAGE")) {
                synchronized (images) {
                    images.add(req.body);
                    message.addProperty("content", server.baseUrl() + "im/image?id=" + (images.size() - 1));
                }
            } else if (req.get("content", "").isEmpty()) {
                return StubServer.fail("empty message");
            } else {
                message.addProperty("content", req.get("content", ""));
            }
            message.addProperty("time", System.currentTimeMillis());
            synchronized (order) {
                order.getAsJsonArray("messages").add(message);
            }
            return StubServer.ok(messages(order, flowId));
        });
        server.route("im/list", req -> StubServer.ok(messages(order, req.get("flow_id", ""))));
        server.route("im/image", req -> {
            synchronized (images) {
                int id = req.getInt("id", -1);
                return id >= 0 && id < images.size() ? images.get(id) : null;
            }
        });
        // Ends one of the user's placed orders (the Translator part's "orders"); each ended order
        // gives the user one more red packet.
        server.route("home/api/order/end", req -> {
            String flowId = req.get("flow_id", "");
            String userId = req.get("userId", "");
            JsonObject translator = server.data.getAsJsonObject("translator");
            synchronized (translator) {
                JsonObject found = null;
                int packets = 0;
                for (JsonElement e : translator.getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("flowId").getAsString().equals(flowId) && o.get("userId").getAsString().equals(userId)) {
                        found = o;
                    } else if (o.get("userId").getAsString().equals(userId) && o.has("duration")) {
                        packets++;
                    }
                }
                if (found == null) {
                    return StubServer.fail("订单不存在");
                }
                if (found.has("duration")) {
                    return StubServer.fail("订单已结束");
                }
                found.addProperty("duration", req.getInt("duration", 0));
                JsonObject packet = order.getAsJsonObject("red_packet").deepCopy();
                packet.addProperty("num", packets + 1);
                return StubServer.ok(packet);
            }
        });
        server.route("home/api/translator/collect", req -> {
            String userId = req.get("userId", "");
            String translatorId = req.get("translator_id", "");
            boolean known = false;
            for (JsonElement e : server.data.getAsJsonObject("translator").getAsJsonArray("translators")) {
                known |= e.getAsJsonObject().get("userid").getAsString().equals(translatorId);
            }
            if (userId.isEmpty() || !known) {
                return StubServer.fail("译员不存在");
            }
            synchronized (order) {
                JsonArray collected = order.getAsJsonArray("collected");
                for (JsonElement e : collected) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("user_id").getAsString().equals(userId) && o.get("translator_id").getAsString().equals(translatorId)) {
                        return StubServer.ok(o);
                    }
                }
                JsonObject collect = new JsonObject();
                collect.addProperty("user_id", userId);
                collect.addProperty("translator_id", translatorId);
                collected.add(collect);
                return StubServer.ok(collect);
            }
        });
        server.route("home/api/share/success", req -> {
            String userId = req.get("userId", "");
            if (userId.isEmpty()) {
                return StubServer.fail("请先登录");
            }
            synchronized (order) {
                order.getAsJsonArray("shares").add(userId);
                int count = 0;
                for (JsonElement e : order.getAsJsonArray("shares")) {
                    count += e.getAsString().equals(userId) ? 1 : 0;
                }
                return StubServer.ok(new JsonPrimitive(count));
            }
        });
    }

    /** The messages of one order flow, oldest first. */
    static JsonArray messages(JsonObject order, String flowId) {
        JsonArray out = new JsonArray();
        synchronized (order) {
            for (JsonElement e : order.getAsJsonArray("messages")) {
                if (e.getAsJsonObject().get("flow_id").getAsString().equals(flowId)) {
                    out.add(e);
                }
            }
        }
        return out;
    }
}
