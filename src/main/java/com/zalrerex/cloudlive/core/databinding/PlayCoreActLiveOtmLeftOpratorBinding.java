/*
 * Holds the five views of one panel layout: three image views, a frame layout and a RippleView
 * from com.zalrerex.widget. The subclass finds them by id and passes them in slot order, and this
 * class stores them as final fields with no variables or binding logic.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlayCoreActLiveOtmLeftOpratorBinding extends ViewDataBinding {
    public final android.widget.ImageView ivQuestion;
    public final android.widget.ImageView ivRtcApply;
    public final android.widget.FrameLayout ivRtcApplying;
    public final android.widget.ImageView ivVote;
    public final com.zalrerex.widget.RippleView rippleViewCancle;

    /**
     * The parameters follow slots 1 to 5 of the subclass array, in the same order.
     */
    protected PlayCoreActLiveOtmLeftOpratorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivQuestion,
            android.widget.ImageView ivRtcApply,
            android.widget.FrameLayout ivRtcApplying,
            android.widget.ImageView ivVote,
            com.zalrerex.widget.RippleView rippleViewCancle) {
        super(bindingComponent, root, localFieldCount);
        this.ivQuestion = ivQuestion;
        this.ivRtcApply = ivRtcApply;
        this.ivRtcApplying = ivRtcApplying;
        this.ivVote = ivVote;
        this.rippleViewCancle = rippleViewCancle;
    }
}
