/*
 * Connects GuideActivity's view fields to the inflated layout and routes its clicks back to the
 * activity. bind passes the finder, target and source to InnerUnbinder. Its constructor looks up
 * each required view by id and stores it on the target. For the two clickable views it also keeps
 * its own reference, so unbind can detach their listeners later. unbind nulls the target fields,
 * removes both listeners and clears target, so calling it a second time throws.
 */
package com.brarilin.tourism.business.guide;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class GuideActivity$$ViewBinder<T extends com.brarilin.tourism.business.guide.GuideActivity> implements Binder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.brarilin.tourism.business.guide.GuideActivity> implements Unbinder {
    public T target;

    /**
     * Kept apart from target.btn_guide_into so the listener can still be removed in unbind after
     * the target field has been nulled.
     */
    public android.view.View btnGuideIntoView;

    public android.view.View tvGuideServiceView;

    public InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ck_guide_service = finder.findRequiredViewAsType(source, R.id.ck_guide_service, "field 'ck_guide_service'", CheckBox.class);
      View view;
      // Both clickable views share target.onClick, which tells them apart by view id.
      view = finder.findRequiredView(source, R.id.btn_guide_into, "field 'btn_guide_into' and method 'onClick'");
      finder.castView(view, R.id.btn_guide_into, "field 'btn_guide_into'");
      target.btn_guide_into = (Button) view;
        btnGuideIntoView = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_guide_service, "field 'tv_guide_service' and method 'onClick'");
      finder.castView(view, R.id.tv_guide_service, "field 'tv_guide_service'");
      target.tv_guide_service = (TextView) view;
        tvGuideServiceView = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind fails here instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ck_guide_service = null;
      target.btn_guide_into = null;
      target.tv_guide_service = null;

        // These are the binder's own references, because the target's fields were nulled just
        // above.
        btnGuideIntoView.setOnClickListener(null);
        btnGuideIntoView = null;
        tvGuideServiceView.setOnClickListener(null);
        tvGuideServiceView = null;

      this.target = null;
    }
  }
}
