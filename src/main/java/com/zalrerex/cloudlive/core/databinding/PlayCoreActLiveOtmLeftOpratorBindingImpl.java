/*
 * Maps the panel's five id views into a six-slot array, casts them into the base fields in slot
 * order, then clears the root's plain tag and attaches itself to the root.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class PlayCoreActLiveOtmLeftOpratorBindingImpl extends PlayCoreActLiveOtmLeftOpratorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 follow the base constructor's parameter order. The ripple_view_cancle view
        // must be a com.zalrerex.widget.RippleView in the layout, or its cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_question, 1);
        sViewsWithIds.put(R.id.iv_rtc_apply, 2);
        sViewsWithIds.put(R.id.iv_rtc_applying, 3);
        sViewsWithIds.put(R.id.iv_vote, 4);
        sViewsWithIds.put(R.id.ripple_view_cancle, 5);
    }

    public PlayCoreActLiveOtmLeftOpratorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 plus the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlayCoreActLiveOtmLeftOpratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zalrerex.widget.RippleView) bindings[5]);
        // Clearing the plain tag before setRootTag leaves only this binding stored on the root.
        root.setTag(null);
        setRootTag(root);
    }
}
