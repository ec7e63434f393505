// Stand-in for Gson under the name vm; a(...) is fromJson.
package com.test;

import java.lang.reflect.Type;

public class vm extends JsonHelper {

    public <T> T a(ym json, Type typeOfT) {
        return gson.fromJson(json.array, typeOfT);
    }

    public <T> T a(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }
}
