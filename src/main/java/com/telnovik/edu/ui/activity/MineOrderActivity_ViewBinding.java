/*
 * Finds the two order lists and their two no-data layouts by id and assigns them to
 * MineOrderActivity's fields, throwing if a view is absent or of the wrong type. unbind drops the
 * target and sets the four fields back to null.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // The single-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_order_pay_recycler_view, "field 'payRecyclerView'", LRecyclerView.class);
    target.payNoDataLl = Utils.findRequiredViewAsType(source, R.id.mine_order_pay_no_data_ll, "field 'payNoDataLl'", LinearLayout.class);
    target.passRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_order_pass_recycler_view, "field 'passRecyclerView'", LRecyclerView.class);
    target.passNoDataLl = Utils.findRequiredViewAsType(source, R.id.mine_order_pass_no_data_ll, "field 'passNoDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecyclerView = null;
    target.payNoDataLl = null;
    target.passRecyclerView = null;
    target.passNoDataLl = null;
  }
}
