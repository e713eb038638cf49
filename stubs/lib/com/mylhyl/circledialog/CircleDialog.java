// Stand-in for CircleDialog (com.mylhyl.circledialog): builds a title/text/buttons dialog fragment.
package com.mylhyl.circledialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;

public class CircleDialog {
    public static class Builder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        /**
         * In this stub, passing false also stops the back key from cancelling the dialog, unlike
         * the CircleDialog library, where only touches outside the dialog are affected.
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.cancelOnTouchOutside = cancel;
            return this;
        }

        /** The dialog's width as a part of the screen's. */
        public Builder setWidth(float width) {
            dialog.width = width;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setText(String text) {
            dialog.text = text;
            return this;
        }

        public Builder configText(ConfigText configText) {
            configText.onConfig(dialog.textParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            dialog.positive = text;
            dialog.positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            configButton.onConfig(dialog.positiveParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            dialog.negative = text;
            dialog.negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(dialog.negativeParams);
            return this;
        }

        public BaseCircleDialog create() {
            return dialog;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
