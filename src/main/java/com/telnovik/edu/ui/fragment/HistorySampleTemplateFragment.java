/*
 * Shows one history exam question and records the user's answer for it. newInstance packs a
 * QuestionItemBean and a mode string into the arguments, and inflaterContentView reads them back.
 * initView then takes the hosting HistoryProblemTemplateActivity. setView fills the stem, up to
 * three images and the expert text, then shows the one answer widget that the question type code
 * selects. Each answer event writes the answer into the bean, hands the bean back to the activity
 * at its current pager position, and builds a fresh QuestionSubmitBean through submitBeanContent
 * for the activity's list; an event is an adapter click, a blank's edit or a change in the
 * short-answer text.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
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
import com.telnovik.edu.ui.activity.HistoryProblemTemplateActivity;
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
 * 各个题型内部的填充的内容，单选、多选、判断
 */
public class HistorySampleTemplateFragment extends BaseFragment implements SingleSelectAdapter.SingleOnItemClickListener, NewMultipleSelectAdapter.MultipleOnItemClickListener, JudgmentSelectAdapter.JudgmentOnItemClickListener {

    // 题型 一级标题TextView
    @BindView(R.id.history_sample_template_one_top_title_tv)
    TextView titleTypeTv;
    // 题型 题干 TextView
    @BindView(R.id.history_sample_template_one_content_tv)
    TextView contentTv;
    /**
     * First of three image slots for pictures taken from the stem HTML; setView makes it visible
     * when the stem holds at least one image.
     */
    @BindView(R.id.history_sample_template_top_one_img)
    ImageView imageViewOne;
    /**
     * Second image slot, shown when the stem holds two or more images.
     */
    @BindView(R.id.history_sample_template_top_two_img)
    ImageView imageViewTwo;
    /**
     * Third image slot, shown when the stem holds three or more images; images beyond the third
     * are not displayed.
     */
    @BindView(R.id.history_sample_template_top_three_img)
    ImageView imageViewThree;
    // 他们的思路 expert_content 的 TextView展示
    @BindView(R.id.history_sample_template_single_expert_content)
    TextView expertContentTv;
    // 他们的思路 expert_content ConstraintLayout展示
    @BindView(R.id.history_sample_template_single_their_thinking_cl)
    ConstraintLayout theirThinkingCl;
    // 查看他们的思路按钮
    @BindView(R.id.history_sample_template_single_their_thinking_tv)
    TextView theirThinkingTv;
    // 收起按钮
    @BindView(R.id.history_sample_template_single_expand_img)
    ImageView expandImg;
    // 单选题展示
    @BindView(R.id.history_sample_template_single_ry)
    LRecyclerView mSingleRecyclerView;
    /**
     * Built only for single-choice questions, so it stays null for other types; onItemClick calls
     * into it.
     */
    private SingleSelectAdapter singleSelectAdapter;
    // 多选题展示
    @BindView(R.id.history_sample_template_multiple_ry)
    LRecyclerView mMultipleRecyclerView;
    /**
     * Built only for multiple and indefinite questions; onMultipleItemClick reads its selection
     * map and refreshes its rows.
     */
    private NewMultipleSelectAdapter multipleSelectAdapter;
    // 判断正误题展示
    @BindView(R.id.history_sample_template_judgment_ry)
    LRecyclerView mJudgmentRecyclerView;
    /**
     * Built only for judgment questions and used by onJudgmentItemClick to mark the picked row.
     */
    private JudgmentSelectAdapter judgmentSelectAdapter;
    // 填空题展示
    @BindView(R.id.history_sample_template_vacancy_ry)
    LRecyclerView mVacancyRecyclerView;
    /**
     * Built only when a blank-filling question has a positive blank count.
     */
    private VacancyAdapter vacancyAdapter;
    // 简答题展示
    @BindView(R.id.history_sample_template_short_answer_et)
    EditText shortAnswerEt;
    /**
     * Wraps whichever answer adapter was built last; each init method replaces it, and since
     * setView runs one type branch per view build, only one init runs each time.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    // 父页面，拿到他携带的数据
    private HistoryProblemTemplateActivity sampleTemplateActivity;
    // 传递过来的每个题目内容
    private QuestionItemBean questionItemBean;
    // 每个题目的题型
    private String questionTypeCode;
    /**
     * Mode string from the arguments; it decides only whether the expert-thinking button is shown.
     */
    private String modeType;
    // 解析回来的单选的数据
    private List<String> singleSelectList = new ArrayList<>();
    // 解析回来的多选的数据
    private List<String> multipleSelectList = new ArrayList<>();
    // 解析回来的判断的数据
    private List<String> judgmentSelectList = new ArrayList<>();
    // 填空的个数
    private int vacancyCount;
    // 填空题中填空个数的答案结果
    private List<String> mVacancyList = new ArrayList<>();
    // 获取到的图片
    private List<String> imgList = new ArrayList<>();
    /**
     * Selected option labels for a multiple-choice question, seeded from the stored answer and
     * changed by each click; the same list object is passed to the multiple adapter.
     */
    private List<String> selectDatas = new ArrayList<>();
    /**
     * Sorted copy of selectDatas, rewritten in place on each click and joined into the stored
     * answer string.
     */
    private List<String> resultList = new ArrayList<>();

    /**
     * Android recreates fragments through a public no-argument constructor, so state must come
     * from the arguments set by newInstance rather than from constructor parameters.
     */
    public HistorySampleTemplateFragment() {
    }

    /**
     * The two argument keys written here must match the ones read in inflaterContentView; the bean
     * travels as a Serializable.
     */
    public static HistorySampleTemplateFragment newInstance(QuestionItemBean questionItemBean, String modeType) {
        HistorySampleTemplateFragment historySampleTemplateFragment = new HistorySampleTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionItemBean", questionItemBean);
        bundle.putString("modeType", modeType);
        historySampleTemplateFragment.setArguments(bundle);
        return historySampleTemplateFragment;
    }

    /**
     * Returns null until inflaterContentView has read the arguments.
     */
    public QuestionItemBean getQuestionItemBean() {
        return questionItemBean;
    }

    /**
     * Requires the fragment to come from newInstance, since the bean is used right after the
     * arguments are read, with no null check.
     */
    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            questionItemBean = (QuestionItemBean) bundle.getSerializable("questionItemBean");
            modeType = bundle.getString("modeType");
        }
        // 获取到当前题目的题目题型
        questionTypeCode = questionItemBean.getTikuQuestionTypeCode();
        // Clearing first keeps the list at exactly two entries when the view is rebuilt and this
        // method runs again on the same instance.
        if (judgmentSelectList.size() > 0) {
            judgmentSelectList.clear();
        }
        // Two fixed labels in a set order, so positions 0 and 1 in the judgment adapter always
        // mean the first and second label.
        judgmentSelectList.add("\u6b63\u786e");
        judgmentSelectList.add("\u9519\u8bef");
        return inflater.inflate(R.layout.fragment_history_sample_template_single, viewGroup, false);
    }

    /**
     * setView needs the activity reference, because the answer callbacks it installs call back
     * into the activity.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        mRootView.hideTitleBar();
        // The hosting activity must be a HistoryProblemTemplateActivity, otherwise this cast
        // throws ClassCastException.
        sampleTemplateActivity = (HistoryProblemTemplateActivity) getActivity();
        setView();
    }

    private void setView() {
        // 获取题型名字
        titleTypeTv.setText(questionItemBean.getTikuQuestionTypeName());
        // An empty or null stem skips the text and all image handling, so the image views keep
        // their layout state.
        String htmlContent = questionItemBean.getTikuQuestionContent();
        if (!TextUtils.isEmpty(htmlContent)) {
            // The plain text is shown, while the image URLs are pulled from the original HTML
            // below.
            String content = HtmlUtils.delHTMLTag(htmlContent);
            // 去掉内容中的html标签
            contentTv.setText(content);
            // 获取题目中的图片列表
            imgList = HtmlUtils.getImgStr(htmlContent);
            // Only counts of one, two or three are shown, the first three of four or more. With
            // zero images all three image views stay in their layout state.
            if (imgList.size() == 1) {
                imageViewOne.setVisibility(View.VISIBLE);
                // Every slot is loaded through the same helper with the same corner argument.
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
        // An empty or null expert text leaves the expert TextView as the layout set it.
        String expertContent = questionItemBean.getExpertContent();
        if (!TextUtils.isEmpty(expertContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The two-argument fromHtml exists from API 24 (N). Older devices use the
                // single-argument form. Both remove "&nbsp;" and turn "%25" back into "%" before
                // parsing.
                expertContentTv.setText(Html.fromHtml(expertContent.replace("&nbsp;", "").replace("%25", "%"), Html.FROM_HTML_MODE_LEGACY));
            } else {
                expertContentTv.setText(Html.fromHtml(expertContent.replace("&nbsp;", "").replace("%25", "%")));
            }
        }

        // Assumes modeType is non-null. "PRACTICE_MODE" and any unknown mode show the button; only
        // "TEST_MODE" hides it.
        if (modeType.equals("PRACTICE_MODE")) {
            // 练习模式才显示查看他们的思路
            theirThinkingTv.setVisibility(View.VISIBLE);
        } else if (modeType.equals("TEST_MODE")) {
            theirThinkingTv.setVisibility(View.GONE);
        } else {
            theirThinkingTv.setVisibility(View.VISIBLE);
        }

        // Read for every type, but used only by the blank-filling branch below.
        vacancyCount = questionItemBean.getVacancyCount();

        // Exactly one branch runs per question, and a type code not listed here leaves every
        // answer widget hidden. Multiple and indefinite types share the same multiple-choice list.
        if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")) {
            // The option list comes from the bean, and the stored answerSelect is passed on so an
            // earlier choice can be shown when the page is rebuilt.
            singleSelectList = questionItemBean.getSelectOptionList();
            String singleAnswerSelect = questionItemBean.getAnswerSelect();
            mSingleRecyclerView.setVisibility(View.VISIBLE);
            initSingleRecyclerView(singleAnswerSelect);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE") || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
            // 多选题 题型
            multipleSelectList = questionItemBean.getSelectOptionList();
            String multipleAnswerSelect = questionItemBean.getAnswerSelect();
            mMultipleRecyclerView.setVisibility(View.VISIBLE);
            initMultipleRecyclerView(multipleAnswerSelect);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")) {
            // 判断题 题型
            mJudgmentRecyclerView.setVisibility(View.VISIBLE);
            // 参数要传用户选择的结果，例如 正确或错误
            String judgmentAnswerContent = questionItemBean.getAnswerContent();
            // The judgment selection is restored from answerContent, not answerSelect, because
            // onJudgmentItemClick stores the picked label there.
            initJudgmentRecyclerView(judgmentAnswerContent);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")) {
            // 填空题 题型
            mVacancyRecyclerView.setVisibility(View.VISIBLE);
            // A count of zero or less adds no blanks and creates no adapter, so the list stays
            // empty. The list is emptied first, as a rebuilt view shows its blanks empty.
            if (vacancyCount > 0) {
                mVacancyList.clear();
                // Adds one empty entry per blank, so a count of 3 gives three empty strings, one
                // per row; the blank listener later overwrites them by position.
                for (int i = 0; i < vacancyCount; i++) {
                    // 添加空字符串
                    mVacancyList.add(new String());
                }
                // The adapter is built only after the list has its final size, since its rows come
                // from that list.
                initVacancyRecyclerView();
            }

        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")) {
            // 简答题 题型
            shortAnswerEt.setVisibility(View.VISIBLE);
            // Each edit sends the whole current text, not just the change; the before and during
            // callbacks do nothing.
            shortAnswerEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // The typed text is stored in the bean's answerSelect. In the submit bean it is
                // sent as answerContent, with answerSelect null.
                @Override
                public void afterTextChanged(Editable s) {
                    // 获取输入的结果
                    String answer = s.toString();
                    //判断结果，本地缓存
                    questionItemBean.setAnswerSelect(answer);
                    // 保存本地做缓存
                    sampleTemplateActivity.setQuestionItemBean(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
                    // 输入也要保存到实体类中，并返回给父类
                    submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(),
                            String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), answer, null);
                }
            });

        }
    }

    /**
     * Adds nothing to the base class; clicks are bound through the OnClick annotation instead.
     */
    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Toggles between the collapsed button and the expanded expert panel. Opening hides the button
     * and collapsing shows it again, so after a click only one of the two is visible.
     */
    @OnClick({R.id.history_sample_template_single_their_thinking_tv, R.id.history_sample_template_single_expand_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_sample_template_single_their_thinking_tv:
                theirThinkingCl.setVisibility(View.VISIBLE);
                theirThinkingTv.setVisibility(View.GONE);
                break;
            case R.id.history_sample_template_single_expand_img:
                theirThinkingCl.setVisibility(View.GONE);
                theirThinkingTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化单选列表
     */
    private void initSingleRecyclerView(String curSelectResult) {
        // The saved choice goes to the adapter together with the options, so an earlier answer can
        // be shown; clicks reach onItemClick through the listener set last.
        singleSelectAdapter = new SingleSelectAdapter(getActivity());
        singleSelectAdapter.setSingleAnswerSelect(curSelectResult);
        singleSelectAdapter.setDataList(singleSelectList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mSingleRecyclerView.setLayoutManager(linearLayoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(singleSelectAdapter);
        mSingleRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The option list is fixed, so pull-to-refresh and load-more are switched off here and in
        // the other three lists.
        mSingleRecyclerView.setPullRefreshEnabled(false);
        mSingleRecyclerView.setLoadMoreEnabled(false);
        singleSelectAdapter.setSingleOnItemClickListener(this);
    }

    /**
     * 初始化多选列表
     */
    private void initMultipleRecyclerView(String answerSelect) {
        // selectDatas is filled from the saved answer before any click, so later clicks add to or
        // remove from the earlier choice.
        multipleSelectAdapter = new NewMultipleSelectAdapter(getActivity());
        if (!TextUtils.isEmpty(answerSelect)) {
            // A saved answer such as "B, D" becomes "B,D" and splits into ["B", "D"]; an empty
            // answer leaves selectDatas as it was.
            answerSelect = answerSelect.replace(", ", ",");
            selectDatas.clear();
            selectDatas.addAll(Arrays.asList(answerSelect.split(",")));
        }
        multipleSelectAdapter.setSelectDatas(selectDatas);
        multipleSelectAdapter.setDataList(multipleSelectList);
        // init is called only after the selection and the options are set on the adapter.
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
     * 初始化填空题列表
     */
    private void initVacancyRecyclerView() {
        // Rows are driven by mVacancyList, which setView built with one entry per blank.
        vacancyAdapter = new VacancyAdapter(getActivity());
        vacancyAdapter.setDataList(mVacancyList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mVacancyRecyclerView.setLayoutManager(linearLayoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(vacancyAdapter);
        mVacancyRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mVacancyRecyclerView.setPullRefreshEnabled(false);
        mVacancyRecyclerView.setLoadMoreEnabled(false);
        // Each blank's edit replaces its entry by position, which must lie between 0 and the blank
        // count minus one, or set throws. The bean's answerSelect gets only that one blank's text,
        // while the submit bean gets the whole list. With blanks ["x", "", ""] and "z" typed in
        // the third, answerSelect is "z" and the list sent is ["x", "", "z"].
        vacancyAdapter.setVacancyListener(new VacancyAdapter.VacancyListener() {
            @Override
            public void doPassActionListener(String buttonName, int position, int selectIndex, String content) {
                // 获取点击空，并赋值给list，最后一起返回
                mVacancyList.set(position, content);
                //判断结果，本地缓存
                questionItemBean.setAnswerSelect(content);
                // 保存本地做缓存
                sampleTemplateActivity.setQuestionItemBean(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
                // 点击也要保存到实体类中，并返回给父类
                submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(),
                        String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), null, mVacancyList);
            }
        });
    }

    /**
     * 初始化判断列表
     */
    private void initJudgmentRecyclerView(String judgmentAnswerContent) {
        // The saved judgment label goes to the adapter with the two fixed labels, and clicks reach
        // onJudgmentItemClick.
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
     * 单选结果点击
     *
     * @param view
     * @param position
     * @param records  选中的选项
     */
    @Override
    public void onItemClick(View view, int position, String records) {
        // The single-choice value is submitted as answerSelect, and
        // answerContent stays null.
        singleSelectAdapter.setSelection(position);
        //判断结果，本地缓存
        questionItemBean.setAnswerSelect(records);
        // 保存本地做缓存
        sampleTemplateActivity.setQuestionItemBean(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
        // 点击也要保存到实体类中，并返回给父类
        submitBeanContent(questionTypeCode, records, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(),
                String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), null, null);
    }

    /**
     * 多选结果点击
     *
     * @param view
     * @param position
     */
    @Override
    public void onMultipleItemClick(View view, int position) {
        // 判断是否在HashMap里面存放过
        HashMap<Integer, Boolean> isSelected = multipleSelectAdapter.getIsSelected();
        // get returns null for a position never stored, which the branches below treat as not
        // selected.
        Boolean curBooleanStats = isSelected.get(position);
        // There are three cases. An absent key or a stored false selects the row and adds its
        // label; a stored true deselects it and removes the label.
        if (!isSelected.containsKey(position)) {
            isSelected.put(position, true);
            // The label comes from passing the decimal string of 65 plus the position to
            // StringUtil.asciiToString, so position 2 passes "67".
            selectDatas.add(StringUtil.asciiToString(String.valueOf(position + 65)));
        } else {
            if (curBooleanStats == null || !curBooleanStats) {
                isSelected.put(position, true);
                selectDatas.add(StringUtil.asciiToString(String.valueOf(position + 65)));
            } else {
                isSelected.put(position, false);
                // remove(Object) drops the first equal label; if that label is absent, the list is
                // unchanged.
                selectDatas.remove(StringUtil.asciiToString(String.valueOf(position + 65)));
            }
        }
        // Only the clicked row is redrawn.
        multipleSelectAdapter.notifyItemChanged(position);
        // Sorting puts the labels in natural string order, so clicking two options in either order
        // gives the same stored answer.
        Collections.sort(selectDatas);
        // Copies selectDatas into resultList element by element, growing resultList when needed.
        for (int i = 0; i < selectDatas.size(); i++) {
            String selectStr = selectDatas.get(i);
            if (resultList.size() <= i) {
                resultList.add(selectStr);
            } else {
                resultList.set(i, selectStr);
            }
        }
        // 取消选择后去掉多余的旧结果
        while (resultList.size() > selectDatas.size()) {
            // After a deselect, resultList can be longer than selectDatas; this drops the stale
            // tail so both lists end with equal contents.
            resultList.remove(resultList.size() - 1);
        }
        // List.toString gives a form such as "[x, y]", which the next line turns into "x,y", the
        // comma format that initMultipleRecyclerView splits on. An empty selection gives "[]" and
        // then "".
        String recordsResult = resultList.toString();
        String newRecordsResult = recordsResult.replace("[", "").replace("]", "").replace(", ", ",");
        //判断结果，本地缓存
        questionItemBean.setAnswerSelect(newRecordsResult);
        // 保存本地做缓存
        sampleTemplateActivity.setQuestionItemBean(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
        // 点击也要保存到实体类中，并返回给父类
        submitBeanContent(questionTypeCode, newRecordsResult, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(),
                String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), null, null);
    }

    /**
     * 判断结果点击
     *
     * @param view
     * @param position
     */
    @Override
    public void onJudgmentItemClick(View view, int position, String records) {
        // The judgment value goes into answerContent, and answerSelect stays null in the submit
        // bean. The bean keeps it in answerSelect, which marks it answered, and in answerContent,
        // which the page shows.
        judgmentSelectAdapter.setSelection(position);
        //判断结果，本地缓存
        questionItemBean.setAnswerSelect(records);
        // On a rebuild, setView passes answerContent back to the judgment adapter, so writing it
        // here keeps the choice visible.
        questionItemBean.setAnswerContent(records);
        // 保存本地做缓存
        sampleTemplateActivity.setQuestionItemBean(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
        // 点击也要保存到实体类中，并返回给父类
        submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(), questionItemBean.getErrorNoteFlag(),
                String.valueOf(questionItemBean.getId()), questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), records, null);
    }

    /**
     * Builds a new submit bean on every call and stores it at the activity's current pager
     * position. Each caller passes null for the answer fields its question type does not use:
     * single and multiple fill answerSelect, judgment and short answer fill answerContent, and
     * blanks fill the list.
     */
    private void submitBeanContent(String questionType, String answerSelect, String collectFlag, String errorNoteFlag,
                                   String id, String statusCode, String tagFlag, String answerContent, List<String> vacancyAnswerResultList) {
        QuestionSubmitBean questionSubmitBean = new QuestionSubmitBean();
        // 题目id
        questionSubmitBean.setId(id);
        // 题目题型
        questionSubmitBean.setType(questionType);
        questionSubmitBean.setAnswerSelect(answerSelect);
        questionSubmitBean.setCollectFlag(collectFlag);
        // The same fixed company id is written on every submit bean, whatever the question.
        questionSubmitBean.setCompanyId("6149");
        questionSubmitBean.setErrorNoteFlag(errorNoteFlag);
        questionSubmitBean.setStatusCode(statusCode);
        questionSubmitBean.setTagFlag(tagFlag);
        questionSubmitBean.setAnswerContent(answerContent);
        questionSubmitBean.setVacancyAnswerResultList(vacancyAnswerResultList);
        // The pager position is read at call time, as in the setQuestionItemBean calls that come
        // just before.
        sampleTemplateActivity.setList(sampleTemplateActivity.getViewPagerPosition(), questionSubmitBean);
    }
}
