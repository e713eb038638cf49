/*
 * Binds IndexFragment's project text and recycler view and routes clicks on the project text and
 * the message image to its onClick; unbind clears all of this once only.
 */
package com.telnovik.edu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View view7f0901a2;

  private View view7f0901a0;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.index_project_tv, "field 'projectTv' and method 'onClick'");
    target.projectTv = Utils.castView(view, R.id.index_project_tv, "field 'projectTv'", TextView.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The message image has no field in the fragment, so it is looked up only to take a click
    // listener.
    view = Utils.findRequiredView(source, R.id.index_message_img, "method 'onClick'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectTv = null;
    target.mRecyclerView = null;

    // The listeners capture the fragment, so they are removed from both kept views before those
    // references go.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
