/*
 * Maps the included item_rtc_video layout into slot 1 and passes its binding to the base class,
 * which forwards variables to it. Afterwards the root's plain tag is cleared and this binding is
 * stored on the root.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class ItemOneToMultiVideoBindingImpl extends ItemOneToMultiVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(2) is sized to the two-slot array. setIncludes(0, ...) places the
        // include under the root at slot 0 and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"item_rtc_video"},
            new int[] {1},
            new int[] {R.layout.item_rtc_video});
        // No plain views are looked up by id, so the id table is null.
        sViewsWithIds = null;
    }

    public ItemOneToMultiVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemOneToMultiVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrerex.cloudlive.core.databinding.ItemRtcVideoBinding) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }
}
