// Stand-in for the qingchen widget library's dialog interface.
package com.qingchen.lib.widget.dialog;

import android.view.View;

public interface IDialog {
    void dismiss();

    interface OnBuildListener {
        /** Called once the dialog's layout is inflated, to find and wire its views. */
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
