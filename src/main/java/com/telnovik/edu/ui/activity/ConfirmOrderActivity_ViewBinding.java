/*
 * Connects ConfirmOrderActivity to its layout: the constructor finds each view by id, stores it in
 * the matching activity field, and routes clicks on the submit view to the activity's doClick.
 * unbind undoes this once, nulling the fields and detaching the listener.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view2131296921;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The single-argument form searches from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_price_tv, "field 'priceTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_pay_amount_tv, "field 'payAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_submit_tv, "method 'doClick'");
    view2131296921 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.mRecyclerView = null;
    target.payAmountTv = null;

    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
