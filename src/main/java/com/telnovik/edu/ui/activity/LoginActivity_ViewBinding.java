/*
 * Connects LoginActivity's tab strip, pager and three social login icons to its fields. Each icon
 * gets a debounced listener that calls the activity's doClick. The icon views are also kept here
 * so that unbind can remove their listeners. unbind clears everything and throws if it is called a
 * second time.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three hold the icons whose listeners unbind removes.
   */
  private View view2131297499;

  private View view2131297498;

  private View view2131297496;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.login_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.login_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    // Each icon is both put in a field and given a listener, so the one view is looked up and then
    // cast.
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'wxImg' and method 'doClick'");
    target.wxImg = Utils.castView(view, R.id.login_wx, "field 'wxImg'", ImageView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wb, "field 'wbImg' and method 'doClick'");
    target.wbImg = Utils.castView(view, R.id.login_wb, "field 'wbImg'", ImageView.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'qqImg' and method 'doClick'");
    target.qqImg = Utils.castView(view, R.id.login_qq, "field 'qqImg'", ImageView.class);
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeat call throw.
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.wxImg = null;
    target.wbImg = null;
    target.qqImg = null;

    // Removing the listeners drops their reference to the activity.
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
  }
}
