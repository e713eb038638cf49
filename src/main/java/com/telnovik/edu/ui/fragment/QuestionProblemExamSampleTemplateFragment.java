/*
 * Shows one exam question inside a pager page and reports each answer change to the hosting
 * activity. newInstance packs the question bean and a mode string into the arguments, and
 * inflaterContentView unpacks them. initView then calls setView, which fills in the text, up to
 * three images and the expert notes, and reveals the one answer widget that the question type code
 * picks. Each widget's callback (single, multiple, judgment, fill-in or short-answer text) ends in
 * submitBeanContent, which builds a fresh QuestionSubmitBean and stores it in the activity at the
 * pager position the activity reports. selectDatas and mVacancyList are fields of the fragment, so
 * they outlast a rebuilt view.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.HtmlUtils;
import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.question.QuestionSubmitBean;
import com.telnovik.edu.ui.activity.QuestionProblemExamSampleTemplateActivity;
import com.telnovik.edu.ui.adapter.JudgmentSelectAdapter;
import com.telnovik.edu.ui.adapter.NewMultipleSelectAdapter;
import com.telnovik.edu.ui.adapter.SingleSelectAdapter;
import com.telnovik.edu.ui.adapter.VacancyAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the three adapter click interfaces, so the single, multiple and judgment lists all
 * call back into this one fragment.
 */
public class QuestionProblemExamSampleTemplateFragment extends BaseFragment implements SingleSelectAdapter.SingleOnItemClickListener, NewMultipleSelectAdapter.MultipleOnItemClickListener, JudgmentSelectAdapter.JudgmentOnItemClickListener {

    @BindView(R.id.question_problem_exam_sample_template_single_expand_img) ImageView expandImg;

    @BindView(R.id.question_problem_exam_sample_template_top_one_img) ImageView imageViewOne;
    @BindView(R.id.question_problem_exam_sample_template_top_two_img) ImageView imageViewTwo;
    @BindView(R.id.question_problem_exam_sample_template_top_three_img) ImageView imageViewThree;

    @BindView(R.id.question_problem_exam_sample_template_one_content_tv) TextView contentTv;
    @BindView(R.id.question_problem_exam_sample_template_single_expert_content) TextView expertContentTv;
    @BindView(R.id.question_problem_exam_sample_template_one_top_title_tv) TextView titleTypeTv;
    @BindView(R.id.question_problem_exam_sample_template_single_their_thinking_tv) TextView theirThinkingTv;

    @BindView(R.id.question_problem_exam_sample_template_single_their_thinking_cl) ConstraintLayout theirThinkingCl;

    @BindView(R.id.question_problem_exam_sample_template_short_answer_et)
    EditText shortAnswerEt;
    /**
     * 单选
     */
    @BindView(R.id.question_problem_exam_sample_template_single_ry) LRecyclerView mSingleRecyclerView;
    private SingleSelectAdapter                 singleSelectAdapter;
    /**
     * Wraps whichever list is shown. Each init method overwrites it, and setView runs at most one
     * of them per view, since the type branches exclude each other.
     */
    private LRecyclerViewAdapter                mLRecyclerViewAdapter = null;
    /**
     * Replaced by the question's own option list in setView before the single-choice adapter is
     * built.
     */
    private List<String> singleSelectList = new ArrayList<>();

    /**
     * 多选
     */
    @BindView(R.id.question_problem_exam_sample_template_multiple_ry) LRecyclerView mMultipleRecyclerView;
    private NewMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Replaced by the question's option list for both the multiple and the indefinite types.
     */
    private List<String> multipleSelectList = new ArrayList<>();

    /**
     * 判断
     */
    @BindView(R.id.question_problem_exam_sample_template_judgment_ry) LRecyclerView mJudgmentRecyclerView;
    private JudgmentSelectAdapter judgmentSelectAdapter;
    /**
     * Holds exactly the two fixed labels added in inflaterContentView, shown as the judgment
     * options.
     */
    private List<String> judgmentSelectList = new ArrayList<>();

    /**
     * 填空
     */
    @BindView(R.id.question_problem_exam_sample_template_vacancy_ry) LRecyclerView mVacancyRecyclerView;
    private VacancyAdapter vacancyAdapter;
    /**
     * One slot per blank, indexed by blank position. It holds the text typed so far, or an empty
     * string for an untouched blank.
     */
    private List<String> mVacancyList = new ArrayList<>();

    private int vacancyCount;
    private List<String> imgList = new ArrayList<>();
    private QuestionItemBean questionItemBean;
    private String modeType;
    private String questionTypeCode;

    private QuestionProblemExamSampleTemplateActivity sampleTemplateActivity;

    /**
     * Option entries currently chosen in a multiple-choice question, sorted after each click.
     * Seeded once from the stored answer.
     */
    private List<String> selectDatas = new ArrayList<>();
    /**
     * Reused copy of selectDatas from which the submitted answer string is built. It is
     * overwritten in place and trimmed rather than recreated.
     */
    private List<String> resultList = new ArrayList<>();

    /**
     * The bean must be Serializable to go into the Bundle. modeType is later compared with
     * PRACTICE_MODE and TEST_MODE in setView, so it should be non-null.
     */
    public static QuestionProblemExamSampleTemplateFragment newInstance(QuestionItemBean itemBean, String modeType) {
        QuestionProblemExamSampleTemplateFragment fragment = new QuestionProblemExamSampleTemplateFragment();
        Bundle args = new Bundle();
        args.putSerializable("questionItemBean", itemBean);
        args.putString("modeType", modeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created through newInstance: questionItemBean is dereferenced on
        // the next statements with no null check.
        Bundle arguments = getArguments();
        if (arguments != null) {
            questionItemBean = (QuestionItemBean)arguments.getSerializable("questionItemBean");
            modeType = arguments.getString("modeType");
        }

        questionTypeCode = questionItemBean.getTikuQuestionTypeCode();

        // Cleared before adding, so inflating the same instance again still leaves exactly two
        // labels instead of four.
        if (judgmentSelectList.size() > 0) {
            judgmentSelectList.clear();
        }

        judgmentSelectList.add("\u6b63\u786e");
        judgmentSelectList.add("\u9519\u8bef");

        return inflater.inflate(R.layout.fragment_question_problem_exam_sample_template, container, false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRootView.hideTitleBar();

        // The host must be a QuestionProblemExamSampleTemplateActivity, or this cast throws.
        // submitBeanContent relies on this field, and it is set before any answer callback can
        // fire.
        sampleTemplateActivity = (QuestionProblemExamSampleTemplateActivity)getActivity();
        setView();
    }

    private void setView() {
        titleTypeTv.setText(questionItemBean.getTikuQuestionTypeName());

        String tikuQuestionContent = questionItemBean.getTikuQuestionContent();
        if (!TextUtils.isEmpty(tikuQuestionContent)) {
            /*  题目内容 */
            String contentStr = HtmlUtils.delHTMLTag(tikuQuestionContent);
            contentTv.setText(contentStr);

            imgList = HtmlUtils.getImgStr(tikuQuestionContent);
            // Up to three images are shown, the first three of a longer list. A count of 0 leaves
            // all three views as the layout defines them.
            if (imgList.size() == 1) {
                imageViewOne.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(0), imageViewOne, 5);
            } else if (imgList.size() == 2) {
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(0), imageViewOne, 5);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(1), imageViewTwo, 5);
            } else if (imgList.size() >= 3) {
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.VISIBLE);
                imageViewThree.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(0), imageViewOne, 5);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(1), imageViewTwo, 5);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(2), imageViewThree, 5);
            }
        }

        /* 他们的思路 */
        String expertContent = questionItemBean.getExpertContent();
        // Empty expert content leaves the text view as the layout defines it.
        if (!TextUtils.isEmpty(expertContent)) {
            expertContentTv.setText(expertContent);
        }

        // Only TEST_MODE hides the link that opens the expert's thinking; any other mode string
        // shows it.
        if (modeType.equals("PRACTICE_MODE")) {
            theirThinkingTv.setVisibility(View.VISIBLE);
        } else if (modeType.equals("TEST_MODE")) {
            theirThinkingTv.setVisibility(View.GONE);
        } else {
            theirThinkingTv.setVisibility(View.VISIBLE);
        }

        // Exactly one answer widget becomes visible per known type code, and multiple and
        // indefinite share one path. An unknown code leaves every answer widget as the layout
        // defines it.
        vacancyCount = questionItemBean.getVacancyCount();
        if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")) {
            singleSelectList = questionItemBean.getSelectOptionList();
            mSingleRecyclerView.setVisibility(View.VISIBLE);
            initSingleRecyclerView();
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE") || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
            multipleSelectList = questionItemBean.getSelectOptionList();
            // The stored answer is passed along to preselect options, in the ", "-separated form
            // that onMultipleItemClick submits.
            String multipleAnswerSelect = questionItemBean.getAnswerSelect();
            mMultipleRecyclerView.setVisibility(View.VISIBLE);
            initMultipleRecyclerView(multipleAnswerSelect);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")) {
            mJudgmentRecyclerView.setVisibility(View.VISIBLE);
            initJudgmentRecyclerView(questionItemBean.getAnswerContent());
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")) {
            mVacancyRecyclerView.setVisibility(View.VISIBLE);
            // One empty slot is added per blank, so the adapter can write answers by position; the
            // list is emptied first, as a rebuilt view shows its blanks empty. With 0 blanks the
            // list is shown but no adapter is attached.
            if (vacancyCount > 0) {
                mVacancyList.clear();
                for (int i = 0; i < vacancyCount; i++) {
                    mVacancyList.add(new String());
                }
                initVacancyRecyclerView();
            }
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")) {
            // Only short-answer questions get the watcher, so typed text is submitted only for
            // this type.
            shortAnswerEt.setVisibility(View.VISIBLE);
            shortAnswerEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A rebuilt view gets its saved text back before the page resumes, while the
                    // pager may show another page; that text was submitted when it was typed.
                    if (!isResumed()) {
                        return;
                    }
                    String str = s.toString();
                    // The whole current text is sent as answerContent on every edit, so the latest
                    // stored bean carries the full answer, not just the change.
                    submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), str, null);
                }
            });
        }

    }

    @OnClick({R.id.question_problem_exam_sample_template_single_expand_img, R.id.question_problem_exam_sample_template_single_their_thinking_tv})
    public void onClick(View v) {
        // The two views toggle each other: the link opens the expert panel and hides itself, and
        // the expand image closes the panel and brings the link back.
        switch (v.getId()) {
            case R.id.question_problem_exam_sample_template_single_expand_img:
                theirThinkingCl.setVisibility(View.GONE);
                theirThinkingTv.setVisibility(View.VISIBLE);
                break;
            case R.id.question_problem_exam_sample_template_single_their_thinking_tv:
                theirThinkingCl.setVisibility(View.VISIBLE);
                theirThinkingTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * 单选
     */
    private void initSingleRecyclerView() {
        // The adapter gets the stored answer and the option list. Pull-to-refresh and load-more
        // are switched off, so the list shows only the options.
        singleSelectAdapter = new SingleSelectAdapter(getActivity());
        singleSelectAdapter.setSingleAnswerSelect(questionItemBean.getAnswerSelect());
        singleSelectAdapter.setDataList(singleSelectList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mSingleRecyclerView.setLayoutManager(linearLayoutManager);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(singleSelectAdapter);
        mSingleRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mSingleRecyclerView.setPullRefreshEnabled(false);
        mSingleRecyclerView.setLoadMoreEnabled(false);

        // Set last; clicks on an option arrive in onItemClick.
        singleSelectAdapter.setSingleOnItemClickListener(this);
    }

    /**
     * 多选
     * @param multipleAnswerSelect
     */
    private void initMultipleRecyclerView(String multipleAnswerSelect) {

        multipleSelectAdapter = new NewMultipleSelectAdapter(getActivity());

        /* 答案特殊处理 */
        // The stored answer seeds the choice once; a rebuilt view keeps the letters picked since.
        if (!TextUtils.isEmpty(multipleAnswerSelect) && selectDatas.isEmpty()) {
            // Worked example: a stored "A, C" becomes "A,C" and splits into two entries. Without
            // the replace, the second entry would keep its leading space and not match an entry
            // built on click.
            String answerSelect = multipleAnswerSelect.replace(", ", ",");
            selectDatas.addAll(Arrays.asList(answerSelect.split(",")));
        }
        // The adapter is handed the fragment's own list, and the same list is later changed in
        // onMultipleItemClick.
        multipleSelectAdapter.setSelectDatas(selectDatas);

        multipleSelectAdapter.setDataList(multipleSelectList);
        multipleSelectAdapter.init();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mMultipleRecyclerView.setLayoutManager(linearLayoutManager);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(multipleSelectAdapter);
        mMultipleRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mMultipleRecyclerView.setPullRefreshEnabled(false);
        mMultipleRecyclerView.setLoadMoreEnabled(false);

        multipleSelectAdapter.setMultipleOnItemClickListener(this);
    }

    /**
     * 填空
     */
    private void initVacancyRecyclerView() {
        vacancyAdapter = new VacancyAdapter(getActivity());
        // The adapter is handed mVacancyList itself, so the slots it shows are the ones the
        // listener below overwrites.
        vacancyAdapter.setDataList(mVacancyList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mVacancyRecyclerView.setLayoutManager(linearLayoutManager);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(vacancyAdapter);
        mVacancyRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mVacancyRecyclerView.setPullRefreshEnabled(false);
        mVacancyRecyclerView.setLoadMoreEnabled(false);

        vacancyAdapter.setVacancyListener(new VacancyAdapter.VacancyListener() {
            @Override
            public void doPassActionListener(String buttonName, int position, int selectIndex, String content) {
                // The adapter reports the blank's position; its text replaces that slot. The whole
                // list, including empty slots for untouched blanks, is then submitted as the
                // vacancy answer.
                mVacancyList.set(position, content);
                submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), null, mVacancyList);
            }
        });
    }

    /**
     * 判断
     * @param judgmentAnswerContent 正确、错误
     */
    private void initJudgmentRecyclerView(String judgmentAnswerContent) {
        // The stored answer content is handed over, and the options are the two fixed labels from
        // judgmentSelectList.
        judgmentSelectAdapter = new JudgmentSelectAdapter(getActivity());
        judgmentSelectAdapter.setJudgmentAnswerContent(judgmentAnswerContent);
        judgmentSelectAdapter.setDataList(judgmentSelectList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mJudgmentRecyclerView.setLayoutManager(linearLayoutManager);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(judgmentSelectAdapter);
        mJudgmentRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mJudgmentRecyclerView.setPullRefreshEnabled(false);
        mJudgmentRecyclerView.setLoadMoreEnabled(false);

        judgmentSelectAdapter.setJudgmentOnItemClickListener(this);
    }

    /**
     * 单选
     * @param position
     * @param optionLetter
     */
    @Override
    public void onItemClick(View view, int position, String optionLetter) {
        // The adapter marks the clicked row, and the option letter it reports is submitted as
        // answerSelect, with answerContent and the vacancy list left null.
        singleSelectAdapter.setSelection(position);
        submitBeanContent(questionTypeCode, optionLetter, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), null, null);
    }

    /**
     * 多选
     * @param position
     */
    @Override
    public void onMultipleItemClick(View view, int position) {
        // A position missing from the adapter's map, or mapped to false, counts as unselected and
        // becomes selected; a true entry is cleared. The option's entry comes from position + 65
        // through StringUtil.asciiToString. For example, position 2 passes "67" and the result is
        // added to or removed from selectDatas.
        HashMap<Integer, Boolean> isSelected = multipleSelectAdapter.getIsSelected();
        Boolean selected = isSelected.get(position);
        if (isSelected.containsKey(position)) {
            if (selected != null && selected) {
                isSelected.put(position, false);
                // List.remove(Object) removes the first equal string, and each entry appears at
                // most once, since it is only added when its position was unselected.
                selectDatas.remove(StringUtil.asciiToString(String.valueOf(position + 65)));
            } else {
                isSelected.put(position, true);
                selectDatas.add(StringUtil.asciiToString(String.valueOf(position + 65)));
            }
        } else {
            isSelected.put(position, true);
            selectDatas.add(StringUtil.asciiToString(String.valueOf(position + 65)));
        }

        // Only the clicked row is redrawn, so it picks up its new state from the map.
        multipleSelectAdapter.notifyItemChanged(position);

        // Sorted in natural String order, so the submitted text does not depend on the order of
        // the clicks.
        Collections.sort(selectDatas);
        for (int i = 0; i < selectDatas.size(); i++) {
            String data = selectDatas.get(i);
            // Existing slots are overwritten and missing ones appended, so resultList ends up
            // matching selectDatas entry for entry once the loop below trims it.
            if (resultList.size() <= i) {
                resultList.add(data);
            }else {
                resultList.set(i, data);
            }
        }
        // 取消选择后去掉多出的旧答案
        while (resultList.size() > selectDatas.size()) {
            resultList.remove(resultList.size() - 1);
        }

        // List.toString gives "[x, y]", and stripping the brackets leaves "x, y", the form that
        // initMultipleRecyclerView splits apart again. An empty selection submits "".
        String result = resultList.toString().replace("[", "")
                .replace("]", "");

        submitBeanContent(questionTypeCode, result, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), null, null);
    }

    /**
     * 判断
     * @param position
     * @param answerContent
     */
    @Override
    public void onJudgmentItemClick(View view, int position, String answerContent) {
        // The label text of the chosen row is submitted as answerContent, and answerSelect stays
        // null for this type.
        judgmentSelectAdapter.setSelection(position);
        submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), answerContent, null);
    }

    /**
     * A new bean is built on every call, so nothing from an earlier answer carries over, and the
     * fields that do not apply to the type arrive as null. The slot is the activity's current
     * pager position, not an index held by this fragment, so the call assumes this page is the one
     * on screen. That is why the text watcher ignores changes while the fragment is not resumed.
     */
    private void submitBeanContent(String questionType, String answerSelect, String collectFlag, String errorNoteFlag, String id, String statusCode, String tagFlag, String answerContent, List<String> vacancyAnswerList) {
        //装载答题结果
        QuestionSubmitBean submitBean = new QuestionSubmitBean();
        submitBean.setId(id);
        submitBean.setType(questionType);
        submitBean.setAnswerSelect(answerSelect);
        submitBean.setCollectFlag(collectFlag);
        // The company id is a fixed literal, the same for every question.
        submitBean.setCompanyId("6149");
        submitBean.setErrorNoteFlag(errorNoteFlag);
        submitBean.setStatusCode(statusCode);
        submitBean.setTagFlag(tagFlag);
        submitBean.setAnswerContent(answerContent);
        submitBean.setVacancyAnswerResultList(vacancyAnswerList);
        sampleTemplateActivity.setList(sampleTemplateActivity.getViewPagerPosition(), submitBean);
    }
}
