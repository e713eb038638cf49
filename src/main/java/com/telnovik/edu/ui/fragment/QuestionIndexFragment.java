/*
 * One page of the question bank, for one project. It loads the project's subjects, chooses the
 * first one, and for the chosen subject shows the user's practice figures and a list of chapters.
 * newInstance stores the project in the arguments, inflaterContentView reads it back, and initView
 * wires the views before starting querySubject. The first result, a tap in the horizontal strip
 * and a pick in the bottom dialog all go through selectSubject, which sets subjectListBean and
 * fires two independent requests, one for the figures and one for the chapters. Until a subject is
 * chosen, the all-subjects, history and VIP entries do nothing.
 */
package com.telnovik.edu.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.widget.dialog.IDialog;
import com.qingchen.lib.widget.dialog.SYDialog;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.QuestionBankListBean;
import com.telnovik.edu.model.bean.SubjectBean;
import com.telnovik.edu.model.bean.SubjectDetailBean;
import com.telnovik.edu.model.bean.SubjectListBean;
import com.telnovik.edu.model.bean.TwoProjectBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.activity.ChapterPracticeTestActivity;
import com.telnovik.edu.ui.activity.HistoryProblemActivity;
import com.telnovik.edu.ui.activity.QuestionInternalVipActivity;
import com.telnovik.edu.ui.adapter.QuestionBankAdapter;
import com.telnovik.edu.ui.adapter.QuestionSelectProjectAllAdapter;
import com.telnovik.edu.ui.adapter.QuestionSubjectsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库首页的一页：一个项目的科目，所选科目的做题数据和章节，以及真题、押题入口
 */
public class QuestionIndexFragment extends BaseFragment {
    /**
     * Read from the arguments; its id goes out as secondProductId and is passed to the history
     * screen.
     */
    private TwoProjectBean twoProjectBean;
    /**
     * Set only by selectSubject, before that method's requests are sent; the click guard in
     * initView tests it.
     */
    private SubjectListBean subjectListBean;
    /**
     * Kept in server order, so a row position in the subject dialog indexes straight into it.
     */
    private final List<SubjectListBean> subjectList = new ArrayList<>();
    private QuestionSubjectsAdapter subjectsAdapter;
    private QuestionBankAdapter questionBankAdapter;
    /**
     * These six views are found in initView; the reply handlers write into them.
     */
    private TextView subjectNameTv;
    private TextView todayCountTv;
    private TextView submitCountTv;
    private TextView scheduleTv;
    private TextView accuracyTv;
    private TextView errorCountTv;
    private View noDataTv;

    /**
     * The project travels in the arguments Bundle, so it is there again when the system recreates
     * the fragment; TwoProjectBean has to be Serializable for putSerializable.
     */
    public static QuestionIndexFragment newInstance(TwoProjectBean twoProjectBean) {
        QuestionIndexFragment fragment = new QuestionIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("twoProjectBean", twoProjectBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The subject chosen on this page, or null while the project shows none.
     */
    public SubjectListBean getSubjectListBean() {
        return subjectListBean;
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The project is read here, so twoProjectBean is set before initView and querySubject use
        // it.
        twoProjectBean = (TwoProjectBean) getArguments().getSerializable("twoProjectBean");
        return inflater.inflate(R.layout.fragment_question_index, container, false);
    }

    @Override
    public void initView(View view) {
        mRootView.hideTitleBar();
        subjectNameTv = view.findViewById(R.id.question_index_subject_name_tv);
        todayCountTv = view.findViewById(R.id.question_index_today_count_tv);
        submitCountTv = view.findViewById(R.id.question_index_submit_count_tv);
        scheduleTv = view.findViewById(R.id.question_index_schedule_tv);
        accuracyTv = view.findViewById(R.id.question_index_accuracy_tv);
        errorCountTv = view.findViewById(R.id.question_index_error_count_tv);
        noDataTv = view.findViewById(R.id.question_index_no_data_tv);

        RecyclerView subjectRecyclerView = view.findViewById(R.id.question_index_subject_ry);
        // The subjects sit in a horizontal strip; a tap on one runs selectSubject.
        subjectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        subjectsAdapter = new QuestionSubjectsAdapter(getActivity());
        subjectsAdapter.setQuestionBottomClickListener(new QuestionSubjectsAdapter.SubjectBottomClickListener() {
            @Override
            public void subjectOnClick(SubjectListBean bean) {
                selectSubject(bean);
            }
        });
        subjectRecyclerView.setAdapter(subjectsAdapter);

        RecyclerView chapterRecyclerView = view.findViewById(R.id.question_index_chapter_ry);
        chapterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionBankAdapter = new QuestionBankAdapter(getActivity());
        // A chapter tap opens the practice screen with that chapter's item.
        questionBankAdapter.setQuestionBottomClickListener(new QuestionBankAdapter.QuestionBottomClickListener() {
            @Override
            public void chapterOnClick(QuestionBankListBean.QuestionListBean item) {
                ChapterPracticeTestActivity.runActivity(getActivity(), item);
            }
        });
        chapterRecyclerView.setAdapter(questionBankAdapter);

        // One listener serves all three entries and returns early while no subject is chosen.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subjectListBean == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.question_index_all_subject_tv:
                        selectSubjectDialog();
                        break;
                    case R.id.question_index_history_tv:
                        // History gets the chosen subject's id and the project id as text.
                        HistoryProblemActivity.runActivity(getActivity(), subjectListBean.getTikuRelMainSubjectId(), String.valueOf(twoProjectBean.getId()));
                        break;
                    case R.id.question_index_vip_tv:
                        startActivity(QuestionInternalVipActivity.class);
                        break;
                }
            }
        };
        view.findViewById(R.id.question_index_all_subject_tv).setOnClickListener(onClickListener);
        view.findViewById(R.id.question_index_history_tv).setOnClickListener(onClickListener);
        view.findViewById(R.id.question_index_vip_tv).setOnClickListener(onClickListener);
        // The query starts last, because its reply writes into the adapters and views set up
        // above.
        querySubject();
    }

    private void querySubject() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("secondProductId", String.valueOf(twoProjectBean.getId()));
        Http.post(Http.createService(Api.class).querySubject(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<SubjectListBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<SubjectListBean>> response) {
                        // The reply replaces the list rather than adding to it.
                        subjectList.clear();
                        subjectList.addAll(response.data);
                        subjectsAdapter.setDataList(subjectList);
                        // An empty reply shows the no-data view and chooses no subject.
                        noDataTv.setVisibility(subjectList.isEmpty() ? View.VISIBLE : View.GONE);
                        if (!subjectList.isEmpty()) {
                            // The first subject is chosen automatically: a reply of [A, B, C]
                            // selects A and loads A's figures and chapters.
                            selectSubject(subjectList.get(0));
                        }
                    }
                });
    }

    /**
     * The name is shown at once, while the figures and chapters fill in whenever their replies
     * arrive, in either order.
     */
    private void selectSubject(SubjectListBean bean) {
        subjectListBean = bean;
        subjectNameTv.setText(bean.getTikuSubjectName());
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("tikuRelMainSubjectId", bean.getTikuRelMainSubjectId());
        // The stored source id is sent as text; with nothing stored, the default 0 goes out as
        // "0".
        map.put("customerId", String.valueOf(SharedPrefUtil.get("source_id", 0)));
        Http.post(Http.createService(Api.class).querySubjectDetail(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<SubjectDetailBean>>() {
                    @Override
                    public void onResponse(BaseResponse<SubjectDetailBean> response) {
                        SubjectDetailBean detail = response.data;
                        // The strings are formatted with the view's own context.
                        Context context = todayCountTv.getContext();
                        todayCountTv.setText(context.getString(R.string.str_question_today_count, detail.getTodaySubmitTotalCount()));
                        // This template takes two values: the submitted count and the total number
                        // of questions.
                        submitCountTv.setText(context.getString(R.string.str_question_submit_count, detail.getSubmitTotalCount(), detail.getTikuQuestionTotalCount()));
                        scheduleTv.setText(context.getString(R.string.str_question_schedule, detail.getCompleteSchedule()));
                        accuracyTv.setText(context.getString(R.string.str_question_accuracy, detail.getAccuracy()));
                        errorCountTv.setText(context.getString(R.string.str_question_error_count, detail.getTikuQuestionErrorCount()));
                    }
                });
        // The same map is reused, so the chapter query sends the same company, subject and
        // customer as the figures query.
        Http.post(Http.createService(Api.class).queryQuestion(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<QuestionBankListBean>>() {
                    @Override
                    public void onResponse(BaseResponse<QuestionBankListBean> response) {
                        // The adapter's rows are replaced by the reply's question list.
                        questionBankAdapter.setDataList(response.data.getQuestionList());
                    }
                });
    }

    /**
     * 全部科目: every subject of the project; the tapped one turns blue and becomes the chosen one.
     */
    private void selectSubjectDialog() {
        // The dialog is anchored at the bottom, spans the full screen width and dims the window
        // behind it to 0.5.
        new SYDialog.Builder(getActivity())
                .setDialogView(R.layout.layout_question_select_project_dialog)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        RecyclerView recyclerView = view.findViewById(R.id.layout_question_select_project_recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        QuestionSelectProjectAllAdapter adapter = new QuestionSelectProjectAllAdapter(getActivity());
                        // The titles are built in the same order as subjectList, so a tap on row 2
                        // maps back to subjectList.get(2).
                        List<SubjectBean> subjectBeans = new ArrayList<>();
                        for (SubjectListBean subject : subjectList) {
                            SubjectBean subjectBean = new SubjectBean();
                            subjectBean.setTitle(subject.getTikuSubjectName());
                            subjectBeans.add(subjectBean);
                        }
                        adapter.setDataList(subjectBeans);
                        adapter.setAllProjectOnClickListener(new QuestionSelectProjectAllAdapter.AllProjectOnClickListener() {
                            @Override
                            public void allProjectOnClick(SubjectBean subjectBean, int position, View titleView) {
                                ((TextView) titleView).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_3296FA));
                                selectSubject(subjectList.get(position));
                                // The dialog closes after the new subject's requests have been
                                // sent.
                                dialog.dismiss();
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                })
                .show();
    }
}
