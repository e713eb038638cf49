/*
 * Renders a mixed list of Visitable items, with the TypeFactory deciding how each one looks. Each
 * item reports its view type through the factory. That type is used directly as a layout resource
 * to inflate, and the factory then wraps the inflated view in a BetterViewHolder. Binding passes
 * the item to the holder and then calls onRefresh.
 */
package com.telnovik.edu.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;
import com.telnovik.edu.ui.adapter.index.holder.BetterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<BetterViewHolder> {
    private List<Visitable> mVisitables;
    private TypeFactory mTypeFactory;

    public IndexAdapter(TypeFactory typeFactory) {
        this.mTypeFactory = typeFactory;
        mVisitables = new ArrayList<>();
    }

    public void setList(List<Visitable> list) {
        // Replaces the list reference without notifying, so the caller must trigger a redraw. A
        // null list gives a count of 0.
        mVisitables = list;
    }

    @Override
    public int getItemViewType(int position) {
        return mVisitables.get(position).type(mTypeFactory);
    }

    @Override
    public BetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type has to be a valid layout resource id, because it is inflated as-is.
        return mTypeFactory.onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(BetterViewHolder holder, int position) {
        holder.bindItem(mVisitables.get(position));
        // Runs after bindItem, so the refresh sees the new item.
        holder.onRefresh();
    }

    @Override
    public int getItemCount() {
        return mVisitables == null ? 0 : mVisitables.size();
    }

}
