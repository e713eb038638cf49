/*
 * Shows the answer options for a true/false question, each with a check box, and highlights one of
 * them. Rows are highlighted either by the selection index set through setSelection or by matching
 * the answer text set through setJudgmentAnswerContent. When the answer text is set, it decides
 * the check box background and text color after the selection has been applied. Tapping the check
 * box or the row clears the answer text and calls the listener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qingchen.lib.util.HtmlUtils;
import com.telnovik.edu.R;

public class JudgmentSelectAdapter extends ListBaseAdapter<String> {

    private JudgmentOnItemClickListener judgmentOnItemClickListener;
    /**
     * When not empty, this text is compared with each row's option to mark the matching row.
     */
    private String judgmentAnswerContent;

    public JudgmentSelectAdapter(Context context) {
        super(context);
    }
    /**
     * -1 means no row is selected, so every row draws as unselected.
     */
    private int selected = -1;
    /**
     * Redraws every row so that the old selection is cleared as well.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    public void setJudgmentAnswerContent(String judgmentAnswerContent) {
        this.judgmentAnswerContent = judgmentAnswerContent;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final String content = mDataList.get(position);
        TextView itemJudgmentSelectContentTv = holder.getView(R.id.item_judgment_select_content_tv);
        CheckBox itemJudgmentSelectNumTv = holder.getView(R.id.item_judgment_select_num_tv);

        if (!TextUtils.isEmpty(content)) {
            // Strips HTML tags, removes "&nbsp;" and turns "%25" back into "%", e.g. "50%25" shows
            // as "50%".
            itemJudgmentSelectContentTv.setText(HtmlUtils.delHTMLTag(content).replace("&nbsp;", "").replace("%25", "%"));
        }
        // The selection sets the checked state, the row's selected state and the background
        // together.
        if (selected == position) {
          itemJudgmentSelectNumTv.setChecked(true);
            holder.itemView.setSelected(true);
            itemJudgmentSelectNumTv.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);

      } else {
            itemJudgmentSelectNumTv.setChecked(false);
            holder.itemView.setSelected(false);
            itemJudgmentSelectNumTv.setBackgroundResource(R.drawable.selector_one_shape_single_normal);

        }

        // An answer that matches overrides the background set by the selection. It also sets white
        // text, or dark text when it does not match. The text color changes only while the answer
        // text is set.
        if (!TextUtils.isEmpty(judgmentAnswerContent)) {
            if (judgmentAnswerContent.equals(mDataList.get(position))) {
                itemJudgmentSelectNumTv.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);
                itemJudgmentSelectNumTv.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            } else {
                itemJudgmentSelectNumTv.setBackgroundResource(R.drawable.selector_one_shape_single_normal);
                itemJudgmentSelectNumTv.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            }
        }

        itemJudgmentSelectNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the answer text lets the selection decide the highlight on the next
                // redraw.
                judgmentAnswerContent = null;

                // Reports one less than the holder's adapter position, so a row at adapter
                // position 2 is reported as 1.
                judgmentOnItemClickListener.onJudgmentItemClick(holder.itemView, holder.getAdapterPosition() - 1, content);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgmentAnswerContent = null;
                // The row itself reports the same values as the check box, so either tap acts the
                // same.
                judgmentOnItemClickListener.onJudgmentItemClick(holder.itemView, holder.getAdapterPosition() - 1, content);
            }
        });
    }

    /**
     * Sets the tap listener. It has to be set before any row or check box is tapped.
     */
    public void setJudgmentOnItemClickListener(JudgmentOnItemClickListener judgmentOnItemClickListener) {
        this.judgmentOnItemClickListener = judgmentOnItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_judgment_select;
    }

    public interface JudgmentOnItemClickListener {
        void onJudgmentItemClick(View view, int position, String content);
    }
}
