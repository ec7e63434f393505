// Stand-in for the top banner library's animations: how a banner comes in.
package com.test;

public enum Animation {
    slideIn
}
