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
        // Statistics computed from the stored user: minutes from coins, coupons counted, calls from the
        // user's ended orders, purchased once the user owns a package.
        server.route("home/api/statistics", req -> {
            JsonObject user = findUser(server, "userId", req.get("userId", ""));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            int coin = user.get("coin").getAsInt();
            int callTimes = user.get("callTimes").getAsInt() + userEntries(server, "translator", "orders", user, "duration");
            boolean purchased = user.get("purchased").getAsBoolean() || userEntries(server, "packages", "owned", user, "packageId") > 0;
            JsonObject statics = new JsonObject();
            statics.addProperty("coin", coin);
            statics.addProperty("coinTip", coin > 0 ? "巴币余额" : "巴币已用完");
            statics.addProperty("time", coin / core.get("coinPerMinute").getAsInt());
            statics.addProperty("couponCount", user.getAsJsonArray("coupons").size());
            statics.addProperty("callTimes", callTimes);
            statics.addProperty("ordered", callTimes > 0);
            statics.addProperty("purchased", purchased);
            return StubServer.ok(statics);
        });
    }

    /** How many of the stored part's list entries belong to the user and hold the field. */
    private static int userEntries(StubServer server, String part, String list, JsonObject user, String field) {
        JsonObject stored = server.data.getAsJsonObject(part);
        int count = 0;
        synchronized (stored) {
            for (JsonElement e : stored.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                count += o.get("userId").getAsString().equals(user.get("userId").getAsString()) && o.has(field) ? 1 : 0;
            }
        }
        return count;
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
