// Stand-in for ButterKnife's view finder (Utils): looks views up in an activity or a view.
package com.test;

import android.app.Activity;
import android.view.View;

/**
 * Finds the views a binder asks for. The source is the bound activity or, for a fragment, the
 * view it inflated; a view also finds itself by its own id.
 */
public class ViewFinder {

    public View findRequiredView(Object source, int id, String who) {
        View view = source instanceof Activity ? ((Activity) source).findViewById(id) : ((View) source).findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public <T> T findRequiredView(Object source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " is a "
                    + view.getClass().getName() + ", not a " + cls.getName() + ".");
        }
        return cls.cast(view);
    }

    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
        return (T) view;
    }

    public View checkRequiredView(View view, int id, String who) {
        return findRequiredView(view, id, who);
    }

    public View find(Object source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    public <T> T find(Object source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }
}
