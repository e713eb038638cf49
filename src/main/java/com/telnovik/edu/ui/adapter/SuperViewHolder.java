/*
 * Wraps a RecyclerView item view and caches its child views by id, so a found view is looked up
 * only once per holder.
 */
package com.telnovik.edu.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 父Holder，按id缓存子View
 * <p>
 */

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * 返回view
     *
     * @param viewId        view的id
     * @param <T>           继承View
     * @return              view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {

        View view = views.get(viewId);
        // A missing id stores null, so the lookup repeats on every call. A wrong T throws a
        // ClassCastException where the caller assigns the result.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

}
