/*
 * Binds the five MainActivity view fields from the view source and clears them again. bind creates
 * an InnerUnbinder, whose constructor looks up each view through the Finder by id and expected
 * type, passing a label that names the field. unbind sets the same five fields to null and then
 * clears its own target. Because of that, a second call to unbind throws IllegalStateException
 * instead of silently doing nothing.
 */
package com.brarilin.tourism.business.main.view.activity;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.Finder;

/**
 * Wires MainActivity's tab bar: the radio group, the fragment container and the three tabs.
 */
public class MainActivity$$ViewBinder<T extends com.brarilin.tourism.business.main.view.activity.MainActivity> implements Binder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.brarilin.tourism.business.main.view.activity.MainActivity> implements Unbinder {
    public T target;

    public InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.mRgMain = finder.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
      target.mMainFl = finder.findRequiredViewAsType(source, R.id.fl_main, "field 'mMainFl'", FrameLayout.class);
      target.mRgFound = finder.findRequiredViewAsType(source, R.id.rb_found, "field 'mRgFound'", RadioButton.class);
      target.mRbassistant = finder.findRequiredViewAsType(source, R.id.rb_assistant, "field 'mRbassistant'", RadioButton.class);
      target.mRbmine = finder.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbmine'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRgMain = null;
      target.mMainFl = null;
      target.mRgFound = null;
      target.mRbassistant = null;
      target.mRbmine = null;

      this.target = null;
    }
  }
}
