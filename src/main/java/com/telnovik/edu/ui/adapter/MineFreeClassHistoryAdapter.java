/*
 * Lists free classes the user has watched, each with a rounded cover, the class name and its
 * module name. A tap passes that class's bean to the listener set through setHistoryClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qingchen.lib.util.GlideUtils;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.IndexFreeClassBean;

/**
 * 免费课程观看历史: one row per free class the user played; a tap hands the class to the listener.
 */
public class MineFreeClassHistoryAdapter extends ListBaseAdapter<IndexFreeClassBean.FreeListBean> {

    /**
     * Must be set before any row is tapped.
     */
    private FreeClassHistoryClickListener historyClickListener;

    public MineFreeClassHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final IndexFreeClassBean.FreeListBean bean = mDataList.get(position);
        ImageView img = holder.getView(R.id.item_mine_free_class_history_img);
        TextView nameTv = holder.getView(R.id.item_mine_free_class_history_name_tv);
        TextView moduleNameTv = holder.getView(R.id.item_mine_free_class_history_module_name_tv);
        // With no image URL, no load starts and the ImageView keeps whatever it showed before.
        if (!TextUtils.isEmpty(bean.getImage())) {
            // Loads the cover with a corner radius of 10.
            GlideUtils.showRoundedCornersImageView(mContext, bean.getImage(), img, 10);
        }
        nameTv.setText(bean.getName());
        moduleNameTv.setText(bean.getCourseModuleName());
        // Rebound on every bind, so a tap carries the bean of the row shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyClickListener.freeClassHistoryOnClick(bean);
            }
        });
    }

    public void setHistoryClickListener(FreeClassHistoryClickListener historyClickListener) {
        this.historyClickListener = historyClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_free_class_history;
    }

    public interface FreeClassHistoryClickListener {
        void freeClassHistoryOnClick(IndexFreeClassBean.FreeListBean bean);
    }
}
