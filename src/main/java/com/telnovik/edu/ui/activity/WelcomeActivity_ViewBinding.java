/*
 * Binds WelcomeActivity's views. The constructor writes the view pager and the start button into
 * the activity's fields and routes the button's clicks to doClick through a debouncing listener.
 * unbind nulls both fields and removes the listener; it can run once, and a second call throws.
 */
package com.telnovik.edu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;

/**
 * Holds the bound views of WelcomeActivity and clears them on unbind.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewStart;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.welcome_view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the startTv field and the click binding.
    view = Utils.findRequiredView(source, R.id.welcome_start_tv, "field 'startTv' and method 'doClick'");
    // Checks that the found view is a TextView before assigning it to the field.
    target.startTv = Utils.castView(view, R.id.welcome_start_tv, "field 'startTv'", TextView.class);
    // Kept so unbind can remove the click listener.
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.startTv = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
