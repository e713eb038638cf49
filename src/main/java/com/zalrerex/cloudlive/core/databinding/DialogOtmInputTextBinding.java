/*
 * Abstract binding exposing three views of the text input dialog as public final fields, the
 * EditText etMsg and the TextViews tvFlower and tvSend, all handed in by the subclass.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DialogOtmInputTextBinding extends ViewDataBinding {
    public final android.widget.EditText etMsg;
    public final android.widget.TextView tvFlower;
    public final android.widget.TextView tvSend;

    protected DialogOtmInputTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.EditText etMsg,
            android.widget.TextView tvFlower,
            android.widget.TextView tvSend) {
        super(bindingComponent, root, localFieldCount);
        this.etMsg = etMsg;
        this.tvFlower = tvFlower;
        this.tvSend = tvSend;
    }
}
