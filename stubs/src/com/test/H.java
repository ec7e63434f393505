// Stand-in for ButterKnife's ViewBinder interface under the short name H.
package com.test;

import butterknife.Unbinder;

public interface H<T> {
    Unbinder bind(G finder, T target, Object source);
}
