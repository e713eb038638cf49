/*
 * Binds RegisterNextActivity's password field, agreement checkbox and two tappable text views by
 * id. Taps on the agreement text and the submit button go to its doClick through debouncing
 * listeners. References to those two views are kept here only so unbind can detach their listeners
 * after clearing the activity's four fields.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;

public class RegisterNextActivity_ViewBinding implements Unbinder {
    private RegisterNextActivity target;

    private View view7f0906c6;

    private View view7f0906c7;

    public RegisterNextActivity_ViewBinding(RegisterNextActivity target) {
        // Looks views up under the window's decor view, which requires the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterNextActivity_ViewBinding(final RegisterNextActivity target, View source) {
        this.target = target;

        View view;
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.register_next_pwd_et, "field 'pwdEt'", PowerfulEditText.class);
        target.agreementCb = Utils.findRequiredViewAsType(source, R.id.register_next_register_agreement_cb, "field 'agreementCb'", CheckBox.class);
        // findRequiredView throws with the quoted field and method in its message if the id is
        // absent, so the layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.register_next_register_agreement_tv, "field 'registerAgreementTv' and method 'doClick'");
        target.registerAgreementTv = Utils.castView(view, R.id.register_next_register_agreement_tv, "field 'registerAgreementTv'", TextView.class);
        view7f0906c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_next_submit_tv, "field 'submitTv' and method 'doClick'");
        target.submitTv = Utils.castView(view, R.id.register_next_submit_tv, "field 'submitTv'", TextView.class);
        view7f0906c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterNextActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // view fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwdEt = null;
        target.agreementCb = null;
        target.registerAgreementTv = null;
        target.submitTv = null;

        // Detaching the listeners releases their reference to the activity.
        view7f0906c6.setOnClickListener(null);
        view7f0906c6 = null;
        view7f0906c7.setOnClickListener(null);
        view7f0906c7 = null;
    }
}
