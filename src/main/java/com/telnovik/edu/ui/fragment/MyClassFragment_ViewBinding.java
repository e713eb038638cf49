/*
 * Connects MyClassFragment's three view fields to the views in its inflated layout and sends taps
 * on the login prompt to the fragment's onClick; unbind reverses both, and it can run only once.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

/**
 * Binds MyClassFragment's views to its fields and sends clicks on the login prompt to its onClick.
 */
public class MyClassFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MyClassFragment target;

  /**
   * Holds the login prompt view so that unbind can remove its click listener.
   */
  private View view7f0906a0;

  public MyClassFragment_ViewBinding(final MyClassFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing from the layout or the
    // view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_class_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.my_class_no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // The login prompt is looked up once and used both as the loginTv field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.my_class_login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.my_class_login_tv, "field 'loginTv'", TextView.class);
    view7f0906a0 = view;
    // The debouncing listener drops a tap that comes straight after another, before clicks are
    // enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyClassFragment target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
    target.loginTv = null;

    // The listener is removed so that the view no longer calls into the fragment.
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
