/*
 * Binds HistoryProblemActivity's two annotated view fields by looking up their ids in a source
 * view, the window's decor view by default, and sets them back to null on unbind.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class HistoryProblemActivity_ViewBinding implements Unbinder {
  private HistoryProblemActivity target;

  public HistoryProblemActivity_ViewBinding(HistoryProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryProblemActivity_ViewBinding(HistoryProblemActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_problem_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.history_problem_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryProblemActivity target = this.target;
    // A second unbind fails here because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
