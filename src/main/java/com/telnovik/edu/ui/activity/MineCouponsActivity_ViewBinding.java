/*
 * Looks up the coupon list and its no-data layout by id into MineCouponsActivity's fields,
 * throwing if either is missing or of the wrong type; unbind sets both back to null.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class MineCouponsActivity_ViewBinding implements Unbinder {
  private MineCouponsActivity target;

  public MineCouponsActivity_ViewBinding(MineCouponsActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public MineCouponsActivity_ViewBinding(MineCouponsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_coupons_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.mine_coupons_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCouponsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
