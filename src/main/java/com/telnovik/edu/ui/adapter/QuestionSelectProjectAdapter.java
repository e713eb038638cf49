/*
 * Shows subject titles in a RecyclerView without the shared list base adapter. onCreateViewHolder
 * inflates one row layout, ViewHolder finds its title view once, and onBindViewHolder writes the
 * title of the subject at that position. Rows have no click handling.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.SubjectBean;

import java.util.List;

/**
 * 科目列表
 */

public class QuestionSelectProjectAdapter extends RecyclerView.Adapter<QuestionSelectProjectAdapter.ViewHolder> {

    private List<SubjectBean> datas;//设置数据
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public QuestionSelectProjectAdapter(List<SubjectBean> datas, Context mContext) {
        super();
        this.datas = datas;
        this.mContext = mContext;

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout parameters while leaving
        // attachment to RecyclerView.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_question_select_project, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTv.setText(datas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row in that case.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;

        public ViewHolder(View view) {
            super(view);

            titleTv = view.findViewById(R.id.item_question_select_project_title_tv);
        }

    }

}
