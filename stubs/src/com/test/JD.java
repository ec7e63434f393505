// Stand-in for SwipyRefreshLayout's direction: a pull from the top, from the bottom, or both.
package com.test;

public enum JD {
    TOP, BOTTOM, BOTH
}
