package com.brarilin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server paths for the Package part of the app; its data is under "packages" in the data file.
 * "owned" holds the packages users bought (userId, packageId, type Drivers or Insurance, title,
 * status UNUSED, USED or DONE, buyTime, and for insurance its period). Buying is billing, which the
 * stand-in does not do: the data file holds none, so only a test adds one.
 */
final class PackageRoutes {

    /** The driving licence form's fields, stored on the package as sent. */
    private static final String[] FORM = {"name", "namePinyin", "phone", "mode", "mail", "addrName", "addrPhone", "addrCode", "addrDes", "images"};

    static void register(StubServer server) {
        JsonObject packages = server.data.getAsJsonObject("packages");
        server.route("home/api/package/driving", req -> StubServer.page(req, owned(packages, req, "Drivers")));
        server.route("home/api/package/insurance", req -> StubServer.page(req, owned(packages, req, "Insurance")));
        // The form of an unused driving package: stored on it, and the package is then in use.
        server.route("home/api/package/driving/submit", req -> {
            synchronized (packages) {
                JsonArray mine = owned(packages, req, "Drivers");
                if (req.get("packageId", "").isEmpty() || mine.size() == 0
                        || !mine.get(0).getAsJsonObject().get("status").getAsString().equals("UNUSED")) {
                    return StubServer.fail("该套餐不可办理");
                }
                JsonObject owned = mine.get(0).getAsJsonObject();
                for (String key : FORM) {
                    owned.addProperty(key, req.get(key, ""));
                }
                owned.addProperty("status", "USED");
                return StubServer.ok(owned);
            }
        });
    }

    /** The user's packages of one type in the order bought (live objects); packageId, when sent, picks one. */
    private static JsonArray owned(JsonObject packages, StubServer.Request req, String type) {
        JsonArray out = new JsonArray();
        String packageId = req.get("packageId", "");
        synchronized (packages) {
            for (JsonElement e : packages.getAsJsonArray("owned")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("userId").getAsString().equals(req.get("userId", "")) && p.get("type").getAsString().equals(type)
                        && (packageId.isEmpty() || p.get("packageId").getAsString().equals(packageId))) {
                    out.add(p);
                }
            }
        }
        return out;
    }
}
