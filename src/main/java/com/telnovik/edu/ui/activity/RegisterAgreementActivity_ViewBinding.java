/*
 * Binds the agreement screen's web view to RegisterAgreementActivity.mWebView, looked up by id
 * under the window's decor view or a given root, and clears that field on unbind. It installs no
 * listeners.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.webview.CustomWebView;
import com.telnovik.edu.R;

public class RegisterAgreementActivity_ViewBinding implements Unbinder {
    private RegisterAgreementActivity target;

    public RegisterAgreementActivity_ViewBinding(RegisterAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterAgreementActivity_ViewBinding(RegisterAgreementActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.register_agreement_web_view, "field 'mWebView'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        RegisterAgreementActivity target = this.target;
        // Calling unbind twice throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
