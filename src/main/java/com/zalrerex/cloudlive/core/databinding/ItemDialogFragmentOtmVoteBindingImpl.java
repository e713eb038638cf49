/*
 * Finds the vote layout's views by id and hands them to the base class. The static table maps each
 * id to a slot. The public constructor fills a five-slot array through mapBindings, and the
 * private one casts slots 1 to 4 into the base fields and then stores this binding on the root.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class ItemDialogFragmentOtmVoteBindingImpl extends ItemDialogFragmentOtmVoteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices read in the private constructor. The array
        // length of 5 covers slot 0 plus slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_options, 1);
        sViewsWithIds.put(R.id.tv_result, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public ItemDialogFragmentOtmVoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDialogFragmentOtmVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose id is absent from the layout stays null, and so does its field. A view of
        // another type throws ClassCastException at its cast.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
    }
}
