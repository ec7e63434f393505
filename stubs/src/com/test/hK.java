// Stand-in for RxJava's Disposable under the name hK.
package com.test;

import io.reactivex.disposables.Disposable;

public interface hK extends Disposable {
}
