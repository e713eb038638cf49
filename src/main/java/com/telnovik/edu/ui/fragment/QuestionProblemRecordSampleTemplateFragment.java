/*
 * Shows one question-bank question inside a pager hosted by
 * QuestionProblemRecordSampleTemplateActivity and passes each answer the user gives back to that
 * activity. newInstance packs the question bean and a mode string into the arguments, and
 * inflaterContentView unpacks them. initView then casts the host and calls setView, which fills in
 * the stem, up to three images, the reference answer and the analysis. setView also shows at most
 * one answer widget, chosen by the question type code. Every answer event (an option click, a
 * blank edit or short-answer typing) ends in submitBeanContent, which builds a fresh
 * QuestionSubmitBean and hands it to the activity for the pager's current position.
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
import com.telnovik.edu.ui.activity.QuestionProblemRecordSampleTemplateActivity;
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
 * Implements the three option-click interfaces itself, so the single, multiple and judgment
 * adapters all call back into this fragment. The fill-in-blank and short-answer widgets use
 * anonymous listeners instead.
 */
public class QuestionProblemRecordSampleTemplateFragment extends BaseFragment implements
        SingleSelectAdapter.SingleOnItemClickListener,
        NewMultipleSelectAdapter.MultipleOnItemClickListener,
        JudgmentSelectAdapter.JudgmentOnItemClickListener{
    /**
     * 左上角题型
     */
    @BindView(R.id.question_problem_record_sample_template_one_top_title_tv)
    TextView titleTypeTv;
    /**
     * 三个图片中的一个
     */
    @BindView(R.id.question_problem_record_sample_template_top_one_img)
    ImageView imageViewOne;
    /**
     * Second and third image slots. setView makes them visible only when the stem holds at least
     * two or three image URLs.
     */
    @BindView(R.id.question_problem_record_sample_template_top_two_img)
    ImageView imageViewTwo;
    @BindView(R.id.question_problem_record_sample_template_top_three_img)
    ImageView imageViewThree;
    /**
     * 选择题内容
     */
    @BindView(R.id.question_problem_record_sample_template_one_content_tv)
    TextView contentTv;
    /**
     * 单选题
     */
    @BindView(R.id.question_problem_record_sample_template_single_ry)
    LRecyclerView mSingleRecyclerView;
    /**
     * 多选题
     */
    @BindView(R.id.question_problem_record_sample_template_multiple_ry)
    LRecyclerView mMultipleRecyclerView;
    /**
     * 判断题
     */
    @BindView(R.id.question_problem_record_sample_template_judgment_ry)
    LRecyclerView mJudgmentRecyclerView;
    /**
     * 填空题
     */
    @BindView(R.id.question_problem_record_sample_template_vacancy_ry)
    LRecyclerView mVacancyRecyclerView;
    /**
     * 简答题
     */
    @BindView(R.id.question_problem_record_sample_template_short_answer_et)
    EditText shortAnswerEt;
    /**
     * 选择题参考答案
     */
    @BindView(R.id.question_problem_record_sample_template_reference_answer_tv)
    TextView answerTv;
/**************************************选择题解析************************************************************/
    /**
     * 问答题专家版详细解析
     */
    @BindView(R.id.question_problem_record_sample_template_single_expert_content)
    TextView expertContentTv;
    /**
     * 显示他们的想法
     */
    @BindView(R.id.question_problem_record_sample_template_single_their_thinking_tv)
    TextView theirThinkingTv;
    /**
     * 展开
     */
    @BindView(R.id.question_problem_record_sample_template_single_expand_img)
    ImageView expandImg;
    /**
     * 选择题参考答案
     */
    @BindView(R.id.question_problem_record_sample_template_reference_answer_cl)
    ConstraintLayout answerCl;
    /**
     * 他们的想法
     */
    @BindView(R.id.question_problem_record_sample_template_single_their_thinking_cl)
    ConstraintLayout theirThinkingCl;
/**************************************************************************************************************/
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Option rows for each list type. singleSelectList and multipleSelectList are replaced by the
     * bean's option list in setView. judgmentSelectList is filled with two fixed labels.
     * mVacancyList holds one typed answer per blank, by blank index.
     */
    private List<String> singleSelectList=new ArrayList<String>();
    private List<String> multipleSelectList=new ArrayList<String>();
    private List<String> judgmentSelectList=new ArrayList<String>();
    private List<String> mVacancyList =new ArrayList<>();
    /**选择题三个图片的链接*/
    private List<String> imgList =new ArrayList<>();
    /**选择题多选题选择的项目*/
    private List<String> selectDatas=new ArrayList<>();
    /**多选题排序后的选择结果*/
    private List<String> resultList=new ArrayList<>();
    /**传过来的实体类*/
    private QuestionItemBean questionItemBean;
    /**填空题的数目*/
    private int vacancyCount;
    /**收藏标记*/
    private String collectionFlag;
    /**传过来类型来判断题型*/
    private String questionTypeCode;
    /**判断是哪个模式 解析模式还是练习模式*/
    private String modeType;
    /**题库适配器*/
    private SingleSelectAdapter singleSelectAdapter;
    /**
     * Only the adapter for the question's own type is ever created, so the others stay null. The
     * click callbacks rely on being called only by the adapter they use.
     */
    private NewMultipleSelectAdapter multipleSelectAdapter;
    private JudgmentSelectAdapter judgmentSelectAdapter;
    private VacancyAdapter vacancyAdapter;

    /**
     * Host activity, set in initView before setView runs. setView needs it for the collect icon,
     * and every submission goes through it.
     */
    private  QuestionProblemRecordSampleTemplateActivity sampleTemplateActivity;


    /**
     * The argument keys written here must match the ones read back in inflaterContentView. The
     * bean travels as a Serializable, so the fragment works on its own deserialized copy.
     */
    public static QuestionProblemRecordSampleTemplateFragment newInstance(QuestionItemBean questionItemBean, String modeType) {
        QuestionProblemRecordSampleTemplateFragment fragment = new QuestionProblemRecordSampleTemplateFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("questionItemBean",questionItemBean);
        bundle.putString("modeType",modeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments before the layout is built. questionItemBean must be present, because
     * its type code is read at once and setView uses it throughout.
     */
    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        if (bundle!=null){
            questionItemBean =(QuestionItemBean) bundle.getSerializable("questionItemBean");
            modeType=bundle.getString("modeType");
        }
        questionTypeCode = questionItemBean.getTikuQuestionTypeCode();

        // Fields outlive the view, so a re-inflated view would otherwise append the two labels
        // again and show four judgment rows instead of two.
        if (judgmentSelectList.size()>0){
            judgmentSelectList.clear();
        }
        judgmentSelectList.add("正确");
        judgmentSelectList.add("错误");
        /**选择题*/
        return inflater.inflate(R.layout.fragment_question_problem_record_sample_template_single, container, false);
    }


    /**
     * The cast must happen before setView, because setView calls setCollectImg on the activity. A
     * host of any other activity type would fail this cast.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        mRootView.hideTitleBar();
        sampleTemplateActivity = ((QuestionProblemRecordSampleTemplateActivity)getActivity());

        setView();
    }

    /**
     * Fills the static parts first (type name, stem, images, analysis, reference answer), then
     * sets the mode's visibility. It picks the answer widget last, by type code, so the adapters
     * are built after the bean's fields are read.
     */
    private void setView() {
        titleTypeTv.setText(questionItemBean.getTikuQuestionTypeName());
        String tikuContent = questionItemBean.getTikuQuestionContent();
        if (!TextUtils.isEmpty(tikuContent)){
            /**去除所有的html标签只留下题目内容*/
            String delHTMLTag = HtmlUtils.delHTMLTag(tikuContent);
            contentTv.setText(delHTMLTag);
            /**获取三个图片地址列表*/
            imgList= HtmlUtils.getImgStr(tikuContent);
            // One, two or three image URLs are shown, the first three of a longer list. An empty
            // list leaves all three image views in their layout state.
            if (imgList.size()==1){
                imageViewOne.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(0),imageViewOne,5);
            }else if (imgList.size()==2){
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(0),imageViewOne,5);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(1),imageViewTwo,5);
            }else if (imgList.size()>=3){
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.VISIBLE);
                imageViewThree.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(0),imageViewOne,5);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(1),imageViewTwo,5);
                GlideUtils.showRoundedCornersImageView(getActivity(),imgList.get(2),imageViewThree,5);
            }
        }
        // An empty expert analysis leaves whatever text the layout already holds.
        String expertContent = questionItemBean.getExpertContent();
        if (!TextUtils.isEmpty(expertContent)){
            expertContentTv.setText(expertContent);
        }
        // PRACTICE_MODE shows the "their thinking" toggle text and TEST_MODE hides it.
        // PARSING_MODE opens the reference answer and analysis panels and hides both toggles, so
        // nothing can collapse them. Any other mode string leaves the layout's default visibility.
        if (modeType.equals("PRACTICE_MODE")){
            theirThinkingTv.setVisibility(View.VISIBLE);
        }else if (modeType.equals("TEST_MODE")){
            theirThinkingTv.setVisibility(View.GONE);
        }else if (modeType.equals("PARSING_MODE")){
            answerCl.setVisibility(View.VISIBLE);
            theirThinkingCl.setVisibility(View.VISIBLE);
            expandImg.setVisibility(View.GONE);
            theirThinkingTv.setVisibility(View.GONE);
        }
        String resultSelect = questionItemBean.getResultSelect();
        String resultContent = questionItemBean.getResultContent();
        // The three choice types show the selected-letters answer (resultSelect). Every other type
        // shows the text answer (resultContent). An empty value leaves the layout text unchanged.
        if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")||
                questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")||
                questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")){
            if (!TextUtils.isEmpty(resultSelect)){
                answerTv.setText(resultSelect);
            }
        }else {
            if (!TextUtils.isEmpty(resultContent)){
                answerTv.setText(resultContent);
            }
        }
        vacancyCount = questionItemBean.getVacancyCount();
        collectionFlag=questionItemBean.getCollectFlag();
        sampleTemplateActivity.setCollectImg(collectionFlag);

        // The branches are exclusive. An unknown type code shows no answer widget and never
        // submits anything.
        if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")){
            singleSelectList = questionItemBean.getSelectOptionList();
            mSingleRecyclerView.setVisibility(View.VISIBLE);
            initSingleRecyclerView();
        }else if(questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")
                || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")){
            // Multiple and indefinite choice share one adapter. The bean's saved letters
            // (answerSelect) are passed in to preselect options.
            multipleSelectList = questionItemBean.getSelectOptionList();
            String answerSelect = questionItemBean.getAnswerSelect();
            mMultipleRecyclerView.setVisibility(View.VISIBLE);
            initMultipleRecyclerView(answerSelect);
        }else if(questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")){
            mJudgmentRecyclerView.setVisibility(View.VISIBLE);
            initJudgmentRecyclerView();
        }else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")){
            mVacancyRecyclerView.setVisibility(View.VISIBLE);
            // One empty string is added per blank so the listener's mVacancyList.set(position,
            // ...) always has a slot; the list is emptied first, as a rebuilt view shows its blanks
            // empty. With a count of 0 no adapter is created and the list stays hidden but empty.
            if (vacancyCount >0){
                mVacancyList.clear();
                for (int i=0;i<vacancyCount;i++){
                    mVacancyList.add(new String());
                }
                initVacancyRecyclerView();
            }
        }else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")){
            shortAnswerEt.setVisibility(View.VISIBLE);
            // Only afterTextChanged does work. Each keystroke submits the whole current text as
            // answerContent, with answerSelect and the blank list left null.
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
                    if (!isResumed()){
                        return;
                    }
                    String shortAnswerContent = s.toString();
                    submitBeanContent(questionTypeCode,null,
                            questionItemBean.getCollectFlag(),questionItemBean.getErrorNoteFlag(),
                            String.valueOf(questionItemBean.getId()),questionItemBean.getStatusCode(),
                            questionItemBean.getTagFlag(),shortAnswerContent,null);
                }
            });
        }
    }

    /**
     * Returns the fragment's own copy of the bean, including any collect flag written through
     * setCollectionFlag.
     */
    public QuestionItemBean getQuestionItemBean() {
        return questionItemBean;
    }

    /**
     * Writes to the bean, not to the collectionFlag field. Later submissions read getCollectFlag()
     * from the bean, so they carry the new value.
     */
    public void setCollectionFlag(String collectionFlag) {
        questionItemBean.setCollectFlag(collectionFlag);
    }

    /**
     * The two views swap places. The arrow collapses the analysis panel and shows the "their
     * thinking" text, and tapping that text opens the panel and hides itself.
     */
    @OnClick({R.id.question_problem_record_sample_template_single_expand_img, R.id.question_problem_record_sample_template_single_their_thinking_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_problem_record_sample_template_single_expand_img:
                theirThinkingCl.setVisibility(View.GONE);
                theirThinkingTv.setVisibility(View.VISIBLE);
                break;
            case R.id.question_problem_record_sample_template_single_their_thinking_tv:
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

    /**
     * 示例适配器  单选
     *
     * */
    private void initSingleRecyclerView() {
        // Each init method follows the same pattern: wrap the typed adapter in an
        // LRecyclerViewAdapter, turn off pull-refresh and load-more because the option list is
        // fixed, and register the click listener. Only one runs per setView, so
        // mLRecyclerViewAdapter holds the wrapper of the visible list.
        singleSelectAdapter = new SingleSelectAdapter(getActivity());
        singleSelectAdapter.setDataList(singleSelectList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mSingleRecyclerView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(singleSelectAdapter);
        mSingleRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mSingleRecyclerView.setPullRefreshEnabled(false);
        mSingleRecyclerView.setLoadMoreEnabled(false);
        singleSelectAdapter.setSingleOnItemClickListener(this);
    }

    /**
     * 多选
     * @param answerSelect
     */
    private void initMultipleRecyclerView(String answerSelect) {
        // selectDatas is handed to the adapter as the same list object that onMultipleItemClick
        // later changes. The adapter and the click handler therefore work from one shared
        // selection.
        multipleSelectAdapter=new NewMultipleSelectAdapter(getActivity());
        // A saved answer such as "A, C" is normalised to "A,C" before the split. This matches the
        // ", " separator that onMultipleItemClick produces. It seeds the choice once; a rebuilt
        // view keeps the letters picked since.
        if (!TextUtils.isEmpty(answerSelect) && selectDatas.isEmpty()){
            String valueString = answerSelect.replace(", ", ",");
            String[] values = valueString.split(",");
            List<String> valuesList=Arrays.asList(values);
            selectDatas.addAll(valuesList);
        }

        // The selection and data are set before init() is called, so the adapter's init can see
        // both.
        multipleSelectAdapter.setSelectDatas(selectDatas);
        multipleSelectAdapter.setDataList(multipleSelectList);
        multipleSelectAdapter.init();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mMultipleRecyclerView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(multipleSelectAdapter);
        mMultipleRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mMultipleRecyclerView.setPullRefreshEnabled(false);
        mMultipleRecyclerView.setLoadMoreEnabled(false);
        multipleSelectAdapter.setMultipleOnItemClickListener(this);
    }

    /**
     *  填空题
     */
    private void initVacancyRecyclerView() {
        // The adapter shows one row per entry of mVacancyList, which setView has already sized to
        // vacancyCount.
        vacancyAdapter=new VacancyAdapter(getActivity());
        vacancyAdapter.setDataList(mVacancyList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mVacancyRecyclerView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(vacancyAdapter);
        mVacancyRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mVacancyRecyclerView.setPullRefreshEnabled(false);
        mVacancyRecyclerView.setLoadMoreEnabled(false);
        vacancyAdapter.setVacancyListener(new VacancyAdapter.VacancyListener() {
            @Override
            public void doPassActionListener(String buttonName, int position, int selectIndex, String content) {
                // The position from the adapter indexes mVacancyList directly. The whole list is
                // then submitted, so each edit sends every blank, not just the changed one. For
                // example, typing "x" in blank 1 of 3 sends ["", "x", ""].
                mVacancyList.set(position,content);
                submitBeanContent(questionTypeCode,null,
                        questionItemBean.getCollectFlag(),questionItemBean.getErrorNoteFlag(),
                        String.valueOf(questionItemBean.getId()),questionItemBean.getStatusCode(),
                        questionItemBean.getTagFlag(),null,mVacancyList);
            }
        });
    }

    /**
     * 判断适配器
     */
    private void initJudgmentRecyclerView() {
        judgmentSelectAdapter = new JudgmentSelectAdapter(getActivity());
        judgmentSelectAdapter.setDataList(judgmentSelectList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mJudgmentRecyclerView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(judgmentSelectAdapter);
        mJudgmentRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mJudgmentRecyclerView.setPullRefreshEnabled(false);
        mJudgmentRecyclerView.setLoadMoreEnabled(false);
        judgmentSelectAdapter.setJudgmentOnItemClickListener(this);
    }

    /**
     * 单选
     * @param view
     * @param position
     * @param content
     */
    @Override
    public void onItemClick(View view, int position, String content) {
        // The adapter marks the row as selected, and the row's content goes out as answerSelect
        // with answerContent null.
        singleSelectAdapter.setSelection(position);
        submitBeanContent(questionTypeCode,content,questionItemBean.getCollectFlag(),questionItemBean.getErrorNoteFlag(),
                String.valueOf(questionItemBean.getId()),questionItemBean.getStatusCode(),questionItemBean.getTagFlag(),null,null);
    }

    /**
     * 多选
     * @param view
     * @param position
     */
    @Override
    public void onMultipleItemClick(View view, int position) {
        //记录点击下的位置 key为点击的position和值为true
        HashMap<Integer, Boolean> isSelected = multipleSelectAdapter.getIsSelected();

        // The map is keyed by row position. A missing key and a stored false (or null) both count
        // as "not selected", so the first click on any row selects it.
        Boolean isPositionSelect = isSelected.get(position);

        if (isSelected.containsKey(position)) {
            if (isPositionSelect != null && isPositionSelect) {//当前是选中状态
                isSelected.put(position, false);
                // The letter is derived from the character code position + 65, where 65 is the
                // code of 'A'. Row 2 gives code 67, which is turned into a string by
                // StringUtil.asciiToString. Removal finds that string by equality in selectDatas.
                selectDatas.remove(StringUtil.asciiToString(String.valueOf(position + 65)));

            } else {//当前不是选中状态
                isSelected.put(position, true);

                selectDatas.add(StringUtil.asciiToString(String.valueOf(position + 65)));
            }
        } else {//当前没有对position做记录
            isSelected.put(position, true);
            selectDatas.add(StringUtil.asciiToString(String.valueOf(position + 65)));
        }
        // Redraws only the clicked row, so its check state follows the map that was just updated.
        multipleSelectAdapter.notifyItemChanged(position);
        //对选项排序
        Collections.sort(selectDatas);

        // resultList is overwritten in place with the sorted selection, then trimmed from the end.
        // Example: it held [A, B, C], and after deselecting B the sorted selection is [A, C]. The
        // loop gives [A, C, C], and the trim below drops the last entry, leaving [A, C].
        for (int i = 0; i < selectDatas.size(); i++) {
            String select = selectDatas.get(i);
            if(resultList.size()<=i)
                resultList.add(select);
            else
                resultList.set(i,select);
        }
        //去掉取消选中后多出的旧选项
        while (resultList.size() > selectDatas.size()) {
            resultList.remove(resultList.size() - 1);
        }

        //重新处理下最终的resultList格式
        String answerSelect = resultList.toString();
        answerSelect=answerSelect.replace("[","");
        answerSelect=answerSelect.replace("]","");

        submitBeanContent(questionTypeCode,answerSelect,questionItemBean.getCollectFlag(),questionItemBean.getErrorNoteFlag(),
                String.valueOf(questionItemBean.getId()),questionItemBean.getStatusCode(),questionItemBean.getTagFlag(),null,null);
    }

    /**
     * 判断
     * @param view
     * @param position
     * @param content
     */
    @Override
    public void onJudgmentItemClick(View view, int position, String content) {
        // Unlike the single-choice path, the judgment label goes out as answerContent, with
        // answerSelect null.
        judgmentSelectAdapter.setSelection(position);
        submitBeanContent(questionTypeCode,null,questionItemBean.getCollectFlag(),questionItemBean.getErrorNoteFlag(),
                String.valueOf(questionItemBean.getId()),questionItemBean.getStatusCode(),questionItemBean.getTagFlag()
                ,content,null);
    }


    /**
     * 提交题目的内容data
     */
    private void submitBeanContent(String type,String answerSelect,
            String collectionFlag,String wrongQuestionBook,
            String questionId,String questionState,String tagFlag,
                                   String answerContent,List<String> vacancyAnswerResultList) {
        // Builds a new bean on every call, so fields that don't apply to the question type stay
        // null. The id and the collect, error-note, status and tag flags always come from the
        // current questionItemBean.
        QuestionSubmitBean questionSubmitBean=new QuestionSubmitBean();
        questionSubmitBean.setId(questionId);
        questionSubmitBean.setType(type);
        questionSubmitBean.setAnswerSelect(answerSelect);
        questionSubmitBean.setCollectFlag(collectionFlag);
        // A fixed identifier string is written into every submission. It does not depend on the
        // question.
        questionSubmitBean.setCompanyId("6149");
        questionSubmitBean.setErrorNoteFlag(wrongQuestionBook);
        questionSubmitBean.setStatusCode(questionState);

        questionSubmitBean.setTagFlag(tagFlag);
        questionSubmitBean.setAnswerContent(answerContent);

        questionSubmitBean.setVacancyAnswerResultList(vacancyAnswerResultList);

        // The bean is stored under the pager's current position, not this fragment's own index. A
        // callback fired while another page is showing would therefore land on that page's slot.
        sampleTemplateActivity.setList(sampleTemplateActivity.getViewPagerPosition(), questionSubmitBean);
    }
}
