/*
 * Finds the toolbar's six views in an inflated layout and passes them to
 * PlayCoreActLiveRtcToolBarBinding. mapBindings fills a seven-slot array in one walk of the view
 * tree: slot 0 holds the root and slots 1 to 6 hold the ids registered below. The private
 * constructor casts each slot to its field's type.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class PlayCoreActLiveRtcToolBarBindingImpl extends PlayCoreActLiveRtcToolBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.iv_line_select, 2);
        sViewsWithIds.put(R.id.refresh_iv, 3);
        sViewsWithIds.put(R.id.time_iv, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
    }

    public PlayCoreActLiveRtcToolBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayCoreActLiveRtcToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        // Clearing the root's tag and then calling setRootTag leaves this binding registered on
        // the root, so later lookups on that view return it.
        root.setTag(null);
        setRootTag(root);
    }
}
