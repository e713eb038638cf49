/*
 * Shows a practice paper one question per page, with a running timer, an answer-sheet dialog,
 * collect and tag toggles, and a way to hand the answers in. Each time the page resumes, it asks
 * the server to set up the paper, then loads its questions. From them it builds one fragment per
 * question and a matching list of answers to post, and then inserts type headers into the question
 * list for the answer sheet. fragmentList and questionSubmitList are indexed by pager position,
 * while questionItemBeanList also holds headers, so the two index spaces must not be mixed.
 * Handing in posts every answer in parallel and, once all succeed, either submits the exam and
 * opens its report or just closes the page.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.qingchen.lib.util.TimeUtil;
import com.qingchen.lib.widget.dialog.IDialog;
import com.qingchen.lib.widget.dialog.SYDialog;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.UrlConfig;
import com.telnovik.edu.model.bean.QuestionChapterBean;
import com.telnovik.edu.model.cnverter.SubmitQuestionConverter;
import com.telnovik.edu.model.question.HistoryInitBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.question.QuestionSubmitBean;
import com.telnovik.edu.model.question.SubmitMockExam;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.HistorySampleTemplateAdapter;
import com.telnovik.edu.ui.adapter.QuestionSheetNewAdapter;
import com.telnovik.edu.ui.fragment.HistorySampleTemplateFragment;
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

public class HistoryProblemTemplateActivity extends BaseActivity {

    @BindView(R.id.history_sample_template_back_img)
    ImageView backImg;
    @BindView(R.id.history_sample_template_time_tv)
    TextView mTimerText;
    @BindView(R.id.history_sample_template_bottom_mark_tv)
    TextView markTv;
    @BindView(R.id.history_sample_template_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.history_sample_template_collection_img)
    ImageView collectImg;
    @BindView(R.id.history_sample_template_tag_flag_img)
    ImageView tagFlagImg;
    /**
     * Subscription of the one-second timer, disposed in onDestroy so the timer text stops updating
     * once the page is gone.
     */
    private Disposable disposable;
    /**
     * One fragment per question, in question order with no headers, so an index here equals the
     * pager position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Questions as returned by the server, then with a header entry inserted before each run of
     * one question type. The answer sheet shows this list, and each question entry keeps its
     * question-order position through setIndex.
     */
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();
    /**
     * Answers to post, one per question and in the same order as fragmentList, so pager position,
     * question index and the index here all agree.
     */
    private List<QuestionSubmitBean> questionSubmitList = new ArrayList<>();
    private HistorySampleTemplateAdapter pagerAdapter;
    private QuestionChapterBean questionChapterBean;
    /**
     * Response of the paper-init request; it stays null until a load succeeds, and its record id
     * is needed to submit the exam.
     */
    private HistoryInitBean historyInitBean;
    /**
     * Built once in initView and shown from the sheet button.
     */
    private SYDialog.Builder sheetDialog;
    /**
     * Passed unchanged from the caller to the pager adapter and to each question fragment.
     */
    private String modeType;

    /**
     * Starts the page for one chapter paper; the extra keys used here must match the ones read in
     * getIntentData.
     */
    public static void runActivity(Context context, QuestionChapterBean questionChapterBean, String modeType) {
        Intent intent = new Intent(context, HistoryProblemTemplateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionChapterBean", questionChapterBean);
        intent.putExtras(bundle);
        intent.putExtra("modeType", modeType);
        context.startActivity(intent);
    }

    /**
     * getData, run from onResume, reads the questionChapterBean set here.
     */
    private void getIntentData(){
        Intent intent = getIntent();
        questionChapterBean = (QuestionChapterBean) intent.getSerializableExtra("questionChapterBean");
        modeType = intent.getStringExtra("modeType");
    }

    /**
     * The timer starts here, before any questions have loaded, so time runs while the load is
     * still in progress.
     */
    @Override
    public void initView() {
        super.initView();
        getIntentData();
        mRootView.hideTitleBar();
        initSheetDialog();
        downTime();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_problem_template;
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
                // A keyboard opened for one page's answer is closed when the pager moves to
                // another page.
                if (InputMethodUtil.isShowInputMethod(HistoryProblemTemplateActivity.this)) {
                    InputMethodUtil.hideInputMethod(HistoryProblemTemplateActivity.this);
                }
                // The last entry is always a question, since headers are only inserted in front of
                // questions, so its index plus one is the question count. With three questions,
                // position 1 reads "2/3".
                markTv.setText((position + 1) + "/" + (questionItemBeanList.get(questionItemBeanList.size() - 1).getIndex()+1));
                // Flags are read from the fragment's own question, because positions in
                // questionItemBeanList are shifted by the headers.
                QuestionItemBean questionItemBean = ((HistorySampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean();
                setCollectImg(questionItemBean.getCollectFlag());
                setTagFlagImg(questionItemBean.getTagFlag());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.history_sample_template_back_img,R.id.history_sample_template_sheet_img,
            R.id.history_sample_template_submit_paper_tv,R.id.history_sample_template_collection_img,
            R.id.history_sample_template_tag_flag_img})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.history_sample_template_back_img:
                // Back asks whether to save the answers before leaving; mode 2 posts them and then
                // closes the page.
                showSaveDialog(2);
                break;
            case R.id.history_sample_template_sheet_img:
                sheetDialog.show();
                break;
            case R.id.history_sample_template_submit_paper_tv:
                // Hand-in asks for confirmation; mode 1 posts the answers and then submits the
                // exam.
                showSaveDialog(1);
                break;
            case R.id.history_sample_template_collection_img:
                // “Y” 有效状态
                // “N” 无效状态
                // Before the questions load, or with none loaded, there is no question to collect.
                if (fragmentList.isEmpty()) {
                    break;
                }
                // The current page's own question: questionItemBeanList also holds the type headers.
                QuestionItemBean questionItemBean = ((HistorySampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean();
                // Anything other than "Y" flips to "Y", a question without a flag too.
                String collectFlag = "Y".equals(questionItemBean.getCollectFlag()) ? "N" : "Y";
                // The local model and the answer handed in are changed before the request. The
                // icon only changes when the server accepts, so a failed request leaves the two
                // out of step.
                questionItemBean.setCollectFlag(collectFlag);
                // questionSubmitList shares the pager's indices, so the current item selects this
                // question's answer.
                questionSubmitList.get(mViewPager.getCurrentItem()).setCollectFlag(collectFlag);
                updateCollectFlag(String.valueOf(questionItemBean.getId()), collectFlag);
                break;
            case R.id.history_sample_template_tag_flag_img:
                // “Y” 有标记
                // “N” 没标记
                if (fragmentList.isEmpty()) {
                    break;
                }
                QuestionItemBean tagQuestionItemBean = ((HistorySampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean();
                String tagFlag = "Y".equals(tagQuestionItemBean.getTagFlag()) ? "N" : "Y";
                // Same ordering as the collect flag: the model and the answer change now, the icon
                // only on success.
                tagQuestionItemBean.setTagFlag(tagFlag);
                questionSubmitList.get(mViewPager.getCurrentItem()).setTagFlag(tagFlag);
                updateTagFlag(String.valueOf(tagQuestionItemBean.getId()), tagFlag);
                break;
        }
    }

    /**
     * Runs before headers are inserted, so the offscreen limit equals the question count and every
     * question fragment stays alive. A new adapter is made on each load.
     */
    private void intiViewPager(){
        mViewPager.setPagingEnabled(true);
        mViewPager.setSwipeEnabled(true);
        mViewPager.setOffscreenPageLimit(questionItemBeanList.size());
        pagerAdapter = new HistorySampleTemplateAdapter(getSupportFragmentManager(), fragmentList, questionItemBeanList, modeType);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, so it is the only place the paper load begins.
        getData(questionChapterBean);
    }

    /**
     * 则去历史回顾初始化试卷接口
     *
     * @param questionChapterBean
     */
    private void getData(QuestionChapterBean questionChapterBean) {
        // The chapter's id is sent as the paper id; the response supplies the paper and subject
        // ids that the question query needs.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", "6149");
        params.put("paperId", questionChapterBean.getId());
        Http.post(Http.createService(Api.class).initPaperForExam(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<HistoryInitBean>>() {
                    @Override
                    public void onResponse(BaseResponse<HistoryInitBean> response) {
                        historyInitBean = response.data;
                        // The question query runs only after this request succeeds, because it
                        // uses ids from this response.
                        queryPaperQuestionNoAnswerByIdList(historyInitBean);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String failureMsg) {
                        return super.onFailure(isNetWorkError, failureMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void queryPaperQuestionNoAnswerByIdList(HistoryInitBean historyInitBean) {
        // The load dialog is shown only from here, so the init request in getData runs without it.
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("companyId", "6149");
        params.put("paperId", String.valueOf(historyInitBean.getTikuPaperId()));
        params.put("tikuRelMainSubjectId", String.valueOf(historyInitBean.getTikuRelMainSubjectId()));
        Http.post(Http.createService(Api.class).queryPaperQuestionNoAnswerByIdList(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> response) {
                        hideLoadDialog();
                        List<QuestionItemBean> list = response.data;
                        questionItemBeanList.clear();
                        // A reload on resume replaces the pages and answers of the last load.
                        fragmentList.clear();
                        questionSubmitList.clear();
                        // An empty list leaves all three lists empty, so the collect and tag
                        // buttons return at once and no pages are added.
                        if (list.size() > 0) {
                            questionItemBeanList.addAll(list);
                            // Fragments are made before any header is inserted, so they cover
                            // questions only.
                            setTypeSample(questionItemBeanList);
                            intiViewPager();
                            // No headers are in the list yet, so its size is the question count.
                            markTv.setText(("1/" + questionItemBeanList.size()));
                            // The icons follow the page shown once the new adapter is set; later
                            // page changes are handled in onPageSelected.
                            if (((HistorySampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean() != null) {
                                setCollectImg(((HistorySampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean().getCollectFlag());
                                setTagFlagImg(((HistorySampleTemplateFragment) fragmentList.get(mViewPager.getCurrentItem())).getQuestionItemBean().getTagFlag());
                            }
                            // Answers start from the server's saved state, so posting them back
                            // keeps earlier answers, flags and fill-in results unless a page
                            // changes them.
                            for (int i = 0; i < questionItemBeanList.size(); i++) {
                                QuestionItemBean questionItemBean = questionItemBeanList.get(i);
                                QuestionSubmitBean questionSubmitBean = new QuestionSubmitBean();
                                questionSubmitBean.setId(String.valueOf(questionItemBean.getId()));
                                questionSubmitBean.setType(questionItemBean.getTikuQuestionTypeCode());
                                questionSubmitBean.setAnswerSelect(questionItemBean.getAnswerSelect());
                                questionSubmitBean.setCollectFlag(questionItemBean.getCollectFlag());
                                questionSubmitBean.setCompanyId("6149");
                                questionSubmitBean.setErrorNoteFlag(questionItemBean.getErrorNoteFlag());
                                questionSubmitBean.setStatusCode(questionItemBean.getStatusCode());
                                questionSubmitBean.setTagFlag(questionItemBean.getTagFlag());
                                questionSubmitBean.setAnswerContent(questionItemBean.getAnswerContent());
                                questionSubmitBean.setVacancyAnswerResultList(questionItemBean.getVacancyResultList());
                                // Entry i matches question index i (headers excluded), which is
                                // the index setList expects.
                                questionSubmitList.add(i, questionSubmitBean);
                            }
                            // The loop walks from the end, so an insertion at i only shifts
                            // entries already handled, and each question gets its index before any
                            // header can move it. Types A, A, B become header A, A, A, header B,
                            // B, with indices 0, 1 and 2 on the questions.
                            for (int i = questionItemBeanList.size() - 1; i >= 0; i--) {
                                questionItemBeanList.get(i).setIndex(i);
                                if (i == 0) {
                                    // The first header takes the type of question 0.
                                    questionItemBeanList.add(0, new QuestionItemBean("TEXT", questionItemBeanList.get(0).getTikuQuestionTypeCode()));
                                } else {
                                    // A header goes in front of each question whose type differs
                                    // from the question before it.
                                    if (!questionItemBeanList.get(i).getTikuQuestionTypeCode().equals(questionItemBeanList.get(i - 1).getTikuQuestionTypeCode())) {
                                        questionItemBeanList.add(i, new QuestionItemBean("TEXT", questionItemBeanList.get(i).getTikuQuestionTypeCode()));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String failureMsg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, failureMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * 时间
     */
    private void downTime() {
        // Emits 0, 1, 2 and so on, once a second, with the first value after one second. It is
        // observed on the main thread so the text view can be set, and the count of whole seconds
        // is formatted by TimeUtil.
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
     * 提交问题接口
     */
    private void submitQuestionAnswer(final int isSubmit) {
        showLoadDialog();
        // A separate Retrofit built with SubmitQuestionConverter reads each answer response
        // through that converter; it shares Http's OkHttp client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new SubmitQuestionConverter())
                .client(Http.okHttpClient)
                .build();
        int questionSubmitSize = questionSubmitList.size();
        Observable<Integer>[] observables = new Observable[questionSubmitSize];
        Api api = retrofit.create(Api.class);
        // One request per answer; nothing is sent until the merged observable is subscribed.
        for (int i = 0; i < questionSubmitSize; i++) {
            QuestionSubmitBean  questionSubmitBean = questionSubmitList.get(i);
            observables[i] = api.submitQuestionAnswer(RequestJsonBody.getInstance().getRequestForJson(getSubmitParameter(questionSubmitBean)));
        }
        // mergeDelayError runs the requests side by side and reports a failure only after all of
        // them have finished. So onComplete means every answer was accepted, and onError means at
        // least one was not. With no answers, the merge completes at once.
        Observable.mergeDelayError(Arrays.asList(observables))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        hideLoadDialog();
                    }

                    @Override
                    public void onNext(Object o) {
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
                        // Mode 1 goes on to submit the exam, while mode 2 is the back button's
                        // save and just closes the page.
                        if(isSubmit == 1){
                            // The record id comes from the paper-init response fetched on resume;
                            // without it there is no record to hand in.
                            if (historyInitBean == null) {
                                showToast("交卷失败，请重新提交！");
                            } else {
                                submitExam(String.valueOf(historyInitBean.getCustomerTikuRecordId()));
                            }
                        } else if(isSubmit == 2){
                            finish();
                        }
                    }
                });
    }

    /**
     * Builds the body of one answer request, sending the same company id as the paper and flag
     * requests in this class.
     */
    private Map<Object , Object> getSubmitParameter(QuestionSubmitBean questionSubmitBean){
        Map<Object, Object> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("id", questionSubmitBean.getId());
        map.put("answerSelect", questionSubmitBean.getAnswerSelect());
        map.put("collectFlag", questionSubmitBean.getCollectFlag());
        map.put("errorNoteFlag", questionSubmitBean.getErrorNoteFlag());
        map.put("statusCode", questionSubmitBean.getStatusCode());
        map.put("tagFlag", questionSubmitBean.getTagFlag());
        map.put("answerContent", questionSubmitBean.getAnswerContent());
        map.put("vacancyAnswerResultList", questionSubmitBean.getVacancyAnswerResultList());
        return map;
    }

    /**
     * id is the record id from the paper-init response, and the same id is used to open the test
     * report.
     */
    private void submitExam(final String id) {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        Http.post(Http.createService(Api.class).submitMockExam(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<SubmitMockExam>>() {
                    @Override
                    public void onResponse(BaseResponse<SubmitMockExam> response) {
                        hideLoadDialog();
                        // The report is opened only when the exam submission is accepted.
                        HistoryTestReportActivity.runActivity(HistoryProblemTemplateActivity.this, id);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String failureMsg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, failureMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                        // Finishing here keeps this page from staying behind the report.
                        finish();
                    }
                });
    }

    /**
     * 把问题加入列表里面去
     *
     */
    private void setTypeSample(List<QuestionItemBean> questionItemBeans) {
        for (int i = 0; i < questionItemBeans.size(); i++) {
            QuestionItemBean questionItemBean = questionItemBeans.get(i);
            fragmentList.add(HistorySampleTemplateFragment.newInstance(questionItemBean, modeType));
        }
    }

    /**
     * 跟新问题答案
     *
     * @param index
     * @param questionSubmitBean
     */
    public void setList(int index, QuestionSubmitBean questionSubmitBean) {
        questionSubmitList.set(index, questionSubmitBean);
    }

    /**
     * index is the question order stored by setIndex; with types A, A, B, index 2 matches list
     * position 4.
     */
    public void setQuestionItemBean(int index, QuestionItemBean questionItem) {
        // Replaces the entry of the question at this index; the type headers keep their places.
        for (int i = 0; i < questionItemBeanList.size(); i++) {
            if (questionItemBeanList.get(i).getItemType() != 0 && questionItemBeanList.get(i).getIndex() == index) {
                questionItemBeanList.set(i, questionItem);
            }
        }
    }

    /**
     * The pager position, which is also the question index in fragmentList and questionSubmitList.
     */
    public int getViewPagerPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Posts one question's collect flag on its own, separately from hand-in, where the same flag
     * is sent again with the answer.
     */
    private void updateCollectFlag(String id,final String collectFlag){
        showLoadDialog();
        Map<String , String> params = new HashMap<>();
        params.put("id", id);
        params.put("companyId", "6149");
        params.put("collectFlag",collectFlag);
        Http.post(Http.createService(Api.class).updateCollectFlag(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<Integer>>() {
                    @Override
                    public void onResponse(BaseResponse<Integer> response) {
                        hideLoadDialog();
                        // The icon shows the value that was requested; the response body is not
                        // read.
                        setCollectImg(collectFlag);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String failureMsg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, failureMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * Posts one question's tag flag on its own; the answer posted at hand-in carries the same
     * flag.
     */
    private void updateTagFlag(String id,final String tagFlag){
        showLoadDialog();
        Map<String , String> params = new HashMap<>();
        params.put("id", id);
        params.put("companyId", "6149");
        params.put("tagFlag", tagFlag);
        Http.post(Http.createService(Api.class).updateTagFlag(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<Integer>>() {
                    @Override
                    public void onResponse(BaseResponse<Integer> response) {
                        hideLoadDialog();
                        // The icon shows the requested value; the response body is not read.
                        setTagFlagImg(tagFlag);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String failureMsg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, failureMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * A null or empty flag leaves the icon as it was, and any value other than "Y" shows the
     * unmarked icon.
     */
    public void setTagFlagImg(String tagFlag){
        if(!TextUtils.isEmpty(tagFlag)){
            if(tagFlag.equals("Y")){
                tagFlagImg.setImageResource(R.drawable.ic_tag_flag_pressed);
            }else{
                tagFlagImg.setImageResource(R.drawable.ic_tag_flag_normal);
            }
        }
    }

    /**
     * A null or empty flag leaves the icon unchanged, and any value other than "Y" shows the
     * uncollected icon.
     */
    public void setCollectImg(String collectFlag){
        if(!TextUtils.isEmpty(collectFlag)){
            if(collectFlag.equals("Y")){
                collectImg.setImageResource(R.drawable.ic_question_collection_pressed);
            }else{
                collectImg.setImageResource(R.drawable.ic_question_collection_normal);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer's subscription is null only if initView never ran.
        if(disposable != null){
            disposable.dispose();
        }
    }

    private void initSheetDialog() {
        // A full-width bottom sheet that neither the back key nor a touch outside can dismiss;
        // only its fold text closes it.
        sheetDialog = new SYDialog.Builder(this).setDialogView(R.layout.layout_question_sheet_dialog)
                .setWindowBackgroundP(0.7f)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        RecyclerView recyclerView = view.findViewById(R.id.layout_question_sheet_dialog_recycler_view);
                        TextView fold_tv = view.findViewById(R.id.layout_question_sheet_dialog_open_tv);
                        initSheetRecyclerView(recyclerView, dialog);
                        fold_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

    }

    /**
     * The sheet shows questionItemBeanList, headers included, in a five-column grid.
     */
    private void initSheetRecyclerView(RecyclerView recyclerView, final IDialog dialog) {
        QuestionSheetNewAdapter adapter = new QuestionSheetNewAdapter(this);
        adapter.setDataList(questionItemBeanList);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = 1;
                // position indexes the same list given to the adapter, so each header spans its
                // own row.
                QuestionItemBean questionItemBean = questionItemBeanList.get(position);
                // item type 0 is a section title and spans the whole row
                if (questionItemBean.getItemType() == 0){
                    spanCount = 5;
                }
                return spanCount;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter.setSheetOnClickListener(new QuestionSheetNewAdapter.SheetOnClickListener() {
            @Override
            public void sheetOnClick(int position) {
                // Jumps the pager to the position the adapter passes, then closes the sheet.
                mViewPager.setCurrentItem(position);
                dialog.dismiss();
            }
        });
    }

    /**
     * isSubmit is 1 for hand-in and 2 for leaving by back. Cancel leaves without posting when
     * leaving, and only closes the dialog when handing in. Confirm posts all answers in the same
     * mode.
     */
    private void showSaveDialog(final int isSubmit){
        new SYDialog.Builder(this)
                .setDialogView(R.layout.item_submit_question_dialog)
                .setScreenWidthP(0.75f)
                .setWindowBackgroundP(0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        TextView cancelTv = view.findViewById(R.id.item_submit_question_dialog_cancel_tv);
                        TextView sureTv = view.findViewById(R.id.item_submit_question_dialog_sure_tv);

                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When leaving by back, cancel closes the page without posting the
                                // answers.
                                if(isSubmit == 2){
                                   finish();
                                }
                                dialog.dismiss();
                            }
                        });

                        sureTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitQuestionAnswer(isSubmit);
                                dialog.dismiss();
                            }
                        });

                    }
                }).show();
    }
}
