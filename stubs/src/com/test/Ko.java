// Stand-in for Gson's TypeToken under the name Ko: new Ko<X>() {}.getType() gives X.
package com.test;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures its type argument from the anonymous subclass that names it.
 */
public class Ko<T> {
    private final Type type;

    protected Ko() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
