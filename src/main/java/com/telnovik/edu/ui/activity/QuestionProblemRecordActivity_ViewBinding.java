/*
 * Binds the record activity's list and its empty-state layout by resource id, with no click
 * listeners; unbind nulls both fields and may run only once.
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

public class QuestionProblemRecordActivity_ViewBinding implements Unbinder {
  private QuestionProblemRecordActivity target;

  @UiThread
  public QuestionProblemRecordActivity_ViewBinding(QuestionProblemRecordActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionProblemRecordActivity_ViewBinding(QuestionProblemRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_record_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.question_problem_record_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionProblemRecordActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
