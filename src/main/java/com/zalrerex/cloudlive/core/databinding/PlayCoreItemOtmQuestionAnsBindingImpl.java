/*
 * Looks up tv_content in an inflated answer layout and passes it to the question binding's
 * constructor, inheriting that class's variable handling and text. mapBindings fills a two-slot
 * array, with slot 0 for the root and slot 1 for tv_content. If the layout lacks that id,
 * tvContent is null, and a rebind with an entity set would throw NullPointerException.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class PlayCoreItemOtmQuestionAnsBindingImpl extends PlayCoreItemOtmQuestionAnsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public PlayCoreItemOtmQuestionAnsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlayCoreItemOtmQuestionAnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }
}
