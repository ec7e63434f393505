// Stand-in for ButterKnife's ViewBinder interface; its binders take a Finder or a ViewFinder.
package com.test;

import butterknife.Unbinder;

/**
 * A binder overrides one of the two methods. ButterKnife calls the Finder one, which hands on to
 * the ViewFinder one when that is the one overridden.
 */
public interface ViewBinder<T> {
    default Unbinder bind(Finder finder, T target, Object source) {
        return bind((ViewFinder) finder, target, source);
    }

    default Unbinder bind(ViewFinder finder, T target, Object source) {
        throw new AbstractMethodError(getClass().getName() + " overrides no bind method");
    }
}
