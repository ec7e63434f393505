// Stand-in for SmartRefreshLayout's OnRefreshListener (obfuscated name).
package com.test;

public interface vF {
    void onRefresh(TE refreshlayout);
}
