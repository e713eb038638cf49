/*
 * Builds a platform AlertDialog from the four strings in its arguments, so the arguments must be
 * set before the fragment is shown. The positive button calls the listener, and the negative
 * button only closes the dialog.
 */
package com.zalrerex.cloudlive.core.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog with a title, a message, a confirm and a cancel button (see AlertDialogFactory); the
 * listener hears the confirm.
 */
public class AlertDialogFragment extends DialogFragment {
    static final String TITLE = "title";
    static final String MESSAGE = "message";
    static final String OK = "ok";
    static final String CANCEL = "cancel";
    /**
     * Package-private so AlertDialogFactory can set it. It may stay null, in which case confirm
     * just closes the dialog.
     */
    AlertDialogListener alertDialogListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments must not return null here; a fragment shown without arguments fails at this
        // point.
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton(args.getString(OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The listener is read at tap time, so setting it after the dialog is
                        // built still takes effect.
                        if (alertDialogListener != null) alertDialogListener.onConfirm();
                    }
                })
                .setNegativeButton(args.getString(CANCEL), null)
                .create();
    }

    public interface AlertDialogListener {
        void onConfirm();
    }
}
