/*
 * Connects the register screen's views to RegisterActivity fields and sends their taps to its
 * doClick. The constructor looks up each view by id under a root view and stores it on the
 * activity. For the five tappable views it also keeps a reference here and installs a debouncing
 * click listener that forwards to target.doClick. unbind reverses this by clearing the activity's
 * eight fields and removing the listeners, and it may be called only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this object fills. unbind sets it to null, and that is how a
     * second unbind call is detected.
     */
    private RegisterActivity target;

    /**
     * Kept so unbind can remove the listener installed on the send-code view. The other View
     * fields below do the same for their own views.
     */
    private View view7f0906cb;

    private View view7f0906c9;

    private View view7f0906cc;

    private View view7f0906c2;

    private View view7f0906ca;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or each required lookup fails.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from the tree or the view is not of the given class. A layout mismatch
        // therefore shows up here rather than as a later null pointer.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.register_user_phone_et, "field 'phoneEt'", PowerfulEditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.register_verification_code_et, "field 'codeEt'", PowerfulEditText.class);
        view = Utils.findRequiredView(source, R.id.register_send_code_tv, "field 'sendCodeTv' and method 'doClick'");
        target.sendCodeTv = Utils.castView(view, R.id.register_send_code_tv, "field 'sendCodeTv'", TextView.class);
        view7f0906cb = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been delivered, so a double tap does not run doClick twice. All five listeners pass only
        // the clicked view, so doClick must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        target.agreementCb = Utils.findRequiredViewAsType(source, R.id.register_register_agreement_cb, "field 'agreementCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.register_register_agreement_tv, "field 'registerAgreementTv' and method 'doClick'");
        target.registerAgreementTv = Utils.castView(view, R.id.register_register_agreement_tv, "field 'registerAgreementTv'", TextView.class);
        view7f0906c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_submit_tv, "field 'submitTv' and method 'doClick'");
        target.submitTv = Utils.castView(view, R.id.register_submit_tv, "field 'submitTv'", TextView.class);
        view7f0906cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_go_login_tv, "field 'goLoginTv' and method 'doClick'");
        target.goLoginTv = Utils.castView(view, R.id.register_go_login_tv, "field 'goLoginTv'", TextView.class);
        view7f0906c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_register_privacy_policy_tv, "field 'privacypolicyTv' and method 'doClick'");
        target.privacypolicyTv = Utils.castView(view, R.id.register_register_privacy_policy_tv, "field 'privacypolicyTv'", TextView.class);
        view7f0906ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind fails fast here instead of dereferencing view fields that were already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.codeEt = null;
        target.sendCodeTv = null;
        target.agreementCb = null;
        target.registerAgreementTv = null;
        target.submitTv = null;
        target.goLoginTv = null;
        target.privacypolicyTv = null;

        // Removing each listener drops the anonymous listener's hold on the captured activity, so
        // the views no longer keep it reachable.
        view7f0906cb.setOnClickListener(null);
        view7f0906cb = null;
        view7f0906c9.setOnClickListener(null);
        view7f0906c9 = null;
        view7f0906cc.setOnClickListener(null);
        view7f0906cc = null;
        view7f0906c2.setOnClickListener(null);
        view7f0906c2 = null;
        view7f0906ca.setOnClickListener(null);
        view7f0906ca = null;
    }
}
