// Stand-in for SmartRefreshLayout's RefreshLayout interface (obfuscated name): the layout a refresh listener hears from.
package com.test;

public interface TE {
}
