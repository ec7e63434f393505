// Stand-in for the ButterKnife runtime: runs the generated X$$ViewBinder of a target.
package butterknife;

import android.app.Activity;
import android.view.View;

import com.test.Binder;
import com.test.Finder;
import com.test.ViewBinder;

/**
 * Binds a target's views through the class named after the target with "$$ViewBinder" added,
 * looking at the target's class first and then at its superclasses.
 */
public final class ButterKnife {

    private ButterKnife() {
    }

    /**
     * Binds an activity to the views of its content view.
     */
    public static Unbinder bind(Activity target) {
        return bindViews(target, target);
    }

    /**
     * Binds a fragment (or any holder) to the views under source, the view it inflated.
     */
    public static Unbinder bind(Object target, View source) {
        return bindViews(target, source);
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bindViews(Object target, Object source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Object binder;
            try {
                binder = Class.forName(cls.getName() + "$$ViewBinder", true, cls.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create binder for " + cls.getName(), e);
            }
            if (binder instanceof Binder) {
                return ((Binder<Object>) binder).bind(new Finder(), target, source);
            }
            return ((ViewBinder<Object>) binder).bind(new Finder(), target, source);
        }
        // A class without bindings has nothing to undo.
        return () -> {
        };
    }
}
