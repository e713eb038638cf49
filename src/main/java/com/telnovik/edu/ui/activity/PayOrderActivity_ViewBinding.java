/*
 * Binds the payment screen's three order texts, its two payment radio buttons and the confirm
 * text, and sends clicks on the last three to the activity's single doClick, which must tell them
 * apart by view. The one-argument constructor searches the window's decor view. unbind nulls all
 * six fields and removes the three listeners; it throws on a second call because target is cleared
 * first.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * The clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131296901;

  private View view2131296902;

  private View view2131296903;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.pay_order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.commodityNameTv = Utils.findRequiredViewAsType(source, R.id.pay_order_commodity_name_tv, "field 'commodityNameTv'", TextView.class);
    target.amountPayableTv = Utils.findRequiredViewAsType(source, R.id.pay_order_amount_payable_tv, "field 'amountPayableTv'", TextView.class);
    // The message names both the field and doClick, so a missing id says what required it.
    view = Utils.findRequiredView(source, R.id.pay_order_ali_pay_rg, "field 'aliPayRg' and method 'doClick'");
    target.aliPayRg = Utils.castView(view, R.id.pay_order_ali_pay_rg, "field 'aliPayRg'", RadioButton.class);
    view2131296901 = view;
    // ButterKnife's debouncing listener forwards the click, and all three views share the same
    // target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order_ali_we_rg, "field 'wePayRg' and method 'doClick'");
    target.wePayRg = Utils.castView(view, R.id.pay_order_ali_we_rg, "field 'wePayRg'", RadioButton.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order_sure_pay_tv, "field 'surePayTv' and method 'doClick'");
    target.surePayTv = Utils.castView(view, R.id.pay_order_sure_pay_tv, "field 'surePayTv'", TextView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call fail at the check above rather than
    // on null views.
    this.target = null;

    target.orderNumberTv = null;
    target.commodityNameTv = null;
    target.amountPayableTv = null;
    target.aliPayRg = null;
    target.wePayRg = null;
    target.surePayTv = null;

    // Taking the listeners off stops the views from holding the anonymous listeners that reference
    // the activity.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
