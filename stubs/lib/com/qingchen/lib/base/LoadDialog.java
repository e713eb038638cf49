// Stand-in for the qingchen base library's loading dialog: a spinner that blocks the page while
// a request runs.
package com.qingchen.lib.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

class LoadDialog {
    private final Context context;
    private Dialog dialog;

    LoadDialog(Context context) {
        this.context = context;
    }

    void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(true);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
