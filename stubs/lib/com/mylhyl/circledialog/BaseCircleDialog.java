// Stand-in for CircleDialog (com.mylhyl.circledialog): the dialog fragment the builder makes, shown as an alert dialog.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

public class BaseCircleDialog extends DialogFragment {
    boolean cancelOnTouchOutside = true;
    float width;
    String title;
    String text;
    String positive;
    String negative;
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;
    final TextParams textParams = new TextParams();
    final ButtonParams positiveParams = new ButtonParams();
    final ButtonParams negativeParams = new ButtonParams();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(text);
        if (positive != null) builder.setPositiveButton(positive, null);
        if (negative != null) builder.setNegativeButton(negative, null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // The touch-outside flag also decides whether the back key can cancel the dialog in this
        // stub, while the CircleDialog library sets these two separately, with its own
        // setCancelable on the builder.
        setCancelable(cancelOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (width > 0) {
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * width),
                    dialog.getWindow().getAttributes().height);
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            if (textParams.textColor != 0) message.setTextColor(textParams.textColor);
            if (textParams.textSize != 0) message.setTextSize(TypedValue.COMPLEX_UNIT_SP, textParams.textSize);
            int[] p = textParams.padding;
            if (p != null) message.setPadding(p[0], p[1], p[2], p[3]);
        }
        button(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveParams, positiveListener);
        button(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeParams, negativeListener);
    }

    private void button(Button button, ButtonParams params, final View.OnClickListener listener) {
        if (button == null) return;
        if (params.textColor != 0) button.setTextColor(params.textColor);
        if (params.height != 0) button.setHeight(params.height);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
                if (listener != null) listener.onClick(view);
            }
        });
    }
}
