/*
 * Shows one question built from a QuestionItemBean: its type name, text without HTML tags, up to
 * three images, expert explanation, reference answer and the input widget for its type.
 * newInstance stores the bean in the arguments, inflaterContentView reads it back and fixes
 * questionTypeCode, and initView then runs setView, which fills the shared parts and builds one
 * adapter chosen by that code. The single-choice, multiple-choice and judgment adapters report
 * clicks back to this fragment. getQuestionItemBean and setCollectionFlag expose the bean to
 * callers.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.HtmlUtils;
import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.activity.HistoryParsingActivity;
import com.telnovik.edu.ui.adapter.JudgmentSelectAdapter;
import com.telnovik.edu.ui.adapter.NewMultipleSelectAdapter;
import com.telnovik.edu.ui.adapter.SingleSelectAdapter;
import com.telnovik.edu.ui.adapter.VacancyAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 历史题库解析Fragment
 */
public class HistoryParsingSampleTemplateFragment extends BaseFragment implements SingleSelectAdapter.SingleOnItemClickListener,
        NewMultipleSelectAdapter.MultipleOnItemClickListener, JudgmentSelectAdapter.JudgmentOnItemClickListener {


    /**
     * Only the widget matching questionTypeCode is made visible in setView; the rest keep the
     * visibility the layout gives them.
     */
    @BindView(R.id.collect_sample_template_judgment_ry)
    LRecyclerView mJudgmentRecyclerView;
    @BindView(R.id.collect_sample_template_single_ry)
    LRecyclerView mSingleRecyclerView;
    @BindView(R.id.collect_sample_template_vacancy_ry)
    LRecyclerView mVacancyRecyclerView;
    @BindView(R.id.collect_sample_template_short_answer_et)
    EditText shortAnswerEt;
    @BindView(R.id.collect_sample_template_one_top_title_tv)
    TextView titleTypeTv;
    @BindView(R.id.collect_sample_template_one_content_tv)
    TextView contentTv;
    @BindView(R.id.collect_sample_template_multiple_ry)
    LRecyclerView mMultipleRecyclerView;

    @BindView(R.id.collect_sample_template_single_expand_img)
    ImageView expandImg;
    @BindView(R.id.collect_sample_template_single_expert_content)
    TextView expertContentTv;
    @BindView(R.id.collect_sample_template_single_their_thinking_cl)
    ConstraintLayout theirThinkingCl;
    @BindView(R.id.collect_sample_template_single_their_thinking_tv)
    TextView theirThinkingTv;
    @BindView(R.id.collect_sample_template_reference_answer_tv)
    TextView answerTv;

    /**
     * Filled from the first three image URLs found in the question HTML.
     */
    @BindView(R.id.collect_sample_template_top_one_img)
    ImageView imageViewOne;
    @BindView(R.id.collect_sample_template_top_two_img)
    ImageView imageViewTwo;
    @BindView(R.id.collect_sample_template_top_three_img)
    ImageView imageViewThree;

    /**
     * Wrapper for whichever recycler view setView built; each setView call runs at most one init
     * method, so it holds one wrapper at a time.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private NewMultipleSelectAdapter multipleSelectAdapter;
    private SingleSelectAdapter singleSelectAdapter;
    private VacancyAdapter vacancyAdapter;
    private JudgmentSelectAdapter judgmentSelectAdapter;

    /**
     * setView replaces singleSelectList and multipleSelectList with the bean's option list for the
     * matching type.
     */
    private List<String> singleSelectList = new ArrayList<>();
    private List<String> multipleSelectList = new ArrayList<>();
    /**
     * Two fixed labels added in inflaterContentView and handed to the judgment adapter.
     */
    private List<String> judgmentSelectList = new ArrayList<>();
    private List<String> mVacancyList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    /**
     * Entries of answerSelect, split on commas, handed to the multiple-choice adapter.
     */
    private List<String> selectDatas = new ArrayList<>();
    private List<String> resultList = new ArrayList<>();

    private HistoryParsingActivity historyParsingActivity;
    private QuestionItemBean questionItemBean;
    private String questionTypeCode;
    /**
     * Number of blanks; each gets one empty row in the blank list.
     */
    private int vacancyCount;

    /**
     * The bean travels in the arguments, which are kept when the fragment is re-created, and is
     * read back from there in inflaterContentView.
     */
    public static HistoryParsingSampleTemplateFragment newInstance(QuestionItemBean questionItemBean) {
        HistoryParsingSampleTemplateFragment sampleTemplateFragment = new HistoryParsingSampleTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionItemBean", questionItemBean);
        sampleTemplateFragment.setArguments(bundle);
        return sampleTemplateFragment;
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments questionItemBean keeps its current value, and the next line needs it
        // to be non-null.
        if (null != bundle) {
            questionItemBean = (QuestionItemBean) bundle.getSerializable("questionItemBean");
        }
        questionTypeCode = questionItemBean.getTikuQuestionTypeCode();
        // Cleared first because this method runs again each time the view is re-created while the
        // list field persists, which would otherwise add the two labels again.
        if (judgmentSelectList.size() > 0) {
            judgmentSelectList.clear();
        }
        judgmentSelectList.add("正确");
        judgmentSelectList.add("错误");
        return inflater.inflate(R.layout.fragment_history_parsing_sample_template, container, false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRootView.hideTitleBar();
        setView();
    }


    /**
     * Fills the parts every type shares first, then shows and builds the widget for
     * questionTypeCode. A code that matches no branch leaves every input widget as the layout set
     * it.
     */
    private void setView() {
        titleTypeTv.setText(questionItemBean.getTikuQuestionTypeName());
        String content = questionItemBean.getTikuQuestionContent();
        if (!TextUtils.isEmpty(content)) {
            String contentStr = HtmlUtils.delHTMLTag(content);
            contentTv.setText(contentStr);
            // Text is shown with its tags stripped, while image URLs are taken from the raw HTML.
            // Only one to three images are displayed, the first three when there are more. With
            // none, all three image views keep their layout visibility.
            imgList = HtmlUtils.getImgStr(content);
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
        // Empty expert text leaves the text view as the layout set it.
        String expertContentStr = questionItemBean.getExpertContent();
        if (!TextUtils.isEmpty(expertContentStr)) {
            expertContentTv.setText(expertContentStr);
        }
        String resultSelect = questionItemBean.getResultSelect();
        String resultContent = questionItemBean.getResultContent();
        // The three choice types show resultSelect as the reference answer; every other type,
        // including judgment, blank and short answer, shows resultContent.
        if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE") || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")
                || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
            if (!TextUtils.isEmpty(resultSelect)) {
                answerTv.setText(resultSelect);
            }
        } else {
            if (!TextUtils.isEmpty(resultContent)) {
                answerTv.setText(resultContent);
            }
        }
        // Read for every type but used only by the blank branch.
        vacancyCount = questionItemBean.getVacancyCount();
        if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")){
            // The field now refers to the bean's option list, and answerSelect is passed on to the
            // adapter.
            singleSelectList = questionItemBean.getSelectOptionList();
            String answerSelect = questionItemBean.getAnswerSelect();
            mSingleRecyclerView.setVisibility(View.VISIBLE);
            initSingleRecyclerView(answerSelect);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE") || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
            // Multiple and indefinite types share the multiple-choice widget and adapter.
            multipleSelectList = questionItemBean.getSelectOptionList();
            String answerSelect = questionItemBean.getAnswerSelect();
            mMultipleRecyclerView.setVisibility(View.VISIBLE);
            initMultipleRecyclerView(answerSelect);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")) {
            mJudgmentRecyclerView.setVisibility(View.VISIBLE);
            // Judgment uses answerContent, not answerSelect, together with the two fixed labels.
            String answerContent = questionItemBean.getAnswerContent();
            initJudgmentRecyclerView(answerContent);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")) {
            mVacancyRecyclerView.setVisibility(View.VISIBLE);
            // Adds one empty string per blank, e.g. a count of 3 gives three empty input rows, also
            // when the view is rebuilt. A count of zero or less shows the recycler view with no
            // adapter set.
            if (vacancyCount > 0) {
                mVacancyList.clear();
                for (int i = 0; i < vacancyCount; i++) {
                    mVacancyList.add(new String());
                }

                initVacancyRecyclerView();
            }
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")) {
            // Short answers use the text field instead of a recycler view.
            shortAnswerEt.setVisibility(View.VISIBLE);
            shortAnswerEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {


                }
            });

        }

    }

    public QuestionItemBean getQuestionItemBean() {
        return questionItemBean;
    }

    /**
     * Writes into the same bean getQuestionItemBean returns, so callers see the new flag there; it
     * needs inflaterContentView to have set the bean first.
     */
    public void setCollectionFlag(String collectFlag) {
        questionItemBean.setCollectFlag(collectFlag);
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    /**
     * 初始化选择题
     */
    private void initSingleRecyclerView(String answerSelect) {
        singleSelectAdapter = new SingleSelectAdapter(getActivity());
        singleSelectAdapter.setSingleAnswerSelect(answerSelect);
        singleSelectAdapter.setDataList(singleSelectList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mSingleRecyclerView.setLayoutManager(manager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(singleSelectAdapter);
        mSingleRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mSingleRecyclerView.setPullRefreshEnabled(false);
        mSingleRecyclerView.setLoadMoreEnabled(false);
        singleSelectAdapter.setSingleOnItemClickListener(this);
    }

    /**
     * 初始化多选题
     */
    private void initMultipleRecyclerView(String answerSelect) {

        multipleSelectAdapter = new NewMultipleSelectAdapter(getActivity());
        // Example: answerSelect "A, C" becomes "A,C" and then the entries "A" and "C"; removing
        // the space after each comma keeps it out of the entries. An empty answer leaves
        // selectDatas unchanged.
        if (!TextUtils.isEmpty(answerSelect)) {
            String replaceSelect = answerSelect.replace(", ", ",");
            // Replaces what an earlier view of this instance added.
            selectDatas.clear();
            selectDatas.addAll(Arrays.asList(replaceSelect.split(",")));
        }
        // The adapter gets both the entries and the option list before init is called.
        multipleSelectAdapter.setSelectDatas(selectDatas);
        multipleSelectAdapter.setDataList(multipleSelectList);
        multipleSelectAdapter.init();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mMultipleRecyclerView.setLayoutManager(manager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(multipleSelectAdapter);
        mMultipleRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mMultipleRecyclerView.setPullRefreshEnabled(false);
        mMultipleRecyclerView.setLoadMoreEnabled(false);
        // Clicks are routed to onMultipleItemClick.
        multipleSelectAdapter.setMultipleOnItemClickListener(this);
    }

    /**
     * 初始化填空题
     */
    private void initVacancyRecyclerView() {
        vacancyAdapter = new VacancyAdapter(getActivity());
        vacancyAdapter.setDataList(mVacancyList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mVacancyRecyclerView.setLayoutManager(manager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(vacancyAdapter);
        mVacancyRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mVacancyRecyclerView.setPullRefreshEnabled(false);
        mVacancyRecyclerView.setLoadMoreEnabled(false);
        vacancyAdapter.setVacancyListener(new VacancyAdapter.VacancyListener() {
            @Override
            public void doPassActionListener(String buttonName, int position, int selectIndex, String content) {

            }
        });
    }

    /**
     * 初始化判断题
     */
    private void initJudgmentRecyclerView(String answerContent) {
        judgmentSelectAdapter = new JudgmentSelectAdapter(getActivity());
        judgmentSelectAdapter.setJudgmentAnswerContent(answerContent);
        judgmentSelectAdapter.setDataList(judgmentSelectList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mJudgmentRecyclerView.setLayoutManager(manager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(judgmentSelectAdapter);
        mJudgmentRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mJudgmentRecyclerView.setPullRefreshEnabled(false);
        mJudgmentRecyclerView.setLoadMoreEnabled(false);
        judgmentSelectAdapter.setJudgmentOnItemClickListener(this);
    }

    /**
     *判断题选择回调
     */
    @Override
    public void onJudgmentItemClick(View view, int position, String selectItem) {

    }

    /**
     * Receives clicks from the single-choice adapter registered in initSingleRecyclerView.
     */
    @Override
    public void onItemClick(View view, int position, String selectItem) {

    }

    /**
     * Receives clicks from the multiple-choice adapter registered in initMultipleRecyclerView.
     */
    @Override
    public void onMultipleItemClick(View view, int position) {

    }

}
