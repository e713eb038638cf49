/*
 * Assigns the fragment's single LRecyclerView field from the layout by id, throwing if it is
 * absent or of another type, and nulls it again on unbind, which may run only once per binding.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class HistoryProblemIndexFragment_ViewBinding implements Unbinder {
  private HistoryProblemIndexFragment target;

  public HistoryProblemIndexFragment_ViewBinding(HistoryProblemIndexFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_problem_index_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryProblemIndexFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
