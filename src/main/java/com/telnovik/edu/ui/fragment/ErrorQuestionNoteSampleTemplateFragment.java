/*
 * Shows one saved wrong question as a read-only sample: its type name, text with up to three
 * images, the expert analysis, the reference answer, and one answer area chosen by the type code.
 * newInstance stores the QuestionItemBean in the arguments, and inflaterContentView reads it back
 * before the layout is inflated. initView then calls setView, which fills the shared views and
 * builds only the list, or the short-answer field, that fits the type. Tapping the thinking text
 * or the expand image switches which of the two views is visible. The host activity can read the
 * bean, and set its collect flag, through two public methods.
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
import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.activity.ErrorQuestionNoteSampleTemplateActivity;
import com.telnovik.edu.ui.adapter.JudgmentSelectAdapter;
import com.telnovik.edu.ui.adapter.NewMultipleSelectAdapter;
import com.telnovik.edu.ui.adapter.SingleSelectAdapter;
import com.telnovik.edu.ui.adapter.VacancyAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers itself as the click listener of the single-choice, multiple-choice and judgment
 * adapters; the vacancy adapter gets its own anonymous listener instead.
 */
public class ErrorQuestionNoteSampleTemplateFragment extends BaseFragment implements
        SingleSelectAdapter.SingleOnItemClickListener,
        NewMultipleSelectAdapter.MultipleOnItemClickListener,JudgmentSelectAdapter.JudgmentOnItemClickListener{

    @BindView(R.id.error_question_note_sample_template_one_top_title_tv)
    TextView titleTypeTv;
    @BindView(R.id.error_question_note_sample_template_one_content_tv)
    TextView contentTv;
    @BindView(R.id.error_question_note_sample_template_top_one_img)
    ImageView imageViewOne;
    @BindView(R.id.error_question_note_sample_template_top_two_img)
    ImageView imageViewTwo;
    @BindView(R.id.error_question_note_sample_template_top_three_img)
    ImageView imageViewThree;
    @BindView(R.id.error_question_note_sample_template_single_ry)
    LRecyclerView mSingleRecyclerView;
    @BindView(R.id.error_question_note_sample_template_multiple_ry)
    LRecyclerView mMultipleRecyclerView;
    @BindView(R.id.error_question_note_sample_template_vacancy_ry)
    LRecyclerView mVacancyRecyclerView;
    @BindView(R.id.error_question_note_sample_template_judgment_ry)
    LRecyclerView mJudgmentRecyclerView;
    @BindView(R.id.error_question_note_sample_template_single_their_thinking_tv)
    TextView theirThinkingTv;
    //专家分析
    @BindView(R.id.error_question_note_sample_template_single_expert_content)
    TextView expertContentTv;
    @BindView(R.id.error_question_note_sample_template_reference_answer_tv)
    TextView answerTv;
    //我的解析
    @BindView(R.id.error_question_note_sample_template_single_their_thinking_cl)
    ConstraintLayout theirThinkingCl;
    //简答
    @BindView(R.id.error_question_note_sample_template_short_answer_et)
    EditText shortAnswerEt;

    @BindView(R.id.error_question_note_sample_template_single_expand_img)
    ImageView expandImg;

    /**
     * Comes from the fragment arguments and feeds every view in setView; setCollectionFlag changes
     * this same object.
     */
    private QuestionItemBean questionItemBean;

    /**
     * Only cast and stored in initView; it is not read anywhere in this class.
     */
    private ErrorQuestionNoteSampleTemplateActivity sampleTemplateActivity;

    /**
     * Reassigned by each init method, but setView runs only one of them, so it holds the wrapper
     * of the list that is visible.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private SingleSelectAdapter singleSelectAdapter;
    /**
     * Replaced by the bean's option list for single-choice questions; the empty list is only a
     * starting value.
     */
    private List<String> singleSelectList = new ArrayList<>();
    private NewMultipleSelectAdapter multipleSelectAdapter;
    private List<String> multipleSelectList = new ArrayList<>();
    private JudgmentSelectAdapter judgmentSelectAdapter;
    /**
     * Holds the two fixed judgment options, which inflaterContentView fills before the judgment
     * adapter is built.
     */
    private List<String> judgmentSelectList = new ArrayList<>();
    private VacancyAdapter vacancyAdapter;
    private int vacancyCount;
    private String questionTypeCode;
    /**
     * Holds one empty entry per blank, which gives the vacancy adapter its row count.
     */
    private List<String> mVacancyList = new ArrayList<>();
    //题目文本中的图片地址集合
    private List<String> imgList = new ArrayList<>();

    /**
     * Holds the parsed options of the user's multiple-choice answer and is passed to the adapter
     * as the current selection.
     */
    private List<String> selectDatas = new ArrayList<>();
    private List<String> resultList = new ArrayList<>();

    /**
     * The key "questionItemBean" must match the one read in inflaterContentView. Because the bean
     * travels through the arguments Bundle, it is still there when the system recreates the
     * fragment.
     */
    public static ErrorQuestionNoteSampleTemplateFragment newInstance(QuestionItemBean questionItemBean){
        ErrorQuestionNoteSampleTemplateFragment errorQuestionNoteSampleTemplateFragment = new ErrorQuestionNoteSampleTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionItemBean", questionItemBean);
        errorQuestionNoteSampleTemplateFragment.setArguments(bundle);
        return errorQuestionNoteSampleTemplateFragment;
    }
    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments are read here, before any view is built, because setView depends on
        // questionItemBean and questionTypeCode.
        Bundle arguments = getArguments();
        if(arguments != null){
            this.questionItemBean = (QuestionItemBean) arguments.getSerializable("questionItemBean");
        }
        questionTypeCode = questionItemBean.getTikuQuestionTypeCode();
        // The list is cleared first so that inflating again does not double it: without the clear,
        // a second pass would give ["正确", "错误", "正确", "错误"] and four judgment rows.
        if(judgmentSelectList.size() > 0){
            judgmentSelectList.clear();
        }
        judgmentSelectList.add("正确");
        judgmentSelectList.add("错误");
        return inflater.inflate(R.layout.fragment_error_question_note_sample_template, container, false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mRootView.hideTitleBar();
        // The cast needs the fragment to be hosted by ErrorQuestionNoteSampleTemplateActivity; any
        // other host throws ClassCastException here.
        sampleTemplateActivity = (ErrorQuestionNoteSampleTemplateActivity) getActivity();

        setView();
    }

    private void setView(){
        //类型
        titleTypeTv.setText(questionItemBean.getTikuQuestionTypeName());
        //题目
        String content = questionItemBean.getTikuQuestionContent();
        if(!TextUtils.isEmpty(content)){
            // The same HTML is used twice: with its tags stripped it becomes the visible text, and
            // as raw HTML it is the source of the image URLs.
            String contentText = HtmlUtils.delHTMLTag(content);
            contentTv.setText(contentText);
            imgList = HtmlUtils.getImgStr(content);
            // Only one to three images get a visible view. With zero none is made visible; with more
            // than three the first three are shown, and a fourth URL never is.
            if(imgList.size() == 1){
                imageViewOne.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(0),imageViewOne,5);
            }else if(imgList.size() == 2){
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(0),imageViewOne,5);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(1),imageViewTwo,5);
            }else if(imgList.size() >= 3){
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.VISIBLE);
                imageViewThree.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(0),imageViewOne,5);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(1),imageViewTwo,5);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(2),imageViewThree,5);
            }
        }
        //专家解析
        String expertContent = questionItemBean.getExpertContent();
        // An empty analysis leaves the text view with whatever its layout gave it.
        if(!TextUtils.isEmpty(expertContent)){
            expertContentTv.setText(expertContent);
        }
        //答案
        String resultSelect = questionItemBean.getResultSelect();
        String resultContent = questionItemBean.getResultContent();
        // The three choice types show the selected options, and every other type shows the text
        // answer. When the chosen field is empty, the label is left as it was.
        if(questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")
                || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")
                || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")){
            if(!TextUtils.isEmpty(resultSelect)){
                answerTv.setText(resultSelect);
            }
        }else {
            if(!TextUtils.isEmpty(resultContent)){
                answerTv.setText(resultContent);
            }
        }

        //空的个数
        vacancyCount = questionItemBean.getVacancyCount();

        //单选
        if(questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")){
            // The adapter is given the bean's own list object, with no copy made.
            singleSelectList = questionItemBean.getSelectOptionList();
            mSingleRecyclerView.setVisibility(View.VISIBLE);
            initSingleRecyclerView();
        }else if(questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")
                || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")){
            //多选
            multipleSelectList = questionItemBean.getSelectOptionList();
            // This is the user's chosen options as one comma-separated string, parsed in
            // initMultipleRecyclerView.
            String answerSelect = questionItemBean.getAnswerSelect();
            mMultipleRecyclerView.setVisibility(View.VISIBLE);
            initMultipleRecyclerView(answerSelect);
        }else if(questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")){
            //判断
            mJudgmentRecyclerView.setVisibility(View.VISIBLE);
            // The user's judgment answer goes to the adapter, which renders it against the two
            // fixed options.
            initJudgmentRecyclerView(questionItemBean.getAnswerContent());
        }else if(questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")){
            //填空
            mVacancyRecyclerView.setVisibility(View.VISIBLE);
            // One empty string per blank, so vacancyCount 3 gives ["", "", ""], three input rows,
            // also when the view is rebuilt. A count of zero or less shows the list but never
            // attaches an adapter.
            if(vacancyCount > 0){
                mVacancyList.clear();
                for(int i = 0;i < vacancyCount;i++){
                    mVacancyList.add(new String());
                }
                initVacancyRecyclerView();
            }
        }else if(questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")){
            //简答
            shortAnswerEt.setVisibility(View.VISIBLE);
            // The listener reacts to nothing, so the typed text is not stored or sent anywhere.
            shortAnswerEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Lets the host activity read the bean, including a collect flag set by setCollectionFlag.
     */
    public  QuestionItemBean getQuestionItemBean(){
        return questionItemBean;
    }

    public void setCollectionFlag(String collect){
        // This changes only the in-memory bean that the arguments hold; nothing is saved from
        // here.
        questionItemBean.setCollectFlag(collect);

    }

    @OnClick({R.id.error_question_note_sample_template_single_expand_img,
            R.id.error_question_note_sample_template_single_their_thinking_tv})
    public void onClick(View view) {
        // The two cases are mirror images. The thinking text opens the layout and hides itself,
        // and the expand image closes the layout and brings the text back.
        switch (view.getId()) {
            case R.id.error_question_note_sample_template_single_expand_img:
                theirThinkingCl.setVisibility(View.GONE);
                theirThinkingTv.setVisibility(View.VISIBLE);
                break;
            case R.id.error_question_note_sample_template_single_their_thinking_tv:
                theirThinkingCl.setVisibility(View.VISIBLE);
                theirThinkingTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    private void initSingleRecyclerView() {
        // Every init method follows the same order: fill the adapter, give the list a vertical
        // LinearLayoutManager, wrap the adapter in an LRecyclerViewAdapter, then turn off
        // pull-refresh and load-more.
        singleSelectAdapter = new SingleSelectAdapter(getActivity());
        singleSelectAdapter.setDataList(singleSelectList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //线性展示方式
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // With auto-measure on, the list takes the height of its rows, so it can sit inside the
        // page's scrolling layout.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mSingleRecyclerView.setLayoutManager(linearLayoutManager);
        // LRecyclerView is given the wrapper, not the bare adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(singleSelectAdapter);
        mSingleRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //不设置下拉刷新
        mSingleRecyclerView.setPullRefreshEnabled(false);
        //也不需要上拉加载更多
        mSingleRecyclerView.setLoadMoreEnabled(false);
        singleSelectAdapter.setSingleOnItemClickListener(this);

    }

    private void initMultipleRecyclerView(String answerSelect) {
        multipleSelectAdapter = new NewMultipleSelectAdapter(getActivity());

        // Spaces after commas are removed before splitting. For example, "A, B,C" becomes "A,B,C"
        // and then ["A", "B", "C"]. The list from Arrays.asList has a fixed size, so its items are
        // copied into selectDatas, which can still be changed. An empty answer leaves selectDatas
        // as it was.
        if(!TextUtils.isEmpty(answerSelect)){
            answerSelect = answerSelect.replace(", ",",");
            String[] str = answerSelect.split(",");
            List<String> list = Arrays.asList(str);
            selectDatas.clear();
            selectDatas.addAll(list);
        }

        multipleSelectAdapter.setSelectDatas(selectDatas);

        multipleSelectAdapter.setDataList(multipleSelectList);
        // init runs only after both the selection and the options have been set.
        multipleSelectAdapter.init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //线性展示方式
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mMultipleRecyclerView.setLayoutManager(linearLayoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(multipleSelectAdapter);
        mMultipleRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //不设置下拉刷新
        mMultipleRecyclerView.setPullRefreshEnabled(false);
        //也不需要上拉加载更多
        mMultipleRecyclerView.setLoadMoreEnabled(false);
        multipleSelectAdapter.setMultipleOnItemClickListener(this);

    }

    private void initVacancyRecyclerView() {
        vacancyAdapter = new VacancyAdapter(getActivity());
        // The list already holds vacancyCount empty strings, made by setView before this call.
        vacancyAdapter.setDataList(mVacancyList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //线性展示方式
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mVacancyRecyclerView.setLayoutManager(linearLayoutManager);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(vacancyAdapter);
        mVacancyRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //不设置下拉刷新
        mVacancyRecyclerView.setPullRefreshEnabled(false);
        //也不需要上拉加载更多
        mVacancyRecyclerView.setLoadMoreEnabled(false);
        // The listener does nothing, so the blanks' contents are not collected.
        vacancyAdapter.setVacancyListener(new VacancyAdapter.VacancyListener() {

            @Override
            public void doPassActionListener(String buttonName, int position, int selectIndex, String content) {

            }
        });

    }

    private void initJudgmentRecyclerView(String judgmentAnswer){
        judgmentSelectAdapter = new JudgmentSelectAdapter(getActivity());
        // The answer is passed in before the two options are.
        judgmentSelectAdapter.setJudgmentAnswerContent(judgmentAnswer);
        judgmentSelectAdapter.setDataList(judgmentSelectList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //线性展示方式
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mJudgmentRecyclerView.setLayoutManager(linearLayoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(judgmentSelectAdapter);
        mJudgmentRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //不设置下拉刷新
        mJudgmentRecyclerView.setPullRefreshEnabled(false);
        //也不需要上拉加载更多
        mJudgmentRecyclerView.setLoadMoreEnabled(false);
        judgmentSelectAdapter.setJudgmentOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, String answer) {
        //单选点击
    }

    @Override
    public void onMultipleItemClick(View view,int position) {
        //多选点击
    }

    @Override
    public void onJudgmentItemClick(View view, int position, String answer) {
        //判断点击
    }
}
