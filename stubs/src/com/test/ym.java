// Stand-in for Gson's JsonArray under the name ym; wraps a com.google.gson.JsonArray.
package com.test;

import com.google.gson.JsonArray;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A JSON array held in a bean field: Gson reads the field from a JSON array and writes it back
 * as one (a JSON null stays a null field).
 */
@JsonAdapter(ym.Adapter.class)
public class ym {
    public final JsonArray array;

    public ym(JsonArray array) {
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    public static class Adapter extends TypeAdapter<ym> {
        @Override
        public void write(JsonWriter out, ym value) throws IOException {
            TypeAdapters.JSON_ELEMENT.write(out, value.array);
        }

        @Override
        public ym read(JsonReader in) throws IOException {
            return new ym(TypeAdapters.JSON_ELEMENT.read(in).getAsJsonArray());
        }
    }
}
