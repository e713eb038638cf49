/*
 * Binds PaySuccessActivity's tip, order and confirm texts from the given root and sends clicks on
 * the confirm text to the activity's doClick. That call dispatches to any override, such as
 * PaySuccessCompleteActivity's, so one binding serves both screens. unbind clears the fields and
 * the listener and throws if it is called again.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131296911;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.pay_success_tip_tv, "field 'tipTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.pay_success_order_tv, "field 'orderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_success_sure_tv, "field 'sureTv' and method 'doClick'");
    target.sureTv = Utils.castView(view, R.id.pay_success_sure_tv, "field 'sureTv'", TextView.class);
    // Kept only so unbind can detach its listener.
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check reject a second call.
    this.target = null;

    target.tipTv = null;
    target.orderTv = null;
    target.sureTv = null;

    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}
