/*
 * Builds an AlertDialogFragment, puts the four texts in its arguments bundle under the fragment's
 * keys, and shows it under the tag "AlertDialogFragment".
 */
package com.zalrerex.cloudlive.core.common.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

/**
 * Shows the module's alert dialogs.
 */
public class AlertDialogFactory {
    public static void showAlertDialog(FragmentManager manager, String title, String message, String ok, String cancel,
                                       AlertDialogFragment.AlertDialogListener listener) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(AlertDialogFragment.TITLE, title);
        args.putString(AlertDialogFragment.MESSAGE, message);
        args.putString(AlertDialogFragment.OK, ok);
        args.putString(AlertDialogFragment.CANCEL, cancel);
        // Keeping the texts in the arguments lets them come back when the fragment is recreated.
        dialog.setArguments(args);
        dialog.alertDialogListener = listener;
        dialog.show(manager, "AlertDialogFragment");
    }
}
