// Stand-in for ButterKnife's generated click listener under the name OnClickHandler.
package com.test;

public abstract class OnClickHandler extends ClickAction {
}
