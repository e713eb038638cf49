/*
 * Butter Knife binding that finds the fragment's required LRecyclerView in the given root view and
 * stores it in mRecyclerView. unbind nulls that field again and can run only once per binding.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class QuestionInternalVipIndexFragment_ViewBinding implements Unbinder {
  private QuestionInternalVipIndexFragment target;

  public QuestionInternalVipIndexFragment_ViewBinding(QuestionInternalVipIndexFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_internal_vip_index_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionInternalVipIndexFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of quietly clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
