/*
 * Binds PayCountDownActivity's countDownView field to the view with id pay_count_down_view and
 * clears it again on unbind.
 */
package com.telnovik.edu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.CountDownView;

public class PayCountDownActivity_ViewBinding implements Unbinder {
  private PayCountDownActivity target;

  @UiThread
  public PayCountDownActivity_ViewBinding(PayCountDownActivity target) {
    // Uses the window's decor view as the root to search, so the view must be in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCountDownActivity_ViewBinding(PayCountDownActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a CountDownView.
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.pay_count_down_view, "field 'countDownView'", CountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCountDownActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownView = null;
  }
}
