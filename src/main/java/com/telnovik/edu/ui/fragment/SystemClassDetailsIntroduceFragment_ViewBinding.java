/*
 * Binds the introduce fragment's web view and no-data layout by id, and unbind nulls both again.
 * Each lookup throws if its id is missing or the view is not of the requested type.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.NestedScrollWebView;

public class SystemClassDetailsIntroduceFragment_ViewBinding implements Unbinder {
  private SystemClassDetailsIntroduceFragment target;

  public SystemClassDetailsIntroduceFragment_ViewBinding(
      SystemClassDetailsIntroduceFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NestedScrollWebView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.system_class_details_introduce_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemClassDetailsIntroduceFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these views after unbind, since both fields are now null.
    target.webView = null;
    target.noDataLl = null;
  }
}
