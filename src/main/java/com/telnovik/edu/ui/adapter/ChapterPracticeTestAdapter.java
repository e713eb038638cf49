/*
 * Lists chapter-practice sections, each row showing the section name and done-versus-total
 * question counts. A tap hands that row's bean to the listener set through
 * setChapterPracticeTestOnClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.ChapterPracticeBean;

/**
 * 章节练习：一格一节，显示节名和已做题数
 */
public class ChapterPracticeTestAdapter extends ListBaseAdapter<ChapterPracticeBean.ListBean> {
    /**
     * Must be set before any row is tapped.
     */
    private ChapterPracticeTestOnClickListener chapterPracticeTestOnClickListener;

    public ChapterPracticeTestAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter_practice_test;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final ChapterPracticeBean.ListBean bean = mDataList.get(position);
        TextView nameTv = holder.getView(R.id.item_chapter_practice_test_name_tv);
        TextView countTv = holder.getView(R.id.item_chapter_practice_test_count_tv);
        if (!TextUtils.isEmpty(bean.getName())) {
            nameTv.setText(bean.getName());
        }
        // The format string gets the done count first and the question count second.
        countTv.setText(mContext.getString(R.string.str_question_done_count, bean.getDoneCount(), bean.getQuestionCount()));
        // The listener is set again on every bind, so it captures the bean of the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterPracticeTestOnClickListener.itemOnClick(bean);
            }
        });
    }

    public void setChapterPracticeTestOnClickListener(ChapterPracticeTestOnClickListener chapterPracticeTestOnClickListener) {
        this.chapterPracticeTestOnClickListener = chapterPracticeTestOnClickListener;
    }

    public interface ChapterPracticeTestOnClickListener {
        void itemOnClick(ChapterPracticeBean.ListBean practiceBean);
    }
}
