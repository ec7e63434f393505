// Stand-in for ButterKnife's generated click listener under the name C.
package com.test;

public abstract class C extends ClickAction {
}
