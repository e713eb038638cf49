/*
 * Shows one platform AlertDialog at a time. signStart closes any earlier dialog and opens one that
 * can't be cancelled, whose button sends the sign-in id through HtSdk; signStop closes it. The
 * callback field is read when the button is tapped, so it may be set before or after signStart.
 */
package com.zalrerex.cloudlive.core.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.play.live.normal.entity.SignEntity;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.Callback;

/**
 * Asks the student to sign in to the teacher's sign-in; the answer goes to the callback.
 */
public class SignDialog {
    private final Context context;
    private Callback onSignCallBack;
    private AlertDialog dialog;

    public SignDialog(Context context) {
        this.context = context;
    }

    public void setOnSignCallBack(Callback callback) {
        onSignCallBack = callback;
    }

    @SuppressWarnings("unchecked")
    public void signStart(final SignEntity sign) {
        // Dismissing first keeps only one sign-in dialog on screen.
        signStop();
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.live_sign_title)
                .setMessage(R.string.live_sign_tip)
                .setCancelable(false)
                .setPositiveButton(R.string.live_sign, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        HtSdk.getInstance().sign(sign.getSignId(), onSignCallBack);
                    }
                })
                .show();
    }

    public void signStop() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        // False before the first signStart and after signStop.
        return dialog != null && dialog.isShowing();
    }
}
