/*
 * Lists question chapters by name, each with an action label. The label depends on whether any
 * questions in that chapter have been done. A tap sends the chapter bean and its bound position to
 * the listener set through setHistoryProblemItemClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.QuestionChapterBean;

public class HistoryProblemAdapter extends ListBaseAdapter<QuestionChapterBean> {

    private HistoryProblemItemClickListener historyProblemItemClickListener;

    public HistoryProblemAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final QuestionChapterBean questionChapterBean = mDataList.get(position);
        TextView historyProblemNameTv = holder.getView(R.id.item_history_problem_name_tv);
        TextView historyProblemWatchTv = holder.getView(R.id.item_history_problem_watch_tv);

        String chapterName = questionChapterBean.getName();
        // The done count picks the label further down.
        int doneCount = questionChapterBean.getDoneCount();

        // An empty name leaves the name view unchanged.
        if (!TextUtils.isEmpty(chapterName)) {
            historyProblemNameTv.setText(chapterName);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyProblemItemClickListener.historyProblemItemOnClick(questionChapterBean, position);
            }
        });

        // Only a count of exactly 0 shows the "start" string. Any other value, such as 3, shows
        // the "continue" string.
        if (doneCount == 0) {
            historyProblemWatchTv.setText(mContext.getResources().getString(R.string.str_start_do_question));
        } else {
            historyProblemWatchTv.setText(mContext.getResources().getString(R.string.str_continue_to_do_question));
        }
    }

    /**
     * Sets the tap listener. It has to be set before any row is tapped.
     */
    public void setHistoryProblemItemClickListener(HistoryProblemItemClickListener historyProblemItemClickListener) {
        this.historyProblemItemClickListener = historyProblemItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_problem;
    }

    public interface HistoryProblemItemClickListener {
        void historyProblemItemOnClick(QuestionChapterBean questionChapterBean, int position);
    }
}
