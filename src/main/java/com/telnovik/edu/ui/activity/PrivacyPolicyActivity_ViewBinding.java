/*
 * Binds PrivacyPolicyActivity's mWebView to the CustomWebView with the web-view id, using the
 * window's decor view as the default root. unbind clears that field, and calling it a second time
 * throws IllegalStateException.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.webview.CustomWebView;
import com.telnovik.edu.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a CustomWebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.home_h5_message_web_view, "field 'mWebView'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
