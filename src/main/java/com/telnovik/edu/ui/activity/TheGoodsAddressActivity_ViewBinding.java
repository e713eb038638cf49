/*
 * Binds TheGoodsAddressActivity's mWebView field to the CustomWebView in its layout and clears it
 * on unbind.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.webview.CustomWebView;
import com.telnovik.edu.R;

public class TheGoodsAddressActivity_ViewBinding implements Unbinder {
  private TheGoodsAddressActivity target;

  public TheGoodsAddressActivity_ViewBinding(TheGoodsAddressActivity target) {
    // The one-argument constructor searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TheGoodsAddressActivity_ViewBinding(TheGoodsAddressActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a CustomWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.the_goods_address_web_view, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    TheGoodsAddressActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
