package com.brarilin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in server paths for the Mine part of the app; its data is under "mine" in the data file
 * ("packages"), and what the app sends is kept there too. Sign-in is a plain stand-in: no SMS can
 * be sent, so each code (sign-in, phone binding, picture code) is written to the log and kept under
 * "loginCodes", "phoneCodes" and "picCodes". Users are core's ("core.users"); uploaded pictures are
 * kept in memory and served back by key.
 */
final class MineRoutes {

    private static final String PHONE = "^1[3-9]\\d{9}$";
    /** From this many code requests for one phone on, a picture code is asked for. */
    private static final int PIC_CODE_AFTER = 3;
    /** Digits 0-9 as 3x5 pixel glyphs, row by row from the top, high bit first. */
    private static final int[] GLYPHS = {31599, 11415, 29671, 29647, 23497, 31183, 31215, 29257, 31727, 31695};

    static void register(StubServer server) {
        JsonObject mine = server.data.getAsJsonObject("mine");
        for (String key : new String[]{"loginCodes", "phoneCodes", "picCodes", "codeRequests"}) {
            mine.add(key, new JsonObject());
        }
        mine.add("feedback", new JsonArray());
        mine.add("uploadTokens", new JsonArray());
        Map<String, byte[]> images = new HashMap<>();
        Random random = new Random();

        server.route("home/api/login/code", req -> {
            String phone = req.get("phone", "");
            if (!phone.matches(PHONE)) {
                return StubServer.fail("手机号格式不正确");
            }
            synchronized (mine) {
                mine.getAsJsonObject("loginCodes").addProperty(phone, code(random, 6));
                System.out.println("stub-server sign-in code for " + phone + ": " + mine.getAsJsonObject("loginCodes").get(phone).getAsString());
            }
            return StubServer.ok(null);
        });
        // Signs in with the logged code, once; a phone not yet known becomes a new user.
        server.route("home/api/login", req -> {
            String phone = req.get("phone", "");
            synchronized (mine) {
                JsonElement code = mine.getAsJsonObject("loginCodes").get(phone);
                if (code == null || !code.getAsString().equals(req.get("code", ""))) {
                    return StubServer.fail("验证码错误");
                }
                mine.getAsJsonObject("loginCodes").remove(phone);
                JsonObject user = CoreRoutes.findUser(server, "phone", phone);
                if (user == null) {
                    JsonArray users = server.data.getAsJsonObject("core").getAsJsonArray("users");
                    int id = 1001;
                    for (JsonElement e : users) {
                        id = Math.max(id, e.getAsJsonObject().get("userId").getAsInt() + 1);
                    }
                    user = new JsonObject();
                    user.addProperty("userId", String.valueOf(id));
                    user.addProperty("phone", phone);
                    user.addProperty("nickName", "游客" + phone.substring(7));
                    user.addProperty("image", "");
                    user.addProperty("times", 1);
                    user.addProperty("coin", 0);
                    user.add("coupons", new JsonArray());
                    user.addProperty("callTimes", 0);
                    user.addProperty("purchased", false);
                    users.add(user);
                }
                JsonObject out = CoreRoutes.hosted(server, user).getAsJsonObject();
                out.remove("password");
                if (out.has("email") && out.get("email").getAsString().isEmpty()) {
                    out.remove("email");
                }
                return StubServer.ok(out);
            }
        });
        // Changes the nickname (1-20 characters) and/or the image that are sent.
        server.route("home/api/user/modify", req -> {
            JsonObject user = CoreRoutes.findUser(server, "userId", req.get("userId", ""));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            String nickName = req.params.get("nickName");
            if (nickName != null && (nickName.trim().isEmpty() || nickName.length() > 20)) {
                return StubServer.fail("名字长度须为1～20个字符");
            }
            synchronized (mine) {
                if (nickName != null) {
                    user.addProperty("nickName", nickName);
                }
                if (req.params.containsKey("image")) {
                    user.addProperty("image", req.params.get("image").replace(server.baseUrl(), "{host}"));
                }
            }
            return StubServer.ok(null);
        });
        server.route("home/api/upload/token", req -> {
            if (CoreRoutes.findUser(server, "userId", req.get("userId", "")) == null) {
                return StubServer.fail("请先登录");
            }
            JsonObject token = new JsonObject();
            token.addProperty("token", UUID.randomUUID().toString());
            token.addProperty("baseUrl", server.baseUrl() + "home/api/image?key=");
            synchronized (mine) {
                mine.getAsJsonArray("uploadTokens").add(token.get("token"));
            }
            return StubServer.ok(token);
        });
        // The storage service's upload: a multipart form with key, token and file; answers {key}.
        server.route("home/api/upload", req -> {
            Map<String, String> parts = multipart(req);
            synchronized (mine) {
                if (!mine.getAsJsonArray("uploadTokens").contains(new JsonPrimitive(parts.getOrDefault("token", ""))) || !parts.containsKey("file")) {
                    throw new IllegalArgumentException("bad token or no file");
                }
                images.put(parts.get("key"), parts.get("file").getBytes(StandardCharsets.ISO_8859_1));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("key", parts.get("key"));
            return answer;
        });
        server.route("home/api/image", req -> {
            synchronized (mine) {
                return images.get(req.get("key", ""));
            }
        });
        // A phone code; from the third request for one phone on, only with the right picture code.
        server.route("home/api/phone/code", req -> {
            String phone = req.get("phone", "");
            if (!phone.matches(PHONE)) {
                return StubServer.fail("手机号格式不正确");
            }
            if (boundElsewhere(server, phone, req.get("userId", ""))) {
                return result(1012, "该手机号已被绑定");
            }
            synchronized (mine) {
                JsonObject requests = mine.getAsJsonObject("codeRequests");
                int count = requests.has(phone) ? requests.get(phone).getAsInt() + 1 : 1;
                requests.addProperty(phone, count);
                JsonObject picCodes = mine.getAsJsonObject("picCodes");
                if (count >= PIC_CODE_AFTER && !(picCodes.has(phone) && picCodes.get(phone).getAsString().equals(req.get("picCode", "")))) {
                    picCodes.addProperty(phone, code(random, 4));
                    System.out.println("stub-server picture code for " + phone + ": " + picCodes.get(phone).getAsString());
                    JsonObject answer = result(1013, "请输入图形验证码");
                    answer.addProperty("data", server.baseUrl() + "home/api/phone/piccode?phone=" + phone);
                    return answer;
                }
                picCodes.remove(phone);
                mine.getAsJsonObject("phoneCodes").addProperty(phone, code(random, 6));
                System.out.println("stub-server phone code for " + phone + ": " + mine.getAsJsonObject("phoneCodes").get(phone).getAsString());
            }
            return StubServer.ok(null);
        });
        server.route("home/api/phone/piccode", req -> {
            JsonElement code;
            synchronized (mine) {
                code = mine.getAsJsonObject("picCodes").get(req.get("phone", ""));
            }
            return code == null ? null : picture(code.getAsString());
        });
        // Binds the phone with the code sent to it.
        server.route("home/api/phone/bind", req -> {
            JsonObject user = CoreRoutes.findUser(server, "userId", req.get("userId", ""));
            String phone = req.get("phone", "");
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (boundElsewhere(server, phone, user.get("userId").getAsString())) {
                return result(1012, "该手机号已被绑定");
            }
            synchronized (mine) {
                JsonElement code = mine.getAsJsonObject("phoneCodes").get(phone);
                if (code == null || !code.getAsString().equals(req.get("code", ""))) {
                    return result(1006, "验证码错误");
                }
                mine.getAsJsonObject("phoneCodes").remove(phone);
                user.addProperty("phone", phone);
            }
            return StubServer.ok(null);
        });
        server.route("home/api/mail/bind", req -> {
            JsonObject user = CoreRoutes.findUser(server, "userId", req.get("userId", ""));
            String email = req.get("email", "");
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (!email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
                return StubServer.fail("邮箱格式不正确");
            }
            synchronized (mine) {
                user.addProperty("email", email);
            }
            return StubServer.ok(null);
        });
        // A password already set must be given as the old one.
        server.route("home/api/password/modify", req -> {
            JsonObject user = CoreRoutes.findUser(server, "userId", req.get("userId", ""));
            String newPwd = req.get("newPwd", "");
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (newPwd.length() < 6 || newPwd.length() > 20) {
                return StubServer.fail("新密码须为6～20位");
            }
            synchronized (mine) {
                if (user.has("password") && !user.get("password").getAsString().equals(req.get("oldPwd", ""))) {
                    return StubServer.fail("原密码错误");
                }
                user.addProperty("password", newPwd);
            }
            return StubServer.ok(null);
        });
        server.route("home/api/feedback", req -> {
            String content = req.get("content", "");
            if (content.trim().length() < 5 || content.length() > 500) {
                return StubServer.fail("反馈内容须为5～500个字");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", req.get("userId", ""));
            feedback.addProperty("content", content);
            feedback.addProperty("phone", req.get("phone", ""));
            feedback.addProperty("time", System.currentTimeMillis());
            synchronized (mine) {
                mine.getAsJsonArray("feedback").add(feedback);
            }
            return StubServer.ok(null);
        });
        // The translators the user collected (order.collected), with their details.
        server.route("home/api/collection/list", req -> {
            JsonArray list = new JsonArray();
            JsonArray translators = CoreRoutes.hosted(server, server.data.getAsJsonObject("translator").get("translators")).getAsJsonArray();
            for (JsonElement e : server.data.getAsJsonObject("order").getAsJsonArray("collected")) {
                JsonObject collect = e.getAsJsonObject();
                if (collect.get("user_id").getAsString().equals(req.get("userId", ""))) {
                    for (JsonElement t : translators) {
                        if (t.getAsJsonObject().get("userid").equals(collect.get("translator_id"))) {
                            list.add(t);
                        }
                    }
                }
            }
            return StubServer.ok(list);
        });
        // The user's ended orders (the Translator part's "orders" that have a duration), newest first.
        server.route("home/api/record/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : server.data.getAsJsonObject("translator").getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(req.get("userId", "")) && e.getAsJsonObject().has("duration")) {
                    list.add(e);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(list.get(i));
            }
            return StubServer.ok(newestFirst);
        });
        // The app's web pages (package mall, coupons, service, ...) and its detail pages (mobile/#/newsDetail?id=...,
        // mobile/#/tourDetail?...): a plain page naming the page and its query.
        StubServer.Route webPage = req -> {
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
            String name = req.path.replaceFirst("/$", "");
            name = name.substring(name.lastIndexOf('/') + 1);
            page.append(html(name)).append("</title></head><body><h1>").append(html(name)).append("</h1>");
            for (Map.Entry<String, String> param : req.params.entrySet()) {
                page.append("<p>").append(html(param.getKey())).append(" = ").append(html(param.getValue())).append("</p>");
            }
            // A query after "#" (packageMall.html#/payPackage?orderId=...) stays in the browser: shown from there.
            page.append("<p id=\"hash\"></p><script>document.getElementById('hash').textContent = decodeURIComponent(location.hash);</script>");
            return page.append("</body></html>").toString();
        };
        server.route("static/iTakeeasyH5/", webPage);
        server.route("mobile/", webPage);
        server.route("home/api/package/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : mine.getAsJsonArray("packages")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(req.get("type", "Travel"))) {
                    list.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubServer.ok(data);
        });
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String code(Random random, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private static JsonObject result(int code, String msg) {
        JsonObject o = StubServer.fail(msg);
        o.addProperty("result", code);
        return o;
    }

    private static boolean boundElsewhere(StubServer server, String phone, String userId) {
        JsonObject owner = CoreRoutes.findUser(server, "phone", phone);
        return owner != null && !owner.get("userId").getAsString().equals(userId);
    }

    /** The code drawn as dark digits on a light PNG, 6 pixels to a glyph cell. */
    private static byte[] picture(String code) throws Exception {
        int cell = 6;
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * cell, 7 * cell, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int glyph = x / cell / 4;
                int col = x / cell % 4 - 1;
                int row = y / cell - 1;
                boolean on = glyph < code.length() && col >= 0 && col < 3 && row >= 0 && row < 5
                        && (GLYPHS[code.charAt(glyph) - '0'] >> (14 - row * 3 - col) & 1) == 1;
                image.setRGB(x, y, on ? 0x1A237E : 0xE8EAF6);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The fields of a multipart/form-data body, each value as ISO-8859-1 text of its bytes. */
    private static Map<String, String> multipart(StubServer.Request req) {
        Map<String, String> parts = new HashMap<>();
        String type = req.contentType == null ? "" : req.contentType;
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(req.body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            parts.put(name, part.substring(headerEnd + 4, part.length() - 2));
        }
        return parts;
    }
}
