/*
 * Lists the room's questions and answers as one flat list inside a 300 by 260 dp popup; an entry
 * with no reply id is a question, and one with a reply id is an answer. appendQuestion inserts an
 * answer right after the last entry of its question's group, and deleteQuestion removes a question
 * together with every entry whose reply id names it. Both work on the list created in
 * onCreateContentView, so they need it to have run. The ask button closes the popup before it
 * calls the listener, which may be unset.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.view.pop;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.common.utils.DensityUtils;
import com.zalrerex.sdk.module.QuestionEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * The room's questions, each followed by the teacher's answers, with a button to ask one.
 */
public class QuestionPop extends BasePopupWindow {
    private List<QuestionEntity> questions;
    private QuestionAdapter adapter;
    /**
     * May be null; the click handler checks it before calling.
     */
    private LanchQuestionListener lanchQuestionListener;

    public QuestionPop(Context context) {
        super(context);
        setWidth((int) DensityUtils.dip2px(context, 300));
        setHeight((int) DensityUtils.dip2px(context, 260));
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.play_core_pop_question);
        RecyclerView rvQuestion = view.findViewById(R.id.rv_question);
        rvQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        questions = new ArrayList<>();
        adapter = new QuestionAdapter();
        adapter.setDataList(questions);
        rvQuestion.setAdapter(adapter);
        view.findViewById(R.id.tv_launch_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (lanchQuestionListener != null) lanchQuestionListener.onLanchQuestion();
            }
        });
        return view;
    }

    public void setLanchQuestionListener(LanchQuestionListener listener) {
        lanchQuestionListener = listener;
    }

    /** A question goes last; an answer after its question and the answers before it. */
    public void appendQuestion(QuestionEntity question) {
        int at = questions.size();
        String replyId = question.getReplyId();
        if (replyId != null) {
            for (int i = 0; i < questions.size(); i++) {
                // The last match wins. With [Q1, A1 answering Q1, Q2], an answer to Q1 matches at
                // 0 and at 1, so at becomes 2 and the answer lands before Q2. A reply id that
                // matches nothing leaves at at the end of the list.
                if (replyId.equals(questions.get(i).getId()) || replyId.equals(questions.get(i).getReplyId())) at = i + 1;
            }
        }
        questions.add(at, question);
        adapter.notifyItemInserted(at);
    }

    /** Removes the question and its answers. */
    public void deleteQuestion(String id) {
        for (Iterator<QuestionEntity> it = questions.iterator(); it.hasNext(); ) {
            QuestionEntity question = it.next();
            // id must not be null, since id.equals is called on it; removing through the iterator
            // avoids a ConcurrentModificationException.
            if (id.equals(question.getId()) || id.equals(question.getReplyId())) it.remove();
        }
        // The removed rows may be scattered, so the whole list is refreshed, even when nothing
        // matched.
        adapter.notifyDataSetChanged();
    }

    public interface LanchQuestionListener {
        void onLanchQuestion();
    }

    private static class QuestionAdapter extends BaseDatabindingAdapter<QuestionEntity> {
        @Override
        public int getItemViewType(int position) {
            // 0 for a question and 1 for an answer; getLayoutId maps them to the question row and
            // the answer row.
            return dataList.get(position).getReplyId() == null ? 0 : 1;
        }

        @Override
        protected int getLayoutId(int viewType) {
            return viewType == 0 ? R.layout.play_core_item_otm_question_ques : R.layout.play_core_item_otm_question_ans;
        }

        @Override
        protected void bind(ViewDataBinding binding, QuestionEntity item, int position) {
            binding.setVariable(BR.questionEntity, item);
        }
    }
}
