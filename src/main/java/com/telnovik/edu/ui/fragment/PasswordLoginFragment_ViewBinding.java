/*
 * Binds the views of a PasswordLoginFragment layout onto the fragment's fields and routes their
 * clicks to its onClick, then releases both again on unbind. The constructor looks up each
 * required id in the source view and casts it to the field's type. For the five clickable text
 * views it also keeps a private reference and installs a debouncing listener that passes the
 * clicked view to target.onClick. unbind may run only once after construction: it nulls the
 * fragment's ten fields, detaches the five listeners and clears the held references.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared, so a second unbind throws.
   */
  private PasswordLoginFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view. view7f0905f7 holds the privacy
   * policy view; the four below hold the agreement, register, submit and forgot-password views, as
   * assigned in the constructor.
   */
  private View view7f0905f7;

  private View view7f0905f6;

  private View view7f0905f8;

  private View view7f0905f1;

  private View view7f0905f9;

  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or has another type, so a layout change shows up here, at bind time.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.password_login_account_et, "field 'accountEt'", PowerfulEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.password_login_pwd_et, "field 'pwdEt'", PowerfulEditText.class);
    target.agreementCb = Utils.findRequiredViewAsType(source, R.id.password_login_register_agreement_cb, "field 'agreementCb'", CheckBox.class);
    // The view is looked up once and then used both as the field value and as the click source, so
    // the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.password_login_register_agreement_tv, "field 'agreementTv' and method 'onClick'");
    target.agreementTv = Utils.castView(view, R.id.password_login_register_agreement_tv, "field 'agreementTv'", TextView.class);
    view7f0905f6 = view;
    // The debouncing listener drops further clicks until the one already accepted has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.password_login_submit_tv, "field 'submitTv'", TextView.class);
    view7f0905f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.password_login_register_tv, "field 'registerTv'", TextView.class);
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_forget_pwd_tv, "field 'forgetPwdTv' and method 'onClick'");
    target.forgetPwdTv = Utils.castView(view, R.id.password_login_forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    view7f0905f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountLineTv = Utils.findRequiredViewAsType(source, R.id.password_login_account_line_tv, "field 'accountLineTv'", TextView.class);
    target.pwdLineTv = Utils.findRequiredViewAsType(source, R.id.password_login_pwd_line_tv, "field 'pwdLineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_login_register_privacy_policy_tv, "field 'privacypolicyTv' and method 'onClick'");
    target.privacypolicyTv = Utils.castView(view, R.id.password_login_register_privacy_policy_tv, "field 'privacypolicyTv'", TextView.class);
    view7f0905f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.pwdEt = null;
    target.agreementCb = null;
    target.agreementTv = null;
    target.submitTv = null;
    target.registerTv = null;
    target.forgetPwdTv = null;
    target.accountLineTv = null;
    target.pwdLineTv = null;
    target.privacypolicyTv = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released fragment.
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
    view7f0905f1.setOnClickListener(null);
    view7f0905f1 = null;
    view7f0905f7.setOnClickListener(null);
    view7f0905f7 = null;
  }
}
