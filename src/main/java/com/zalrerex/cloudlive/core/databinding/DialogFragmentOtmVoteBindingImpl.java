/*
 * Maps the dialog's views once at construction. The RecyclerView found by id lands in slot 1, and
 * the included empty-view layout, wrapped in its own binding, lands in slot 2.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class DialogFragmentOtmVoteBindingImpl extends DialogFragmentOtmVoteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are requested so index 2 exists; setIncludes ties slot 2 to the named layout
        // included inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"item_vote_list_empty_view"},
            new int[] {2},
            new int[] {R.layout.item_vote_list_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_vote, 1);
    }

    public DialogFragmentOtmVoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogFragmentOtmVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers set above, or construction fails with a
        // ClassCastException when the dialog is inflated.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.zalrerex.cloudlive.core.databinding.ItemVoteListEmptyViewBinding) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }
}
