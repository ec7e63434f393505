/*
 * Binds four views of an InsuranceFragment layout into its public fields, and sends clicks on the
 * list view, the refresh view and tv_go to the fragment's onViewClicked. bind hands all of the
 * work to an InnerUnbinder, whose constructor looks up each view from source. The unbinder keeps
 * the fragment and the three clicked views; unbind nulls the fragment's fields, removes those
 * listeners and then clears target. A second unbind on the same instance throws.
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
 * Keeps no state of its own; each bind call returns its own unbinder.
 */
public class InsuranceFragment$$ViewBinder<T extends InsuranceFragment> implements Binder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends InsuranceFragment> implements Unbinder {
        /**
         * Set to null by unbind, and that null is what the check in unbind tests for.
         */
        public T target;

        /**
         * These three fields keep the list view, the refresh view and tv_go, so unbind can still
         * reach them after the fragment's fields are cleared.
         */
        public View view2131231245;
        public View view2131231246;
        public View view2131231748;

        /**
         * target is final because the click listeners below capture it.
         */
        public InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.insurance_rlv, "field 'mSlideRecyclerListView' and method 'onViewClicked'");
            finder.findRequiredView(view, R.id.insurance_rlv, "field 'mSlideRecyclerListView'");
            target.mSlideRecyclerListView = (SlideRecyclerListView) view;
            view2131231245 = view;
            // Clicks on the list view as a whole reach onViewClicked, which ignores any id but
            // tv_go.
            view.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.insurance_srv, "field 'mSwipeRefreshView' and method 'onViewClicked'");
            finder.findRequiredView(view, R.id.insurance_srv, "field 'mSwipeRefreshView'");
            target.mSwipeRefreshView = (SwipeRefreshView) view;
            view2131231246 = view;
            view.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The blank layout gets no listener and no stored view here, so unbind only nulls its
            // field.
            target.mBlankLayout = finder.findRequiredViewAsType(source, R.id.blankLayout, "field 'mBlankLayout'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onViewClicked'");
            finder.findRequiredView(view, R.id.tv_go, "field 'mTvGo'");
            target.mTvGo = (TextView) view;
            // tv_go is the one bound view whose click leads to a screen change in the fragment.
            view2131231748 = view;
            view.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A repeated unbind stops here, before touching any view.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mSlideRecyclerListView = null;
            target.mSwipeRefreshView = null;
            target.mBlankLayout = null;
            target.mTvGo = null;

            // The kept references are used here because the fragment's fields were nulled just
            // above.
            view2131231245.setOnClickListener(null);
            view2131231245 = null;
            view2131231246.setOnClickListener(null);
            view2131231246 = null;
            view2131231748.setOnClickListener(null);
            view2131231748 = null;

            // Cleared last, so a later unbind fails the null check.
            this.target = null;
        }
    }
}
