/*
 * Fills each free-class row with a rounded cover image, the class name, the module name and a
 * learner count. A tap passes the row's bean to the listener set through setFreeClassListener.
 * Each field is written only when it has a value, and the count only when it is zero or more.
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

public class FreeClassListAdapter extends ListBaseAdapter<IndexFreeClassBean.FreeListBean> {

    private FreeClassListener freeClassListener;

    public FreeClassListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final IndexFreeClassBean.FreeListBean freeListBean = mDataList.get(position);
        ImageView freeClassItemImg = holder.getView(R.id.item_free_class_img);
        TextView freeClassItemNameTv = holder.getView(R.id.item_free_class_name_tv);
        TextView freeClassItemModuleNameTv = holder.getView(R.id.item_free_class_module_name_tv);
        TextView freeClassItemLearningNumTv = holder.getView(R.id.item_free_class_learning_num_tv);

        if (!TextUtils.isEmpty(freeListBean.getImage())) {
            // The last argument, 10, is the corner radius passed to GlideUtils.
            GlideUtils.showRoundedCornersImageView(mContext, freeListBean.getImage(), freeClassItemImg, 10);
        }
        if (!TextUtils.isEmpty(freeListBean.getName())) {
            freeClassItemNameTv.setText(freeListBean.getName());
        }
        if (!TextUtils.isEmpty(freeListBean.getCourseModuleName())) {
            freeClassItemModuleNameTv.setText(freeListBean.getCourseModuleName());
        }
        // A learner count of 0 still shows, because the test is >= 0. For example, 25 becomes
        // "25人学习".
        if (freeListBean.getLearningNum() >= 0) {
            freeClassItemLearningNumTv.setText(freeListBean.getLearningNum() + "人学习");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole bean rather than the position, so the handler needs no index.
                freeClassListener.freeOnClick(freeListBean);
            }
        });
    }

    public void setFreeClassListener(FreeClassListener freeClassListener) {
        this.freeClassListener = freeClassListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_free_class_list;
    }

    public interface FreeClassListener {
        void freeOnClick(IndexFreeClassBean.FreeListBean freeListBean);
    }
}
