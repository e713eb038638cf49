/*
 * Sets the activity's view fields when built and nulls them in unbind, which throws
 * IllegalStateException on a second call because target is cleared first.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

/**
 * Binds the course tabs, the lesson list and the no-data layout from the decor view.
 */
public class MyClassDetailsActivity_ViewBinding implements Unbinder {
  private MyClassDetailsActivity target;

  public MyClassDetailsActivity_ViewBinding(MyClassDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the root lacks the id or if the view is not of the given class, with the
   * quoted field name in the message.
   */
  public MyClassDetailsActivity_ViewBinding(MyClassDetailsActivity target, View source) {
    this.target = target;

    target.moduleGroup = Utils.findRequiredViewAsType(source, R.id.my_class_details_module_group, "field 'moduleGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_class_details_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.my_class_details_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyClassDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any repeat call.
    this.target = null;

    target.moduleGroup = null;
    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
