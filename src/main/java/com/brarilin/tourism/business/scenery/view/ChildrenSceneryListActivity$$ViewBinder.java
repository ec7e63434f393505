/*
 * Binds the child scenery screen's title views and list into the activity's public fields, and
 * sends clicks on both title icons to the activity's onViewClicked. bind only creates an
 * InnerUnbinder, whose constructor does every lookup against the given source. That unbinder keeps
 * the target and the two clickable views. This lets unbind null the fields, detach the listeners
 * and refuse a second call.
 */
package com.brarilin.tourism.business.scenery.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.RippleView;
import com.brarilin.framework.widget.xrecyclerview.XRecyclerView;
import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class ChildrenSceneryListActivity$$ViewBinder<T extends ChildrenSceneryListActivity> implements Binder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ChildrenSceneryListActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ChildrenSceneryListActivity> implements Unbinder {
        public T target;
        /**
         * Both clickable views are kept here only so unbind can remove their click listeners. The
         * activity holds no field for the left icon.
         */
        public View view2131230885;
        public View view2131230884;

        public InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field \'mCommonTitleRvLeft\'", RippleView.class);
            target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field \'mCommonTitleTvTitle\'", TextView.class);
            target.mCommonTitleRvRight = finder.findRequiredViewAsType(source, R.id.common_title_rv_right, "field \'mCommonTitleRvRight\'", RippleView.class);
            // The right icon is looked up once as a plain View because it is both a field target
            // and a click source. The description text names both uses.
            View view2131230885 = finder.findRequiredView(source, R.id.common_title_iv_right, "field \'mCommonTitleIvRight\' and method \'onViewClicked\'");
            finder.findRequiredView(view2131230885, R.id.common_title_iv_right, "field \'mCommonTitleIvRight\'");
            target.mCommonTitleIvRight = (ImageView) view2131230885;
            this.view2131230885 = view2131230885;
            view2131230885.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            target.mSceneryXcrlv = finder.findRequiredViewAsType(source, R.id.xcrlv_scenery, "field \'mSceneryXcrlv\'", XRecyclerView.class);
            // The left icon is bound only for clicks. onViewClicked tells it apart from the right
            // icon by view id, so both listeners can share that one method.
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
            ChildrenSceneryListActivity target = this.target;
            // The constructor always stores a target, and a successful unbind sets it to null at
            // the end, so a second unbind arrives here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mCommonTitleRvLeft = null;
                target.mCommonTitleTvTitle = null;
                target.mCommonTitleRvRight = null;
                target.mCommonTitleIvRight = null;
                target.mSceneryXcrlv = null;
                // Listeners are removed before the view references are dropped, because once the
                // fields are null these views can no longer be reached.
                this.view2131230885.setOnClickListener(null);
                this.view2131230885 = null;
                this.view2131230884.setOnClickListener(null);
                this.view2131230884 = null;
                this.target = null;
            }
        }
    }
}
