/*
 * Abstract binding exposing the vote RecyclerView and the binding of an included empty-view layout
 * as public final fields, so callers reach the empty view's own fields through voteEmpty.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DialogFragmentOtmVoteBinding extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView rvVote;
    public final com.zalrerex.cloudlive.core.databinding.ItemVoteListEmptyViewBinding voteEmpty;

    protected DialogFragmentOtmVoteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.support.v7.widget.RecyclerView rvVote,
            com.zalrerex.cloudlive.core.databinding.ItemVoteListEmptyViewBinding voteEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.rvVote = rvVote;
        this.voteEmpty = voteEmpty;
    }
}
