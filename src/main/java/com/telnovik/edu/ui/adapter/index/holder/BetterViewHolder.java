package com.telnovik.edu.ui.adapter.index.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row holder of the home list, bound to one kind of Visitable.
 */
public abstract class BetterViewHolder<T> extends RecyclerView.ViewHolder {

    public BetterViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(T t);

    /** Runs after each bind. */
    public void onRefresh() {
    }
}
