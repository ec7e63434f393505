/*
 * Binds the parent scenery screen's title views, list and empty-state layout into the activity's
 * public fields, and sends clicks on the left title icon to onViewClicked. bind builds an
 * InnerUnbinder that does the lookups in its constructor. That unbinder keeps the target and the
 * clickable view. This lets unbind null the fields, detach the listener and reject a second call.
 */
package com.brarilin.tourism.business.scenery.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.RippleView;
import com.brarilin.framework.widget.xrecyclerview.XRecyclerView;
import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class ParentSceneryListActivity$$ViewBinder<T extends ParentSceneryListActivity> implements Binder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ParentSceneryListActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ParentSceneryListActivity> implements Unbinder {
        public T target;
        /**
         * Kept only so unbind can remove the click listener. The activity has no field for this
         * icon.
         */
        public View view2131230884;

        public InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field \'mCommonTitleRvLeft\'", RippleView.class);
            target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field \'mCommonTitleTvTitle\'", TextView.class);
            target.mSceneryXcrlv = finder.findRequiredViewAsType(source, R.id.xcrlv_scenery, "field \'mSceneryXcrlv\'", XRecyclerView.class);
            target.mCommonEmpty = finder.findRequiredViewAsType(source, R.id.layout_common_empty, "field \'mCommonEmpty\'", LinearLayout.class);
            // The left icon is looked up for its click alone. onViewClicked identifies it by view
            // id.
            View view2131230884 = finder.findRequiredView(source, R.id.common_title_iv_left, "method \'onViewClicked\'");
            this.view2131230884 = view2131230884;
            view2131230884.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        }

        @Override
        public void unbind() {
            ParentSceneryListActivity target = this.target;
            // target is set to null at the end of a successful unbind, so reaching here means
            // unbind already ran.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mCommonTitleRvLeft = null;
                target.mCommonTitleTvTitle = null;
                target.mSceneryXcrlv = null;
                target.mCommonEmpty = null;
                // The listener is removed while the view is still referenced, and only then is the
                // reference dropped.
                this.view2131230884.setOnClickListener(null);
                this.view2131230884 = null;
                this.target = null;
            }
        }
    }
}
