// Stand-in for ButterKnife's finder under the short name the H binders use.
package com.test;

import android.view.View;

/**
 * The finder handed to H binders: a(source, id, who) finds a view, with a class it also checks
 * the view's type.
 */
public class G extends ViewFinder {

    public View a(Object source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    public <T> T a(Object source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }
}
