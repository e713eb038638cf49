/*
 * Binds the options of a multiple-choice question, labelling each option's checkbox with a letter
 * by position (A, B, C…). The selected state lives in isSelected, which init() seeds by matching
 * each option's first character against selectDatas. Clicks on the box or the row only report a
 * position to the MultipleOnItemClickListener; the adapter never toggles the state itself, so the
 * listener's owner must update isSelected and rebind.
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
 * 多选题选项Adapter
 */
public class MultipleSelectAdapter extends ListBaseAdapter<String> {


    /**
     * Each adapter keeps its own. It maps each position to its selected state.
     * onBindItemHolder unboxes the value for every position, so init() must run after the data is
     * set.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<>();

    private MultipleOnItemClickListener multipleOnItemClickListener;

    /**
     * Letters of the options already chosen, compared with the first character of each option
     * string.
     */
    private List<String> selectDatas = new ArrayList<>();

    /**
     * Must be called before init(), which reads this list.
     */
    public void setSelectDatas(List<String> selectDatas) {
        this.selectDatas = selectDatas;
    }

    public MultipleSelectAdapter(Context context) {
        super(context);
    }

    public void init() {
        isSelected.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            // Each option must be non-empty; an option starting with "B" is selected when
            // selectDatas contains "B".
            String substring = mDataList.get(i).substring(0, 1);
            isSelected.put(i, selectDatas.contains(substring));
        }
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        final String content = mDataList.get(position);
        TextView titleTv = holder.getView(R.id.item_multiple_select_content_tv);
        CheckBox numCb = holder.getView(R.id.item_multiple_select_num_tv);
        if (!TextUtils.isEmpty(content)) {
            // After tag removal the first two characters are dropped, so the text must be at least
            // two characters long.
            titleTv.setText(HtmlUtils.delHTMLTag(content).substring(2));
        }
        // 65 is the ASCII code for 'A', so position 0 gives "A" and position 1 gives "B".
        numCb.setText(StringUtil.asciiToString(String.valueOf(position + 65)));
        // The checked state and the background drawable are switched together from the map.
        if (isSelected.get(position)) {
            numCb.setChecked(true);
            numCb.setBackgroundResource(R.drawable.selector_one_shape_multiple_pressed);
        } else {
            numCb.setChecked(false);
            numCb.setBackgroundResource(R.drawable.selector_one_shape_multiple_normal);
        }
        numCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position minus one, e.g. adapter position 3 reports 2; both
                // the box and the row report the same value, and the listener must be set before a
                // tap.
                multipleOnItemClickListener.onMultipleItemClick(holder.itemView, holder.getAdapterPosition() - 1);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleOnItemClickListener.onMultipleItemClick(holder.itemView, holder.getAdapterPosition() - 1);
            }
        });
    }

    public void setMultipleOnItemClickListener(MultipleOnItemClickListener multipleOnItemClickListener) {
        this.multipleOnItemClickListener = multipleOnItemClickListener;
    }

    public interface MultipleOnItemClickListener {
        void onMultipleItemClick(View view, int pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_multiple_select;
    }

}
