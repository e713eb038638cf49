/*
 * Binds ForgetPwdNextActivity's views for Butter Knife. It finds the password field and the submit
 * view in the given root, stores them in the activity's fields, and routes submit clicks through a
 * debouncing listener to doClick. unbind undoes all of this and may be called only once.
 */
package com.telnovik.edu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;

public class ForgetPwdNextActivity_ViewBinding implements Unbinder {
  private ForgetPwdNextActivity target;

  private View view2131296807;

  @UiThread
  public ForgetPwdNextActivity_ViewBinding(ForgetPwdNextActivity target) {
    // The window's decor view is used as the root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdNextActivity_ViewBinding(final ForgetPwdNextActivity target, View source) {
    this.target = target;

    View view;
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_next_pwd_et, "field 'pwdEt'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_next_submit_tv, "field 'submitTv' and method 'doClick'");
    target.submitTv = Utils.castView(view, R.id.forget_pwd_next_submit_tv, "field 'submitTv'", TextView.class);
    // The submit view is kept here so that unbind can remove the click listener from that same
    // view.
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdNextActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdEt = null;
    target.submitTv = null;

    view2131296807.setOnClickListener(null);
    view2131296807 = null;
  }
}
