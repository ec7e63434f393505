// Stand-in for ButterKnife's ViewBinder interface under the name Binder.
package com.test;

import butterknife.Unbinder;

public interface Binder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
