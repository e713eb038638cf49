/*
 * RecyclerView adapter for data-binding rows. onCreateViewHolder inflates the subclass's layout
 * for a view type, wraps the binding in a ViewHolder, and attaches a gesture detector that reports
 * double taps with the tapped item. onBindViewHolder passes the binding and the item to the
 * subclass's bind and then applies the bindings at once. dataList is shared state: getItemCount,
 * binding and the double-tap lookup all read it by position.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose items are data-binding layouts. Subclasses name the layout of a view type
 * and bind an item to its binding; a double tap on an item is reported with the item.
 */
public abstract class BaseDatabindingAdapter<T> extends RecyclerView.Adapter<BaseDatabindingAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount works before setDataList is called. setDataList keeps the
     * caller's list itself, so later changes to that list appear after a notify.
     */
    protected List<T> dataList = new ArrayList<>();
    private OnItemDoubleClickListener<T> onItemDoubleClickListener;

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemDoubleClickListener(OnItemDoubleClickListener<T> listener) {
        onItemDoubleClickListener = listener;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void bind(ViewDataBinding binding, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(viewType), parent, false);
        final ViewHolder holder = new ViewHolder(binding);
        // onDown returns true so the detector receives the rest of the gesture and can recognise
        // the second tap.
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The position is looked up at tap time, so it follows moves; NO_POSITION (an item
                // being removed) is skipped.
                int position = holder.getAdapterPosition();
                if (onItemDoubleClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemDoubleClickListener.onItemDoubleClick(dataList.get(position), position);
                }
                return true;
            }
        });
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The touch listener's result is the detector's, so it consumes each touch the
                // detector claims.
                return detector.onTouchEvent(event);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder.getBinding(), dataList.get(position), position);
        // executePendingBindings applies the new values now instead of on the next frame, so a
        // recycled row never shows its old item.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemDoubleClickListener<T> {
        void onItemDoubleClick(T data, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
