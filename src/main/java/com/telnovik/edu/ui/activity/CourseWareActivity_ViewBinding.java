/*
 * Binds CourseWareActivity's recycler view and no-data layout, looking them up under the window's
 * decor view by default. Each lookup throws if the view is missing or has another type. unbind
 * sets both fields to null, and a second unbind throws IllegalStateException.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class CourseWareActivity_ViewBinding implements Unbinder {
  private CourseWareActivity target;

  public CourseWareActivity_ViewBinding(CourseWareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseWareActivity_ViewBinding(CourseWareActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_ware_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.course_ware_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseWareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
