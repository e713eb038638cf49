/*
 * Sets OpenClassListActivity's list and no-data fields from the given root, which is the decor
 * view by default, and nulls them in unbind; a second unbind throws because the bindings are
 * already cleared.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class OpenClassListActivity_ViewBinding implements Unbinder {
  private OpenClassListActivity target;

  public OpenClassListActivity_ViewBinding(OpenClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenClassListActivity_ViewBinding(OpenClassListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or if the view found has another class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.open_class_list_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.open_class_list_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
