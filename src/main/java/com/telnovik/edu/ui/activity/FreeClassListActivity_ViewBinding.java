/*
 * Binds two views for FreeClassListActivity with Butter Knife: it finds the recycler view and the
 * empty-data layout in the given root and assigns them to the activity's fields. Nothing has a
 * click binding, so unbind only clears the two fields.
 */
package com.telnovik.edu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class FreeClassListActivity_ViewBinding implements Unbinder {
  private FreeClassListActivity target;

  @UiThread
  public FreeClassListActivity_ViewBinding(FreeClassListActivity target) {
    // The binding uses the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClassListActivity_ViewBinding(FreeClassListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_class_list_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.free_class_list_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClassListActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
