/*
 * Holds direct references to the radio group and three text views of one vote layout. The subclass
 * constructor looks the views up and passes them in, and this class stores them unchanged as final
 * fields for callers to fill and listen to.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemDialogFragmentOtmVoteBinding extends ViewDataBinding {
    public final android.widget.RadioGroup rgOptions;
    public final android.widget.TextView tvResult;
    public final android.widget.TextView tvSubmit;
    public final android.widget.TextView tvTitle;

    /**
     * The four view parameters follow slots 1 to 4 of the subclass's binding array, in the same
     * order.
     */
    protected ItemDialogFragmentOtmVoteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.RadioGroup rgOptions,
            android.widget.TextView tvResult,
            android.widget.TextView tvSubmit,
            android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rgOptions = rgOptions;
        this.tvResult = tvResult;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }
}
