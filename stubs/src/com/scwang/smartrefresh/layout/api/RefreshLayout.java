// Stand-in for SmartRefreshLayout's RefreshLayout interface: the layout a refresh listener hears from.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
