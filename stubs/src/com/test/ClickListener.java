// Stand-in for ButterKnife's generated click listener under the name ClickListener.
package com.test;

public abstract class ClickListener extends ClickAction {
}
