// Stand-in for Gson under the name JsonHelper; hands on to com.google.gson.Gson.
package com.test;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonHelper {
    protected final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
