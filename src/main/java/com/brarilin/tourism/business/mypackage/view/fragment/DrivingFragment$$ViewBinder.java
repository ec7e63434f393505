/*
 * Binds four views of a DrivingFragment layout into the fragment's public fields and sends clicks
 * on three of them to the fragment's onViewClicked. bind does no work itself: it builds an
 * InnerUnbinder, and that constructor does every lookup against the given source. The unbinder
 * keeps the fragment and the three clicked views, so that unbind can later null the fragment's
 * fields, remove the click listeners and clear itself. Each unbinder can be unbound only once,
 * because a second unbind call throws.
 */
package com.brarilin.tourism.business.mypackage.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.SlideRecyclerListView;
import com.brarilin.framework.widget.SwipeRefreshView;
import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

/**
 * Keeps no state of its own, so one instance can serve any number of fragments; each bind call
 * returns a fresh unbinder.
 */
public class DrivingFragment$$ViewBinder<T extends DrivingFragment> implements Binder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DrivingFragment> implements Unbinder {
        /**
         * Assigned in the constructor and set to null by unbind; a null value here is what marks
         * the bindings as cleared.
         */
        public T target;

        /**
         * These three fields keep the list view, the refresh view and the blank layout, so unbind
         * can remove their listeners after the fragment's own fields are nulled.
         */
        public View view2131230947;
        public View view2131230948;
        public View view2131230833;

        /**
         * target is final so the anonymous click listeners below can capture it; every view is
         * looked up from source.
         */
        public InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.driving_rlv, "field 'mSlideRecyclerListView' and method 'onViewClicked'");
            finder.findRequiredView(view, R.id.driving_rlv, "field 'mSlideRecyclerListView'");
            target.mSlideRecyclerListView = (SlideRecyclerListView) view;
            view2131230947 = view;
            // A click on the list view as a whole goes to onViewClicked with that view, and the
            // fragment switches on its id.
            view.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.driving_srv, "field 'mSwipeRefreshView' and method 'onViewClicked'");
            finder.findRequiredView(view, R.id.driving_srv, "field 'mSwipeRefreshView'");
            target.mSwipeRefreshView = (SwipeRefreshView) view;
            view2131230948 = view;
            view.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.blankLayout, "field 'mBlankLayout' and method 'onViewClicked'");
            finder.findRequiredView(view, R.id.blankLayout, "field 'mBlankLayout'");
            target.mBlankLayout = (LinearLayout) view;
            view2131230833 = view;
            view.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // mTvGo gets neither a listener nor a stored view, so unbind only has to null its
            // field.
            target.mTvGo = finder.findRequiredViewAsType(source, R.id.tv_go, "field 'mTvGo'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A repeated unbind finds target already null and stops here, before touching any
            // view.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mSlideRecyclerListView = null;
            target.mSwipeRefreshView = null;
            target.mBlankLayout = null;
            target.mTvGo = null;

            // The stored references are used here because the fragment's fields were nulled just
            // above.
            view2131230947.setOnClickListener(null);
            view2131230947 = null;
            view2131230948.setOnClickListener(null);
            view2131230948 = null;
            view2131230833.setOnClickListener(null);
            view2131230833 = null;

            // target is cleared last, which is what makes a second call fail the check above.
            this.target = null;
        }
    }
}
