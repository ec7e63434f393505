// Stand-in for ButterKnife's finder under the name the Binder and ViewBinder binders use.
package com.test;

/**
 * The finder handed to Binder and ViewBinder binders.
 */
public class Finder extends ViewFinder {
}
