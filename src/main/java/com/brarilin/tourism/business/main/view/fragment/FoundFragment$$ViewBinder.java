/*
 * Binds the fragment's banner, scenery list, information list and scroll view to its fields, and
 * sends clicks on the "more" text view to the fragment's onClick. bind creates an InnerUnbinder
 * whose constructor does every lookup at once. Its unbind reverses that work: it nulls the four
 * view fields, removes the listener, then drops the target so a second call fails.
 */
package com.brarilin.tourism.business.main.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.brarilin.framework.widget.xrecyclerview.XRecyclerView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.common.widget.banner2.BannerView;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class FoundFragment$$ViewBinder<T extends FoundFragment> implements Binder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // A new unbinder is made for each bind call, so each binding is undone through its own
        // unbind.
        return new FoundFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * Binds the fragment's views and click listener, and clears them in {@link Unbinder#unbind()}.
     */
    protected static class InnerUnbinder<T extends FoundFragment> implements Unbinder {
        public T target;

        public View tvMainFoundSceneryMore;

        public InnerUnbinder(T target, final Finder finder, Object source) {
            this.target = target;

            target.banner_view = finder.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerView.class);
            target.mMainFoundSceneryRclv = finder.findRequiredViewAsType(source, R.id.rv_main_found_scenery, "field 'mMainFoundSceneryRclv'", RecyclerView.class);
            target.mMainFoundInformationXrlv = finder.findRequiredViewAsType(source, R.id.xrlv_main_found_information, "field 'mMainFoundInformationXrlv'", XRecyclerView.class);
            target.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
            // Only this view is kept on the unbinder, because unbind must later remove its
            // listener. The other views are stored only on the target.
            tvMainFoundSceneryMore = finder.findRequiredView(source, R.id.tv_main_found_scenery_more, "method 'onClick'");
            tvMainFoundSceneryMore.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            // target is nulled as the last step of unbind, so calling unbind twice reaches this
            // check and throws.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            target.banner_view = null;
            target.mMainFoundSceneryRclv = null;
            target.mMainFoundInformationXrlv = null;
            target.mNestedScrollView = null;

            tvMainFoundSceneryMore.setOnClickListener(null);
            tvMainFoundSceneryMore = null;

            this.target = null;
        }
    }
}
