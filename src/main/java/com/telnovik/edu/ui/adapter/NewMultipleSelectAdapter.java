/*
 * Shows a list of option strings as a multiple-choice question, each row with a letter badge
 * checkbox and the option text after its first two characters. Selection state lives in
 * isSelected, keyed by row index, and init rebuilds it by matching the first character of each
 * option against the list given to setSelectDatas. So setSelectDatas, then the data, then init
 * must run before rows are bound. Taps on the badge or the row are only forwarded to the listener,
 * which decides what changes.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qingchen.lib.util.HtmlUtils;
import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多选
 */
public class NewMultipleSelectAdapter extends ListBaseAdapter<String> {

    /**
     * Maps row index to checked flag; onBindItemHolder unboxes the entry for every position it
     * binds, so each bound index needs one.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();//记录多选状态集合
    private List<String> selectDatas = new ArrayList<>();//已选择的集合

    public NewMultipleSelectAdapter(Context context) {
        super(context);
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    //设置选中的集合数据
    public void setSelectDatas(List<String> mSelectDatas) {
        // Keeps the caller's list itself, so later changes to it show up at the next init.
        this.selectDatas = mSelectDatas;
    }

    /**
     * 初始化Item选中状态
     */
    public void init() {
        isSelected.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            // The option's first character is its code, e.g. "B.Paris" gives "B", which is marked
            // selected when selectDatas contains "B".
            String mCodeValue = mDataList.get(i).substring(0, 1);
            isSelected.put(i, selectDatas.contains(mCodeValue));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_multiple_select;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder,final int position) {
        String mOptionValue = mDataList.get(position);
        TextView mContentTv = holder.getView(R.id.item_multiple_select_content_tv);
        CheckBox mNumTv = holder.getView(R.id.item_multiple_select_num_tv);
        if (!TextUtils.isEmpty(mOptionValue)) {
            // Tags are stripped first, then the first two characters are cut, so "A.Paris" shows
            // as "Paris".
            mContentTv.setText(HtmlUtils.delHTMLTag(mOptionValue).substring(2).replace("&nbsp;", "").replace("%25", "%"));
        }

        // Passes position + 65 as a decimal string, e.g. "65" for row 0 and "66" for row 1, the
        // ASCII codes of A and B.
        mNumTv.setText(StringUtil.asciiToString(String.valueOf(position + 65)));
        if (isSelected.get(position)) {
            mNumTv.setChecked(true);
            mNumTv.setBackgroundResource(R.drawable.selector_one_shape_multiple_pressed);
        } else {
            mNumTv.setChecked(false);
            mNumTv.setBackgroundResource(R.drawable.selector_one_shape_multiple_normal);
        }

        mNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the adapter position minus one rather than the bound position; the
                // listener must be set before any tap.
                multipleOnItemClickListener.onMultipleItemClick(holder.itemView, holder.getAdapterPosition() - 1);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multipleOnItemClickListener.onMultipleItemClick(holder.itemView, holder.getAdapterPosition() - 1);
            }
        });
    }

    private MultipleOnItemClickListener multipleOnItemClickListener;

    public void setMultipleOnItemClickListener(MultipleOnItemClickListener multipleOnItemClickListener) {
        this.multipleOnItemClickListener = multipleOnItemClickListener;
    }

    //Item点击回调
    public interface MultipleOnItemClickListener {
        void onMultipleItemClick(View view, int position);
    }

}
