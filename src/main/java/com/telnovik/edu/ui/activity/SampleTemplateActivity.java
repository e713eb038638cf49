/*
 * Runs a timed practice paper for one knowledge point, or replays an earlier one in parsing mode,
 * with one pager page per question. In practice mode getData opens a paper on the server, and its
 * record id feeds getQueryQuestionAndAnswerByIdList. In parsing mode that loader runs directly on
 * the passed id. The loader fills three lists that share an index: the page fragments, the answers
 * to upload, and the question list, which later gains type header rows for the answer sheet.
 * setList and setQuestionItemBeanList let other code replace an answer or a question by that
 * index. Handing in uploads every answer, then submitExam opens the report, while a one-second
 * timer runs until it is disposed.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.InputMethodUtil;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.TimeUtil;
import com.qingchen.lib.widget.dialog.IDialog;
import com.qingchen.lib.widget.dialog.SYDialog;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.config.UrlConfig;
import com.telnovik.edu.model.bean.SubmitExamBean;
import com.telnovik.edu.model.cnverter.SubmitQuestionConverter;
import com.telnovik.edu.model.question.QuestionBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.question.QuestionSubmitBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.QuestionSheetNewAdapter;
import com.telnovik.edu.ui.adapter.SampleTemplateAdapter;
import com.telnovik.edu.ui.fragment.SampleTemplateFragment;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Expects the extras written by runActivity, and modeType must not be null, since initView,
 * setView and onClick all call equals on it.
 */
public class SampleTemplateActivity extends BaseActivity {
    @BindView(R.id.sample_template_time_tv)
    TextView mTimerText;
    @BindView(R.id.sample_template_bottom_mark_tv)
    TextView markTv;
    @BindView(R.id.sample_template_tag_flag_img)
    ImageView tagFlagImg;
    @BindView(R.id.sample_template_back_img)
    ImageView backImg;
    @BindView(R.id.sample_template_submit_paper_tv)
    TextView submitPaperTv;
    @BindView(R.id.sample_template_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.sample_template_collection_img)
    ImageView collectImg;
    /**
     * Pages in question order, one per loaded question. A position here matches the same position
     * in questionSubmitList and the index stored on each question, but not positions in
     * questionItemBeanList once headers are added.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the loaded questions. After loading, a header entry is inserted before each run of one
     * question type, so only the index stored on a question maps it to its page.
     */
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();
    private SampleTemplateAdapter pagerAdapter;
    private Disposable disposable;
    /**
     * Paper returned by getData. It stays null in parsing mode, which is why handing in checks it
     * first.
     */
    private QuestionBean questionBean;
    /**
     * One upload entry per question, at the same index as its page. Collect and tag clicks and
     * setList keep it in step with the beans.
     */
    private List<QuestionSubmitBean> questionSubmitList = new ArrayList<>();
    private SubmitExamBean submitExamBean;
    private String chapterPracticeBeanId;
    private String parsingId;
    private String parentId;
    private String tikuRelMainSubjectId;
    private String modeType;
    /**
     * Built once in initView and shown again on each click of the sheet icon.
     */
    private SYDialog.Builder sheetDialog;

    /**
     * Each extra is read back by getIntentData under the same key. Pass "PARSING_MODE" as modeType
     * to review the record given by parsingId, or any other non-null value to practise.
     */
    public static void runActivity(Context context, String chapterPracticeBeanId, String parentId, String tikuRelMainSubjectId, String parsingId, String modeType) {
        Intent intent = new Intent(context, SampleTemplateActivity.class);
        intent.putExtra("chapterPracticeBeanId", chapterPracticeBeanId);
        intent.putExtra("parentId", parentId);
        intent.putExtra("tikuRelMainSubjectId", tikuRelMainSubjectId);
        intent.putExtra("parsingId", parsingId);
        intent.putExtra("modeType", modeType);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        chapterPracticeBeanId = intent.getStringExtra("chapterPracticeBeanId");
        parentId = intent.getStringExtra("parentId");
        tikuRelMainSubjectId = intent.getStringExtra("tikuRelMainSubjectId");
        parsingId = intent.getStringExtra("parsingId");
        modeType = intent.getStringExtra("modeType");
    }

    @Override
    public void initView() {
        super.initView();
        // The extras must be read before anything else, since intiViewPager hands modeType to the
        // adapter and the branch below tests it.
        getIntentData();
        mRootView.hideTitleBar();
        //初始化试卷
        intiViewPager();
        // The timer starts in both modes, and in parsing mode setView disposes it.
        downTime();
        // Practice mode needs the paper's record id first, so getData chains to the question
        // query. Parsing mode already has the id.
        if (modeType.equals("PARSING_MODE")) {
            getQueryQuestionAndAnswerByIdList(parsingId);
        } else {
            getData();
        }
        // Only configures the dialog builder. The sheet's views are wired in the build listener
        // when it is shown.
        initSheetDialog();
    }

    @Override
    public void setView() {
        super.setView();
        // In parsing mode no time is kept and nothing can be handed in, so a running timer is
        // disposed and both views are hidden.
        if (modeType.equals("PARSING_MODE")) {
            if (disposable != null) {
                disposable.dispose();
            }
            mTimerText.setVisibility(View.GONE);
            submitPaperTv.setVisibility(View.GONE);
        }
    }

    public void setCollectImg(String collectFlag) {
        // A null or empty flag leaves the icon as it was. "Y" shows the pressed icon, and any
        // other value shows the normal one.
        if (!TextUtils.isEmpty(collectFlag)) {
            if (collectFlag.equals("Y")) {
                collectImg.setImageResource(R.drawable.ic_question_collection_pressed);
            } else {
                collectImg.setImageResource(R.drawable.ic_question_collection_normal);
            }
        }
    }


    @Override
    public void setListener() {
        super.setListener();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Closes a keyboard left open by the page being left.
                if (InputMethodUtil.isShowInputMethod(SampleTemplateActivity.this)) {
                    InputMethodUtil.hideInputMethod(SampleTemplateActivity.this);
                }
                // The total is the last question's stored index plus one, which counts questions
                // only, because headers are always inserted before a question and never at the
                // end. With three questions the last has index 2, so page 0 reads "1/3".
                markTv.setText((position + 1) + "/" + (questionItemBeanList.get(questionItemBeanList.size() - 1).getIndex() + 1));
                // The icons follow the bean of the page now shown, so flags set by earlier clicks
                // on that page come back.
                QuestionItemBean itemBean = ((SampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean();
                setCollectImg(itemBean.getCollectFlag());
                setTagFlagImg(itemBean.getTagFlag());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void intiViewPager() {
        mViewPager.setPagingEnabled(true);
        mViewPager.setSwipeEnabled(true);
        // The adapter gets the same list objects that loading fills later, and
        // notifyDataSetChanged after loading makes it pick up the new pages.
        pagerAdapter = new SampleTemplateAdapter(getSupportFragmentManager(), fragmentList, questionItemBeanList, modeType);
        mViewPager.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.sample_template_collection_img, R.id.sample_template_tag_flag_img, R.id.sample_template_sheet_img, R.id.sample_template_back_img, R.id.sample_template_submit_paper_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sample_template_collection_img:
                //收藏
                // Before the questions load, or with none loaded, there is no question to collect.
                if (fragmentList.isEmpty()) {
                    break;
                }
                QuestionItemBean itemBean = ((SampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean();
                // Any value other than "Y" toggles to "Y", a missing flag too. The bean and the
                // answer to upload are flipped at once, but the icon changes only after
                // updateCollectFlag succeeds.
                String collectFlag = "Y".equals(itemBean.getCollectFlag()) ? "N" : "Y";
                ((SampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean().setCollectFlag(collectFlag);
                // The upload entry at the same index is flipped too, so a later save or hand-in
                // sends the new flag.
                questionSubmitList.get(mViewPager.getCurrentItem()).setCollectFlag(collectFlag);
                updateCollectFlag(String.valueOf(itemBean.getId()), collectFlag);
                break;
            case R.id.sample_template_tag_flag_img:
                //标记
                if (fragmentList.isEmpty()) {
                    break;
                }
                // Same flow as collecting: flip the current question's tag flag in the bean and in
                // the upload entry, then update the icon once updateTagFlag succeeds.
                QuestionItemBean tagItemBean = ((SampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean();
                String tagFlag = "Y".equals(tagItemBean.getTagFlag()) ? "N" : "Y";
                ((SampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean().setTagFlag(tagFlag);
                questionSubmitList.get(mViewPager.getCurrentItem()).setTagFlag(tagFlag);
                updateTagFlag(String.valueOf(tagItemBean.getId()), tagFlag);
                break;
            case R.id.sample_template_back_img:
                // Parsing mode has nothing to save, so back leaves at once. Practice mode first
                // asks whether to save, which is flag 2.
                if (modeType.equals("PARSING_MODE")) {
                    finish();
                } else {
                    showSaveDialog(2);
                }
                break;
            case R.id.sample_template_submit_paper_tv:
                // Flag 1 asks to hand in the paper. Confirming uploads every answer, then calls
                // submitExam.
                showSaveDialog(1);
                break;
            case R.id.sample_template_sheet_img:
                sheetDialog.show();
                break;
        }
    }

    /**
     * Opens a practice paper for the knowledge point, its parent and the main subject. The
     * response's record id drives the question query and, later, submitExam. No load dialog is
     * shown here, because the chained query shows its own.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", "6149");
        // The customer id is read from shared preferences under "source_id", with 1 as the default
        // passed to get.
        map.put("customerId", SharedPrefUtil.get("source_id", 1));
        //知识点id
        map.put("id", chapterPracticeBeanId);
        //父知识点id
        map.put("parentId", parentId);
        //主学科id
        map.put("tikuRelMainSubjectId", tikuRelMainSubjectId);
        //答题模式
        map.put("answerMode", AppConstants.AnswerMode.MSP_MANTIS_KL_ANSWER_MODE_PRACTICE);
        Http.post(Http.createService(Api.class).initPaperForKnowledge(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<QuestionBean>>() {
                    @Override
                    public void onResponse(BaseResponse<QuestionBean> baseResp) {
                        // questionBean stays null until this response arrives, and handing in
                        // reads it.
                        questionBean = baseResp.data;
                        getQueryQuestionAndAnswerByIdList(String.valueOf(questionBean.getCustomerTikuRecordId()));
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMessage) {
                        return super.onFailure(isNetWorkError, errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Pages are built before header rows are inserted, so page i always holds question i.
     */
    private void setTypeSample(List<QuestionItemBean> questionItemBeanList) {
        for (int i = 0; i < questionItemBeanList.size(); i++) {
            QuestionItemBean itemBean = questionItemBeanList.get(i);
            fragmentList.add(SampleTemplateFragment.newInstance(itemBean, modeType));
        }

    }

    /**
     * Loads the questions and any saved answers for one record id: the paper's record in practice
     * mode, or parsingId in parsing mode.
     */
    private void getQueryQuestionAndAnswerByIdList(String id) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("id", id);
        Http.post(Http.createService(Api.class).queryQuestionAndAnswerByIdList(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> baseResp) {
                        List<QuestionItemBean> questionList = baseResp.data;
                        // Clearing first makes a load replace the question list. With an empty
                        // response the list stays empty, no page is added and the counter text is
                        // not touched.
                        questionItemBeanList.clear();
                        if (questionList.size() > 0) {
                            questionItemBeanList.addAll(questionList);
                            setTypeSample(questionItemBeanList);
                            pagerAdapter.notifyDataSetChanged();
                            // Keeps every page alive off screen, so an answer entered on one page
                            // survives paging far away and back.
                            mViewPager.setOffscreenPageLimit(questionItemBeanList.size());
                            // Set before headers are inserted, so the size counts questions only,
                            // the same total onPageSelected shows.
                            markTv.setText("1/" + questionItemBeanList.size());
                            // Sets the collect and tag icons for the page shown first, which no
                            // page change has reached yet.
                            if (((SampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean() != null) {
                                setCollectImg(((SampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean().getCollectFlag());
                                setTagFlagImg(((SampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean().getTagFlag());
                            }
                            // Builds one upload entry per question from its saved state, so saving
                            // sends back the stored values for questions never touched.
                            for (int i = 0; i < questionItemBeanList.size(); i++) {
                                QuestionItemBean bean = questionItemBeanList.get(i);
                                QuestionSubmitBean submitBean = new QuestionSubmitBean();
                                submitBean.setId(String.valueOf(bean.getId()));
                                submitBean.setType(bean.getTikuQuestionTypeCode());
                                submitBean.setAnswerSelect(bean.getAnswerSelect());
                                submitBean.setCollectFlag(bean.getCollectFlag());
                                submitBean.setCompanyId("6149");
                                submitBean.setErrorNoteFlag(bean.getErrorNoteFlag());
                                submitBean.setStatusCode(bean.getStatusCode());
                                submitBean.setTagFlag(bean.getTagFlag());
                                //用户答案
                                submitBean.setAnswerContent(bean.getAnswerContent());
                                submitBean.setVacancyAnswerResultList(bean.getVacancyResultList());
                                // Adding at index i keeps entry i paired with question i and page
                                // i.
                                questionSubmitList.add(i, submitBean);
                            }
                            // Walks backwards, so inserting a header at i never shifts the lower
                            // questions still to be visited, and each question takes its own index
                            // before any insert. Types A, A, B: at i=2, B differs from A and a
                            // header goes before it; at i=0 a header goes first. The result is
                            // header A, A, A, header B, B, with indices 0, 1, 2 kept.
                            for (int i = questionItemBeanList.size() - 1; i >= 0; i--) {
                                questionItemBeanList.get(i).setIndex(i);
                                if (i == 0) {
                                    // The first question always gets a header for its type.
                                    questionItemBeanList.add(0, new QuestionItemBean("TEXT", questionItemBeanList.get(0).getTikuQuestionTypeCode()));
                                } else if (!questionItemBeanList.get(i).getTikuQuestionTypeCode().equals(questionItemBeanList.get(i - 1).getTikuQuestionTypeCode())) {
                                    //相邻选项中是否为同一类型，不是在中间添加类型标记
                                    questionItemBeanList.add(i, new QuestionItemBean("TEXT", questionItemBeanList.get(i).getTikuQuestionTypeCode()));
                                }
                            }
                        }
                        hideLoadDialog();
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMessage) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });

    }

    /**
     * Counts seconds on the main thread: the first tick, value 0, arrives after one second, and
     * TimeUtil turns each count into the timer text. The disposable is kept so that setView and
     * onDestroy can stop it.
     */
    private void downTime() {
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mTimerText.setText(TimeUtil.getTimeString(aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe();
    }

    /**
     * flag is 1 to hand in and 2 to save and leave, as passed from showSaveDialog.
     */
    private void submitQuestionAnswer(int flag) {
        showLoadDialog();
        // A separate Retrofit instance shares the common OkHttp client but uses
        // SubmitQuestionConverter as its converter for the answer uploads.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new SubmitQuestionConverter())
                .client(Http.okHttpClient)
                .build();
        int size = questionSubmitList.size();
        Observable<Integer>[] list = new Observable[size];
        Api api = mRetrofit.create(Api.class);
        // One request per question, built by getSubmitParameter from its upload entry.
        for (int i = 0; i < size; i++) {
            QuestionSubmitBean bean = questionSubmitList.get(i);
            list[i] = api.submitQuestionAnswer(RequestJsonBody.getInstance().getRequestForJson(getSubmitParameter(bean)));
        }
        // mergeDelayError subscribes to all the requests together and reports an error only after
        // every one has ended, so one failed answer does not cancel the rest. onComplete runs only
        // if all succeed. With no questions the merge completes at once.
        Observable.mergeDelayError(Arrays.asList(list))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        hideLoadDialog();
                    }

                    @Override
                    public void onNext(Object value) {
                        hideLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadDialog();
                        showToast("交卷失败，请重新提交！");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadDialog();
                        // After every answer is stored, flag 1 goes on to hand the paper in by its
                        // record id, and flag 2 leaves the activity.
                        if (flag == 1) {
                            //交卷
                            // Without the paper from getData there is no record to hand in.
                            if (questionBean == null) {
                                showToast("交卷失败，请重新提交！");
                            } else {
                                submitExam(String.valueOf(questionBean.getCustomerTikuRecordId()));
                            }
                        } else if (flag == 2) {
                            //保存
                            finish();
                        }
                    }
                });
    }

    /**
     * Copies one upload entry into the request fields. Null fields stay as entries with null
     * values, which HashMap accepts. The company id is the same fixed value used by each request
     * in this class.
     */
    private Map<Object, Object> getSubmitParameter(QuestionSubmitBean bean) {
        Map<Object, Object> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("id", bean.getId());
        //用户选择的选项
        map.put("answerSelect", bean.getAnswerSelect());
        //收藏set
        map.put("collectFlag", bean.getCollectFlag());
        //错题set
        map.put("errorNoteFlag", bean.getErrorNoteFlag());
        //用户做题状态
        map.put("statusCode", bean.getStatusCode());
        //标记
        map.put("tagFlag", bean.getTagFlag());
        //用户答案(主观/选择)
        map.put("answerContent", bean.getAnswerContent());
        //用户答案(填空题)
        map.put("vacancyAnswerResultList", bean.getVacancyAnswerResultList());
        return map;
    }

    /**
     * Hands in the paper by its record id. onResponse opens the report, and onComplete closes this
     * screen.
     */
    private void submitExam(String id) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        Http.post(Http.createService(Api.class).submitExam(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<SubmitExamBean>>() {
                    @Override
                    public void onResponse(BaseResponse<SubmitExamBean> baseResp) {
                        hideLoadDialog();
                        submitExamBean = baseResp.data;
                        // The report gets the same knowledge point ids as this screen, plus the
                        // record id and the id of the returned exam result.
                        TestReportActivity.runActivity(SampleTemplateActivity.this,chapterPracticeBeanId,
                                parentId, tikuRelMainSubjectId, id,String.valueOf(submitExamBean.getId()));
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMessage) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                        finish();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interval keeps ticking until disposed, so it is stopped here to end updates to
        // mTimerText once the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setList(int i, QuestionSubmitBean questionSubmitBean) {
        // Replaces the upload entry at page index i. i must be below the number of loaded
        // questions, since ArrayList.set throws otherwise.
        questionSubmitList.set(i, questionSubmitBean);
    }

    /**
     * Replaces the entry of the question at this index; the type headers keep their places.
     */
    public void setQuestionItemBeanList(int position, QuestionItemBean itemBean) {
        // Matches on the stored index rather than the list position, because headers shift
        // positions, and entries of item type 0 are skipped. With headers at positions 0 and 3,
        // question index 2 sits at position 4.
        for (int i = 0; i < questionItemBeanList.size(); i++) {
            if (questionItemBeanList.get(i).getItemType() != 0 && questionItemBeanList.get(i).getIndex() == position) {
                questionItemBeanList.set(i, itemBean);
            }
        }
    }

    public int getViewPagerPosition() {
        // The current page, which is also the index into questionSubmitList and fragmentList.
        return mViewPager.getCurrentItem();
    }

    /**
     * On success the collect icon shows the new flag. The bean and the upload entry were already
     * changed by the click.
     */
    private void updateCollectFlag(String id, String collectFlag) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("companyId", "6149");
        map.put("collectFlag", collectFlag);
        Http.post(Http.createService(Api.class).updateCollectFlag(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Integer>>() {
                    @Override
                    public void onResponse(BaseResponse<Integer> baseResp) {
                        hideLoadDialog();
                        setCollectImg(collectFlag);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMessage) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * On success the tag icon shows the new flag. The bean and the upload entry were already
     * changed by the click.
     */
    private void updateTagFlag(String id, String tagFlag) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("companyId", "6149");
        map.put("tagFlag", tagFlag);
        Http.post(Http.createService(Api.class).updateTagFlag(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Integer>>() {
                    @Override
                    public void onResponse(BaseResponse<Integer> baseResp) {
                        hideLoadDialog();
                        setTagFlagImg(tagFlag);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMessage) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });

    }

    public void setTagFlagImg(String tagFlag) {
        // Same rule as setCollectImg: a null or empty flag leaves the icon unchanged.
        if (!TextUtils.isEmpty(tagFlag)) {
            if (tagFlag.equals("Y")) {
                tagFlagImg.setImageResource(R.drawable.ic_tag_flag_pressed);
            } else {
                tagFlagImg.setImageResource(R.drawable.ic_tag_flag_normal);
            }
        }
    }

    private void initSheetDialog() {
        // The builder is kept in sheetDialog. Its build listener wires the answer sheet grid, and
        // openTv dismisses the dialog.
        sheetDialog = new SYDialog.Builder(this)
                .setDialogView(R.layout.layout_question_sheet_dialog)
                .setWindowBackgroundP(0.7f)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        RecyclerView sheetRecyclerView = view.findViewById(R.id.layout_question_sheet_dialog_recycler_view);
                        TextView openTv = view.findViewById(R.id.layout_question_sheet_dialog_open_tv);
                        initSheetRecyclerView(sheetRecyclerView, dialog);
                        openTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                });
    }

    private void initSheetRecyclerView(RecyclerView sheetRecyclerView, IDialog dialog) {
        QuestionSheetNewAdapter sheetNewAdapter = new QuestionSheetNewAdapter(this);
        // The sheet is given questionItemBeanList, headers included, so it can show type rows that
        // the pager has no page for.
        sheetNewAdapter.setDataList(questionItemBeanList);
        sheetRecyclerView.setAdapter(sheetNewAdapter);
        // Five columns: entries of item type 0 fill a whole row, and every other entry takes one
        // cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (questionItemBeanList.get(position).getItemType() == 0) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        sheetRecyclerView.setLayoutManager(gridLayoutManager);
        sheetNewAdapter.setSheetOnClickListener(new QuestionSheetNewAdapter.SheetOnClickListener() {
            @Override
            public void sheetOnClick(int position) {
                // Moves the pager to the position the sheet adapter reports, then closes the
                // sheet.
                mViewPager.setCurrentItem(position);
                dialog.dismiss();
            }
        });
    }


    /**
     * Flag 1 asks about handing in and flag 2 about saving on back. Confirming runs
     * submitQuestionAnswer with the same flag.
     */
    private void showSaveDialog(int flag) {
        new SYDialog.Builder(this)
                .setDialogView(R.layout.item_submit_question_dialog)
                .setScreenWidthP(0.75f)
                .setWindowBackgroundP(0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        TextView cancelTv = view.findViewById(R.id.item_submit_question_dialog_cancel_tv);
                        TextView sureTv = view.findViewById(R.id.item_submit_question_dialog_sure_tv);
                        TextView titleTv = view.findViewById(R.id.item_submit_question_dialog_title_tv);
                        if (flag == 1) {
                            titleTv.setText(getResources().getString(R.string.str_no_complete_pager));
                        } else {
                            titleTv.setText(getResources().getString(R.string.str_is_save_question));
                        }
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining to save still leaves, without uploading anything.
                                // Declining to hand in only closes the prompt.
                                if (flag == 2) {
                                    finish();
                                }
                                dialog.dismiss();
                            }
                        });
                        sureTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitQuestionAnswer(flag);
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();

    }

    @Override
    public int getRootLayoutId() {
        // Layout inflated by BaseActivity, holding every view bound above.
        return R.layout.activity_sample_template;
    }
}
