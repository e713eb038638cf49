/*
 * Shows one exam question per fragment instance and records the user's answer. It handles single
 * choice, multiple or indefinite choice, true/false judgment, fill-in-the-blank and short answer.
 * The question bean and a mode string arrive through the arguments, which inflaterContentView
 * reads. Every onResume runs setView, which fills in the stem text, up to three stem images, the
 * HTML analysis, the mode-dependent panels and the reference answer, then shows the one answer
 * widget that matches the type code. Each answer event from the adapters, the blank listener or
 * the short-answer watcher writes the answer into the bean, stores the bean in the host activity
 * at its current pager position, and passes a submit bean to the activity through
 * submitBeanContent.
 */
package com.telnovik.edu.ui.fragment;

import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.HtmlUtils;
import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.question.QuestionSubmitBean;
import com.telnovik.edu.ui.activity.SampleTemplateActivity;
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
 * 单选题,多选题,判断题,填空题,简答题
 */

public class SampleTemplateFragment extends BaseFragment implements SingleSelectAdapter.SingleOnItemClickListener, JudgmentSelectAdapter.JudgmentOnItemClickListener, NewMultipleSelectAdapter.MultipleOnItemClickListener {
    /**
     * These views are bound by ButterKnife annotations to ids in the layout inflated below;
     * setView and the click handler switch their visibility depending on question type and mode.
     */
    @BindView(R.id.sample_template_one_top_title_tv)
    TextView titleTypeTv;
    @BindView(R.id.sample_template_one_content_tv)
    TextView contentTv;
    @BindView(R.id.sample_template_top_one_img)
    ImageView imageViewOne;
    @BindView(R.id.sample_template_top_two_img)
    ImageView imageViewTwo;
    @BindView(R.id.sample_template_top_three_img)
    ImageView imageViewThree;
    @BindView(R.id.sample_template_single_ry)
    LRecyclerView mSingleRecyclerView;
    @BindView(R.id.sample_template_multiple_ry)
    LRecyclerView mMultipleRecyclerView;
    @BindView(R.id.sample_template_judgment_ry)
    LRecyclerView mJudgmentRecyclerView;
    @BindView(R.id.sample_template_vacancy_ry)
    LRecyclerView mVacancyRecyclerView;

    @BindView(R.id.sample_template_single_expand_img)
    ImageView expandImg;
    @BindView(R.id.sample_template_single_expert_content)
    TextView expertContentTv;
    @BindView(R.id.sample_template_single_their_thinking_cl)
    ConstraintLayout theirThinkingCl;
    @BindView(R.id.sample_template_single_their_thinking_tv)
    TextView theirThinkingTv;

    @BindView(R.id.sample_template_reference_answer_cl)
    ConstraintLayout answerCl;
    @BindView(R.id.sample_template_reference_answer_tv)
    TextView answerTv;

    @BindView(R.id.sample_template_short_answer_et)
    EditText shortAnswerEt;

    /**
     * Only the adapter for the current type code is created, so each click callback below is
     * reached only from the list that owns its adapter.
     */
    private JudgmentSelectAdapter judgmentSelectAdapter;
    private SingleSelectAdapter singleSelectAdapter;
    private NewMultipleSelectAdapter multipleSelectAdapter;
    private VacancyAdapter vacancyAdapter;
    private SampleTemplateActivity sampleTemplateActivity;
    /**
     * Wraps whichever answer list was set up last; each init method replaces it with a new wrapper
     * around its own adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private QuestionItemBean questionItemBean;
    /**
     * For choice types the option lists are replaced by the bean's option list. The judgment list
     * holds the two fixed labels. mVacancyList holds one string per blank, indexed by blank
     * position.
     */
    private List<String> singleSelectList = new ArrayList<String>();
    private List<String> multipleSelectList = new ArrayList<String>();
    private List<String> judgmentSelectList = new ArrayList<String>();
    private List<String> mVacancyList = new ArrayList<String>();
    /**
     * Replaced on each setView by the image sources found in the stem HTML.
     */
    private List<String> imgList = new ArrayList<String>();

    /**
     * Options currently chosen in the multiple-choice list: seeded from the saved answer, changed
     * by each tap and sorted afterwards.
     */
    private List<String> selectDatas = new ArrayList<>();
    /**
     * Copy of the sorted selectDatas, updated in place; its joined form becomes the saved
     * multiple-choice answer.
     */
    private List<String> resultList = new ArrayList<>();

    /**
     * Compared in setView against PRACTICE_MODE, TEST_MODE and PARSING_MODE; any other value
     * leaves the panels as the layout sets them.
     */
    private String modeType;
    private int vacancyCount;
    private String questionTypeCode;
    private String collectionFlag;

    /**
     * 生成fragment, 初始化传递过来的item, 答题卡模式
     */
    public static SampleTemplateFragment newInstance(QuestionItemBean questionItemBean, String modeType) {
        // Both values travel in the arguments bundle, which Android keeps when it re-creates the
        // fragment; the bean must be Serializable for putSerializable.
        SampleTemplateFragment sampleTemplateFragment = new SampleTemplateFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("questionItemBean", questionItemBean);
        bundle.putString("modeType", modeType);

        sampleTemplateFragment.setArguments(bundle);
        return sampleTemplateFragment;
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are read before the view exists, so questionTypeCode is set before setView and
        // the listeners use it. Without arguments, questionItemBean stays null and the next line
        // throws a NullPointerException.
        Bundle arguments = getArguments();

        if (arguments != null) {
            questionItemBean = (QuestionItemBean) arguments.getSerializable("questionItemBean");
            modeType = arguments.getString("modeType");
        }

        questionTypeCode = questionItemBean.getTikuQuestionTypeCode();
        // The fragment object can outlive its view, so the list is cleared first; it then holds
        // exactly the two labels (correct, wrong) instead of gaining two more with each new view.
        if (judgmentSelectList.size() > 0) {
            judgmentSelectList.clear();
        }
        judgmentSelectList.add("正确");
        judgmentSelectList.add("错误");
        return inflater.inflate(R.layout.fragment_sample_template_single, container, false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRootView.hideTitleBar();
        // Ties the fragment to SampleTemplateActivity; with any other host this cast throws
        // ClassCastException, and every answer handler below depends on this reference.
        sampleTemplateActivity = (SampleTemplateActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setView runs on every resume, not once, so returning to the page rebuilds the choice
        // lists from the answer stored in the bean; the blank list guards itself against this
        // rebuild.
        setView();
    }

    private void setView() {
        /**
         * 类型和题干
         */
        titleTypeTv.setText(questionItemBean.getTikuQuestionTypeName());

        // The stem is HTML: tags are stripped for the text view, and image sources are extracted
        // separately from the same raw string.
        String tikuQuestionContent = questionItemBean.getTikuQuestionContent();
        if (!TextUtils.isEmpty(tikuQuestionContent)) {
            String replaceContent = HtmlUtils.delHTMLTag(tikuQuestionContent);
            contentTv.setText(replaceContent);

            imgList = HtmlUtils.getImgStr(tikuQuestionContent);
            // Up to three images are handled, the first three of a longer list. With none, the
            // image views keep the visibility set in the layout.
            if (imgList.size() == 1) {
                imageViewOne.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(0),
                        imageViewOne, 5);
            } else if (imgList.size() == 2) {
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(0),
                        imageViewOne, 5);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(1),
                        imageViewTwo, 5);
            } else if (imgList.size() >= 3) {
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.VISIBLE);
                imageViewThree.setVisibility(View.VISIBLE);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(0),
                        imageViewOne, 5);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(1),
                        imageViewTwo, 5);
                GlideUtils.showRoundedCornersImageView(getActivity(), imgList.get(2),
                        imageViewThree, 5);
            }
        }

        /**
         * 解析
         */
        String expertContent = questionItemBean.getExpertContent();
        // From API 24 (N), the compact mode and an image getter are used. Older versions use the
        // one-argument fromHtml, which has no image getter.
        if (!TextUtils.isEmpty(expertContent)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Removes "&nbsp;" and turns "%25" back into "%" before parsing.
                expertContentTv.setText(Html.fromHtml(expertContent.replace("&nbsp;", "")
                                .replace("%25", "%"),
                        Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                // Html.fromHtml asks this getter for each img source. The Glide
                                // request is waited on with get(); on any exception the stack
                                // trace is printed and null is returned for that image.
                                try {
                                    return Glide.with(getActivity()).load(source).submit().get();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }, null));

            } else {
                expertContentTv.setText(Html.fromHtml(expertContent.replace("&nbsp;", "")
                        .replace("%25", "%")));
            }
        }

        // Practice mode shows the toggle text and test mode hides it. Parsing mode opens the
        // reference answer and analysis panels and hides both the expand image and the toggle, so
        // the panels stay open.
        if (modeType.equals("PRACTICE_MODE")) {
            theirThinkingTv.setVisibility(View.VISIBLE);

        } else if (modeType.equals("TEST_MODE")) {
            theirThinkingTv.setVisibility(View.GONE);

        } else if (modeType.equals("PARSING_MODE")) {
            answerCl.setVisibility(View.VISIBLE);
            theirThinkingCl.setVisibility(View.VISIBLE);
            expandImg.setVisibility(View.GONE);
            theirThinkingTv.setVisibility(View.GONE);
        }

        /**
         * 显示参考答案
         */
        String resultSelect = questionItemBean.getResultSelect();
        String resultContent = questionItemBean.getResultContent();
        if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")
                || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")
                || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
            if (!TextUtils.isEmpty(resultSelect)) {
                answerTv.setText(resultSelect);
            }
        } else {
            if (!TextUtils.isEmpty(resultContent)) {
                answerTv.setText(resultContent);
            }
        }

        // Read on every resume, but the blank list is filled only while it is empty, so a later
        // change in the bean's count does not resize it.
        vacancyCount = questionItemBean.getVacancyCount();

        // At most one answer widget becomes visible, chosen by type code; an unknown code shows
        // none. The single and multiple lists restore the saved choice from answerSelect, and the
        // judgment list restores it from answerContent.
        if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")) {
            singleSelectList = questionItemBean.getSelectOptionList();
            String answerSelect = questionItemBean.getAnswerSelect();
            mSingleRecyclerView.setVisibility(View.VISIBLE);
            initSingleRecyclerView(answerSelect);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")
                || questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
            multipleSelectList = questionItemBean.getSelectOptionList();
            String answerSelect = questionItemBean.getAnswerSelect();
            mMultipleRecyclerView.setVisibility(View.VISIBLE);
            initMultipleRecyclerView(answerSelect);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")) {
            mJudgmentRecyclerView.setVisibility(View.VISIBLE);
            String answerContent = questionItemBean.getAnswerContent();
            initJudgmentRecyclerView(answerContent);
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")) {
            mVacancyRecyclerView.setVisibility(View.VISIBLE);
            // One empty slot per blank, made once, so the blanks typed before a resume stay. A count
            // of zero or less creates no adapter, so the blank list stays empty.
            if (vacancyCount > 0 && mVacancyList.isEmpty()) {
                for (int i = 0; i < vacancyCount; i++) {
                    mVacancyList.add(new String());
                }
                initVacancyRecyclerView();
            }
        } else if (questionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")) {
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
                    // Each text change stores the whole text as answerSelect in the bean. The same
                    // text is submitted as answerContent, with answerSelect left null in the
                    // submit bean.
                    String editContent = editable.toString();
                    questionItemBean.setAnswerSelect(editContent);
                    // The index is the activity's current pager position, so the bean is stored
                    // under whichever page the pager shows when the text changes.
                    sampleTemplateActivity.setQuestionItemBeanList(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
                    submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(),
                            questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()),
                            questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), editContent, null);
                }
            });

        }
    }

    /**
     * Returns the bean this fragment changes in place, so a caller sees the answers recorded by
     * the handlers below.
     */
    public QuestionItemBean getQuestionItemBean() {
        return questionItemBean;
    }

    /**
     * Writes straight into the bean, which must already have been read from the arguments in
     * inflaterContentView.
     */
    public void setCollectionFlag(String flag) {
        this.questionItemBean.setCollectFlag(flag);
    }

    @OnClick({R.id.sample_template_single_expand_img, R.id.sample_template_single_their_thinking_tv})
    public void onClick(View view) {
        // The expand image and the toggle text swap roles: the image hides the analysis panel and
        // shows the toggle, and the toggle shows the panel and hides itself.
        switch (view.getId()) {
            case R.id.sample_template_single_expand_img:
                theirThinkingCl.setVisibility(View.GONE);
                theirThinkingTv.setVisibility(View.VISIBLE);
                break;
            case R.id.sample_template_single_their_thinking_tv:
                theirThinkingCl.setVisibility(View.VISIBLE);
                theirThinkingTv.setVisibility(View.GONE);

        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * 单选题列表
     */
    private void initSingleRecyclerView(String answerSelect) {
        // The saved choice and the options go to the adapter. Refresh and load-more are turned
        // off, and this fragment is registered as the click listener, so a tap ends in
        // onItemClick.
        singleSelectAdapter = new SingleSelectAdapter(getActivity());
        singleSelectAdapter.setSingleAnswerSelect(answerSelect);
        singleSelectAdapter.setDataList(singleSelectList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mSingleRecyclerView.setLayoutManager(linearLayoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(singleSelectAdapter);
        mSingleRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mSingleRecyclerView.setPullRefreshEnabled(false);
        mSingleRecyclerView.setLoadMoreEnabled(false);
        singleSelectAdapter.setSingleOnItemClickListener(SampleTemplateFragment.this);
    }

    /**
     * 多选题列表
     *
     * @param answerSelect 选项
     */
    private void initMultipleRecyclerView(String answerSelect) {
        multipleSelectAdapter = new NewMultipleSelectAdapter(getActivity());

        // A saved answer such as "A, C" becomes "A,C" and splits into ["A", "C"], replacing
        // selectDatas. An empty answer keeps whatever selectDatas already held.
        if (!TextUtils.isEmpty(answerSelect)) {
            String replace = answerSelect.replace(", ", ",");
            selectDatas.clear();
            selectDatas.addAll(Arrays.asList(replace.split(",")));
        }

        // The chosen list and the options are both set before init() is called on the adapter;
        // taps then reach onMultipleItemClick.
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
        multipleSelectAdapter.setMultipleOnItemClickListener(SampleTemplateFragment.this);
    }

    /**
     * 填空题列表
     */
    private void initVacancyRecyclerView() {
        // The adapter shows mVacancyList; its listener reports each blank's text together with the
        // blank's position.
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
        vacancyAdapter.setVacancyListener(new VacancyAdapter.VacancyListener() {
            @Override
            public void doPassActionListener(String buttonName, int position, int selectIndex, String content) {
                // position indexes the list filled to vacancyCount entries in setView; a position
                // at or beyond that size makes set throw IndexOutOfBoundsException.
                mVacancyList.set(position, content);
                //填写完答案后，将当前item的对象存入list
                if (mVacancyList.size() > 0) {
                    // Stores the placeholder "a" as answerSelect whatever the blanks contain; the
                    // typed text is submitted only through the blank list passed below.
                    questionItemBean.setAnswerSelect("a");
                    sampleTemplateActivity.setQuestionItemBeanList(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
                } else {
                    questionItemBean.setAnswerSelect(null);
                    sampleTemplateActivity.setQuestionItemBeanList(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
                }

                submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(),
                        questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()),
                        questionItemBean.getStatusCode(), questionItemBean.getTagFlag(),
                        null, mVacancyList);
            }
        });
    }

    /**
     * 判断题列表
     *
     * @param answerContent 选项
     */
    private void initJudgmentRecyclerView(String answerContent) {
        // The options are the two fixed labels from inflaterContentView, and the saved
        // answerContent is passed to the adapter along with them.
        judgmentSelectAdapter = new JudgmentSelectAdapter(getActivity());
        judgmentSelectAdapter.setJudgmentAnswerContent(answerContent);
        judgmentSelectAdapter.setDataList(judgmentSelectList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mJudgmentRecyclerView.setLayoutManager(linearLayoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(judgmentSelectAdapter);
        mJudgmentRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mJudgmentRecyclerView.setPullRefreshEnabled(false);
        mJudgmentRecyclerView.setLoadMoreEnabled(false);
        judgmentSelectAdapter.setJudgmentOnItemClickListener(SampleTemplateFragment.this);
    }

    @Override
    public void onItemClick(View view, int position, String extra) {
        // The adapter moves its selection to the tapped row. extra, the value the adapter reports,
        // becomes answerSelect in both the bean and the submit bean.
        singleSelectAdapter.setSelection(position);
        //把item中的选项进行保存
        questionItemBean.setAnswerSelect(extra);
        sampleTemplateActivity.setQuestionItemBeanList(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
        submitBeanContent(questionTypeCode, extra, questionItemBean.getCollectFlag(),
                questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()),
                questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), null, null);
    }

    @Override
    public void onMultipleItemClick(View view, int position) {

        // Toggle state lives in the adapter's map from row position to selected flag. A missing
        // key or a null value counts as unselected, so the first tap on a row selects it.
        HashMap<Integer, Boolean> isSelected = multipleSelectAdapter.getIsSelected();

        Boolean aBoolean = isSelected.get(position);

        boolean containsKey = isSelected.containsKey(position);

        if (containsKey) {
            if (aBoolean != null && aBoolean) {
                isSelected.put(position, false);
                // Each row is named by StringUtil.asciiToString applied to the number position +
                // 65; remove drops the first equal entry from selectDatas.
                selectDatas.remove(StringUtil.asciiToString(String.valueOf(position + 65)));
            } else {
                isSelected.put(position, true);
                selectDatas.add(StringUtil.asciiToString(String.valueOf(position + 65)));
            }
        } else {
            isSelected.put(position, true);
            selectDatas.add(StringUtil.asciiToString(String.valueOf(position + 65)));
        }
        //更新当前数据
        multipleSelectAdapter.notifyItemChanged(position);

        //对选项进行排序
        Collections.sort(selectDatas);

        // Example: with resultList [A, B, C] and sorted selectDatas [A, C], the loop writes A at
        // index 0 and C at index 1, giving [A, C, C]. The trim below then removes the last entry,
        // leaving [A, C].
        for (int i = 0; i < selectDatas.size(); i++) {
            String s = selectDatas.get(i);
            //判断答案的集合是否大于i
            if (resultList.size() <= i) {
                resultList.add(s);
            } else {
                resultList.set(i, s);
            }
        }
        //去掉取消选择后多余的旧答案
        while (resultList.size() > selectDatas.size()) {
            resultList.remove(resultList.size() - 1);
        }

        // List.toString gives "[A, C]"; removing the brackets and the comma spaces yields "A,C",
        // the same form initMultipleRecyclerView splits. With no selection this gives an empty
        // string.
        String content = resultList.toString().replace("[", "").replace("]", "")
                .replace(", ", ",");

        //保存答案
        questionItemBean.setAnswerSelect(content);
        sampleTemplateActivity.setQuestionItemBeanList(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);

        questionItemBean.setAnswerSelect(content);
        sampleTemplateActivity.setQuestionItemBeanList(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
        //选择答案就提交
        submitBeanContent(questionTypeCode, content, questionItemBean.getCollectFlag(),
                questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()),
                questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), null, null);
    }

    /**
     * The judgment choice is kept in answerSelect, which marks it answered, and in answerContent,
     * which the page shows; it is submitted as answerContent, with answerSelect left null.
     */
    @Override
    public void onJudgmentItemClick(View view, int position, String extra) {
        // The adapter's selection moves to the tapped row before the bean is stored in the
        // activity and the submit bean is built.
        judgmentSelectAdapter.setSelection(position);
        questionItemBean.setAnswerSelect(extra);
        questionItemBean.setAnswerContent(extra);
        sampleTemplateActivity.setQuestionItemBeanList(sampleTemplateActivity.getViewPagerPosition(), questionItemBean);
        submitBeanContent(questionTypeCode, null, questionItemBean.getCollectFlag(),
                questionItemBean.getErrorNoteFlag(), String.valueOf(questionItemBean.getId()),
                questionItemBean.getStatusCode(), questionItemBean.getTagFlag(), extra, null);
    }

    /**
     * 提交答案
     */
    private void submitBeanContent(String questionTypeCode, String answerSelect, String collectFlag,
                                   String errorNoteFlag, String id, String statusCode, String tagFlag,
                                   String answerContent, List<String> vacancyAnswerResultList) {
        // Builds a new submit bean for each answer event from the passed values, with a fixed
        // company id. In every call above, at most one of answerSelect, answerContent and the
        // blank list is non-null. The bean goes to the activity under its current pager position,
        // so it is recorded for whichever page is showing.
        QuestionSubmitBean questionSubmitBean = new QuestionSubmitBean();
        questionSubmitBean.setId(id);
        questionSubmitBean.setType(questionTypeCode);
        questionSubmitBean.setAnswerSelect(answerSelect);
        questionSubmitBean.setCollectFlag(collectFlag);
        questionSubmitBean.setCompanyId("6149");
        questionSubmitBean.setErrorNoteFlag(errorNoteFlag);
        questionSubmitBean.setStatusCode(statusCode);
        questionSubmitBean.setTagFlag(tagFlag);
        questionSubmitBean.setAnswerContent(answerContent);
        questionSubmitBean.setVacancyAnswerResultList(vacancyAnswerResultList);

        sampleTemplateActivity.setList(sampleTemplateActivity.getViewPagerPosition(), questionSubmitBean);
    }
}
