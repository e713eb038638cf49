/*
 * Shows the options of a single-choice question; each row holds option text and a checkbox
 * labelled from 65 + position through StringUtil.asciiToString. Two inputs decide which row looks
 * chosen. One is selected, set by setSelection, which rebinds every row. The other is
 * singleAnswerSelect, a label set without any rebind. Taps on a row or its checkbox clear
 * singleAnswerSelect and report the row view, a position and the row's label to the
 * SingleOnItemClickListener.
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

public class SingleSelectAdapter extends ListBaseAdapter<String> {

    private SingleOnItemClickListener singleOnItemClickListener;
    /**
     * -1 matches no row, since positions start at 0, so nothing is checked until setSelection is
     * called.
     */
    private int selected = -1;
    /**
     * When non-empty, this label overrides the background and text colour that selected gives, but
     * not the checked state.
     */
    private String singleAnswerSelect;

    public SingleSelectAdapter(Context context) {
        super(context);
    }

    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only on the next bind, because nothing is notified here.
     */
    public void setSingleAnswerSelect(String singleAnswerSelect) {
        this.singleAnswerSelect = singleAnswerSelect;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_select;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        String content = mDataList.get(position);
        TextView contentTv = holder.getView(R.id.item_single_select_content_tv);
        CheckBox numCb = holder.getView(R.id.item_single_select_num_tv);
        if (!TextUtils.isEmpty(content)) {
            // Tags are stripped first, then the first two characters are dropped. "&nbsp;" is
            // removed and "%25" is turned back into "%".
            contentTv.setText(
                    HtmlUtils.delHTMLTag(content).substring(2)
                            .replace("&nbsp;", "").replace("%25", "%"));
        }
        if (selected == position) {
            numCb.setChecked(true);
            holder.itemView.setSelected(true);
            numCb.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);
            numCb.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        } else {
            numCb.setChecked(false);
            holder.itemView.setSelected(false);
            numCb.setBackgroundResource(R.drawable.selector_one_shape_single_normal);
            numCb.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        }

        // Example: with selected at 0 and a label equal to row 2's label, row 0 stays checked but
        // gets the normal background. Row 2 gets the pressed background and white text.
        if (!TextUtils.isEmpty(singleAnswerSelect)) {
            if (singleAnswerSelect.equals(StringUtil.asciiToString(String.valueOf(65 + position)))) {
                numCb.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);
                numCb.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            } else {
                numCb.setBackgroundResource(R.drawable.selector_one_shape_single_normal);
                numCb.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            }
        }

        numCb.setText(StringUtil.asciiToString(String.valueOf(65 + position)));
        // Checkbox and row taps report the same values, so either target behaves alike. The
        // listener must be set before the first tap.
        numCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the stored label first means later binds style rows from selected
                // alone.
                singleAnswerSelect = null;
                singleOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition() - 1, StringUtil.asciiToString(String.valueOf(65 + position)));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleAnswerSelect = null;
                singleOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition() - 1, StringUtil.asciiToString(String.valueOf(65 + position)));
            }
        });

    }

    public void setSingleOnItemClickListener(SingleOnItemClickListener singleOnItemClickListener) {
        this.singleOnItemClickListener = singleOnItemClickListener;
    }

    public interface SingleOnItemClickListener {
        void onItemClick(View v, int position, String optionLetter);
    }
}
