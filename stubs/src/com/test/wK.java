// Stand-in for RxJava's Consumer under the name wK.
package com.test;

import io.reactivex.functions.Consumer;

public interface wK<T> extends Consumer<T> {
}
