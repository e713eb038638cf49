/*
 * Base RecyclerView adapter with one row layout from getLayoutId. Items live in mDataList, and
 * subclasses bind each row in onBindItemHolder. setDataList replaces the items and refreshes the
 * whole list.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表基类适配器：一种行布局，数据保存在自己的列表里
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Subclasses read rows straight from this list by adapter position.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        // Returns the live list; changes made through it are not shown until a notify call.
        return mDataList;
    }

    /**
     * Copies the items: callers refill their own list and pass it again.
     */
    public void setDataList(Collection<T> list) {
        // The source must be a different collection: the clear runs first, so passing
        // getDataList() leaves the adapter empty.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
