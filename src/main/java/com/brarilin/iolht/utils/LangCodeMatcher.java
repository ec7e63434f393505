package com.brarilin.iolht.utils;

import java.util.HashMap;

/**
 * Maps the app's language ids (as TeApplication holds them) to the codes speech recognition and
 * machine translation use.
 */
public class LangCodeMatcher {
    private static final HashMap<String, String> LAN_TO_CODE = new HashMap<>();

    static {
        LAN_TO_CODE.put("1", "zh-CN");
        LAN_TO_CODE.put("2", "en-US");
        LAN_TO_CODE.put("3", "ja-JP");
        LAN_TO_CODE.put("4", "fr-FR");
        LAN_TO_CODE.put("5", "de-DE");
        LAN_TO_CODE.put("6", "ru-RU");
        LAN_TO_CODE.put("7", "ko-KR");
        LAN_TO_CODE.put("10", "it-IT");
        LAN_TO_CODE.put("11", "es-ES");
        LAN_TO_CODE.put("12", "pt-PT");
        LAN_TO_CODE.put("13", "ar-EG");
        LAN_TO_CODE.put("20", "th-TH");
    }

    public static String getLangCode(String lanId) {
        return LAN_TO_CODE.get(lanId);
    }
}
