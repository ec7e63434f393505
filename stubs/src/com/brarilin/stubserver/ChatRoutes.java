package com.brarilin.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server paths for the Chat part of the app; its data is under "chat" in the data file.
 * Machine translation: word by word from the glossary (each entry one word in several language
 * codes), the longest known word first; unknown words stay as they are.
 */
final class ChatRoutes {

    static void register(StubServer server) {
        server.route("home/api/translate", req -> StubServer.ok(new JsonPrimitive(translate(server,
                req.get("text", ""), req.get("from", ""), req.get("to", "")))));
    }

    static String translate(StubServer server, String text, String from, String to) {
        if (from.equals(to)) {
            return text;
        }
        boolean spaced = !to.startsWith("zh") && !to.startsWith("ja") && !to.startsWith("th");
        // Tokens: known words already translated, and single unknown characters as they are.
        List<String> tokens = new ArrayList<>();
        List<Boolean> known = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            String best = null;
            int bestLength = 0;
            for (JsonElement entry : server.data.getAsJsonObject("chat").getAsJsonArray("glossary")) {
                JsonObject words = entry.getAsJsonObject();
                if (!words.has(from) || !words.has(to)) {
                    continue;
                }
                String word = words.get(from).getAsString();
                int end = i + word.length();
                if (word.length() > bestLength && text.regionMatches(true, i, word, 0, word.length())
                        && !(i > 0 && isWordChar(text.charAt(i - 1)) && isWordChar(word.charAt(0)))
                        && !(end < text.length() && isWordChar(text.charAt(end)) && isWordChar(word.charAt(word.length() - 1)))) {
                    best = words.get(to).getAsString();
                    bestLength = word.length();
                }
            }
            tokens.add(best != null ? best : text.substring(i, i + 1));
            known.add(best != null);
            i += best != null ? bestLength : 1;
        }
        StringBuilder out = new StringBuilder();
        for (int t = 0; t < tokens.size(); t++) {
            String token = tokens.get(t);
            boolean between = t > 0 && known.get(t - 1) && t + 1 < tokens.size() && known.get(t + 1);
            if (!spaced && between && token.trim().isEmpty()) {
                continue;
            }
            if (spaced && t > 0 && (known.get(t) || known.get(t - 1)) && out.length() > 0
                    && isWordChar(out.charAt(out.length() - 1)) && isWordChar(token.charAt(0))) {
                out.append(' ');
            }
            out.append(token);
        }
        return out.toString();
    }

    /** A letter or digit of a script written with spaces between words. */
    private static boolean isWordChar(char c) {
        if (!Character.isLetterOrDigit(c)) {
            return false;
        }
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        return script != Character.UnicodeScript.HAN && script != Character.UnicodeScript.HIRAGANA
                && script != Character.UnicodeScript.KATAKANA && script != Character.UnicodeScript.THAI;
    }
}
