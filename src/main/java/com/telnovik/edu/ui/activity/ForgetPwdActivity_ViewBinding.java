/*
 * Points the recovery screen's phone and code fields, its send-code view and its submit view at
 * their views. Clicks on the send-code and submit views go to the activity's single doClick, which
 * tells them apart by id. unbind nulls all four fields, removes both listeners and throws if the
 * binding was already cleared.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * One saved view per click listener, the send-code view first and the submit view second, so
   * that unbind can detach each one.
   */
  private View view2131296808;

  private View view2131296809;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_user_phone_et, "field 'phoneEt'", PowerfulEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_verification_code_et, "field 'codeEt'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_send_code_tv, "field 'sendCodeTv' and method 'doClick'");
    // The send-code view is both the sendCodeTv field and a click source, so it is looked up once
    // and then cast to TextView.
    target.sendCodeTv = Utils.castView(view, R.id.forget_pwd_send_code_tv, "field 'sendCodeTv'", TextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The local view is reused for the submit view; the send-code view is already held in its own
    // field by this point.
    view = Utils.findRequiredView(source, R.id.forget_pwd_submit_tv, "field 'submitTv' and method 'doClick'");
    target.submitTv = Utils.castView(view, R.id.forget_pwd_submit_tv, "field 'submitTv'", TextView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;
    target.submitTv = null;

    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
  }
}
