/*
 * Puts the layout's CustomWebView into HomeH5MessageActivity's mWebView field and sets it back to
 * null on unbind, which may be called only once.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.webview.CustomWebView;
import com.telnovik.edu.R;

public class HomeH5MessageActivity_ViewBinding implements Unbinder {
  private HomeH5MessageActivity target;

  public HomeH5MessageActivity_ViewBinding(HomeH5MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeH5MessageActivity_ViewBinding(HomeH5MessageActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id, or if that view is not a CustomWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.home_h5_message_web_view, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    HomeH5MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
