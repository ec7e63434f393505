package com.brarilin.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Stand-in server paths for the Core part of the app (server config, user statistics); its data
 * is under "core" in the data file: "users", "config" and "coinPerMinute".
 */
public final class CoreRoutes {

    static void register(StubServer server) {
        JsonObject core = server.data.getAsJsonObject("core");
        // The ads and share rewards go to the app as JSON text, the way it parses them.
        server.route("home/api/config", req -> {
            JsonObject config = new JsonObject();
            for (Map.Entry<String, JsonElement> e : hosted(server, core.get("config")).getAsJsonObject().entrySet()) {
                config.add(e.getKey(), e.getValue().isJsonObject() ? new JsonPrimitive(e.getValue().toString()) : e.getValue());
            }
            return StubServer.ok(config);
        });
        // Statistics computed from the stored user: minutes from coins, coupons counted, ordered after a call.
        server.route("home/api/statistics", req -> {
            JsonObject user = findUser(server, "userId", req.get("userId", ""));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            int coin = user.get("coin").getAsInt();
            int callTimes = user.get("callTimes").getAsInt();
            JsonObject statics = new JsonObject();
            statics.addProperty("coin", coin);
            statics.addProperty("coinTip", coin > 0 ? "巴币余额" : "巴币已用完");
            statics.addProperty("time", coin / core.get("coinPerMinute").getAsInt());
            statics.addProperty("couponCount", user.getAsJsonArray("coupons").size());
            statics.addProperty("callTimes", callTimes);
            statics.addProperty("ordered", callTimes > 0);
            statics.addProperty("purchased", user.get("purchased").getAsBoolean());
            return StubServer.ok(statics);
        });
    }

    /** The stored user (live, so routes may change it) whose field key equals value, or null. */
    public static JsonObject findUser(StubServer server, String key, String value) {
        for (JsonElement e : server.data.getAsJsonObject("core").getAsJsonArray("users")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of stored data as the app gets it: "{host}" becomes this server's base URL. */
    public static JsonElement hosted(StubServer server, JsonElement stored) {
        return JsonParser.parseString(stored.toString().replace("{host}", server.baseUrl()));
    }
}
