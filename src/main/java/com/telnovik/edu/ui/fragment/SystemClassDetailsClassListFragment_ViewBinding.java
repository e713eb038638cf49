/*
 * Binds the class-list fragment's list view and no-data layout by id, and unbind clears both
 * fields again. Each lookup throws if its id is missing or the view has a different type.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class SystemClassDetailsClassListFragment_ViewBinding implements Unbinder {
  private SystemClassDetailsClassListFragment target;

  public SystemClassDetailsClassListFragment_ViewBinding(SystemClassDetailsClassListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.system_class_details_class_list_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.system_class_details_class_list_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemClassDetailsClassListFragment target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch them once
    // unbinding is done.
    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
