/*
 * Runs a timed practice paper: it loads the paper's questions, shows one fragment per question in
 * a ViewPager, keeps each question's answer state, and hands the paper in. startActivity packs a
 * QuestionProblemRecordListBean and a mode string into the Intent, and initView reads them and
 * builds the adapter over the shared lists. Every onResume calls getData, which starts the timer
 * and then loads the questions into questionItemBeanList, fragmentList and questionSubmitList, all
 * kept at matching indices. setList replaces the answer at an index, and getViewPagerPosition
 * gives the current page index. Handing in goes from the dialog to one save request per question,
 * then to submitExam, which opens the report and closes this screen.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.telnovik.edu.model.bean.QuestionProblemRecordListBean;
import com.telnovik.edu.model.cnverter.SubmitQuestionConverter;
import com.telnovik.edu.model.question.HistoryInitBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.question.QuestionSubmitBean;
import com.telnovik.edu.model.question.SubmitMockExam;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.QuestionProblemExamSampleTemplateAdapter;
import com.telnovik.edu.ui.fragment.QuestionProblemExamSampleTemplateFragment;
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

public class QuestionProblemExamSampleTemplateActivity extends BaseActivity {
    @BindView(R.id.question_problem_exam_sample_template_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.question_problem_exam_sample_template_back_img)
    ImageView backImg;
    @BindView(R.id.question_problem_exam_sample_template_bottom_mark_tv)
    TextView markTv;
    @BindView(R.id.question_problem_exam_sample_template_time_tv)
    TextView mTimerText;
    /**
     * One page per question, in the same order as questionItemBeanList. The adapter holds this
     * same list, so it is changed in place rather than replaced.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();
    private QuestionProblemExamSampleTemplateAdapter pagerAdapter;
    /**
     * Set only from the Intent. getData reads its paper id on every resume, so the activity must
     * be started with a non-null bean.
     */
    private QuestionProblemRecordListBean questionProblemRecordListBean;
    /**
     * Result of the last successful paper init. submitQuestionAnswer takes the record id for
     * handing in from it.
     */
    private HistoryInitBean historyInitBean;
    /**
     * The running timer subscription, kept so it can be stopped on a reload or on destroy.
     */
    private Disposable disposable;
    private String modeType;
    /**
     * Answer state to send, one entry per question at the same index as questionItemBeanList.
     * setList overwrites entries in place.
     */
    private List<QuestionSubmitBean> questionSubmitList = new ArrayList<>();

    /**
     * 答题模式
     */
    public static void startActivity(Context context, QuestionProblemRecordListBean questionProblemRecordListBean, String modeType) {
        // The bean goes in a Bundle as a Serializable. getIntentData reads it back under the same
        // key, so the two keys must stay equal.
        Intent intent = new Intent(context, QuestionProblemExamSampleTemplateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionProblemRecordListBean", questionProblemRecordListBean);
        intent.putExtras(bundle);
        intent.putExtra("modeType", modeType);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_question_problem_exam_sample_template;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        questionProblemRecordListBean = (QuestionProblemRecordListBean) intent.getSerializableExtra("questionProblemRecordListBean");
        modeType = intent.getStringExtra("modeType");
    }

    @Override
    public void initView() {
        super.initView();
        // This must run before intiViewPager, because the adapter is built with modeType.
        getIntentData();
        mRootView.hideTitleBar();
        intiViewPager();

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
                // The keyboard is closed on each page change, so it does not stay open over a page
                // that has no text field.
                if (InputMethodUtil.isShowInputMethod(QuestionProblemExamSampleTemplateActivity.this)) {
                    InputMethodUtil.hideInputMethod(QuestionProblemExamSampleTemplateActivity.this);
                }
                // position is zero-based; on the third of ten pages the text reads "3/10".
                markTv.setText(position + 1 + "/" + questionItemBeanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @OnClick({R.id.question_problem_exam_sample_template_back_img, R.id.question_problem_exam_sample_template_submit_paper_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.question_problem_exam_sample_template_back_img:
                // Leaves without handing in. Nothing is saved on this path.
                finish();
                break;
            case R.id.question_problem_exam_sample_template_submit_paper_tv:
                // Handing in always goes through the confirmation dialog first.
                showSaveDialog();
                break;
        }
    }

    /**
     * ViewPager设置
     */
    private void intiViewPager() {
        mViewPager.setPagingEnabled(true);
        mViewPager.setSwipeEnabled(true);
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current page is
        // still kept.
        mViewPager.setOffscreenPageLimit(0);
        // The adapter receives the list instances themselves. Later clear and add calls on them
        // plus notifyDataSetChanged are how the pages are refreshed.
        pagerAdapter = new QuestionProblemExamSampleTemplateAdapter(getSupportFragmentManager(), fragmentList, questionItemBeanList, modeType);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first start and again on every return to the screen. Each time the
        // paper is re-initialised, the timer restarts from zero, and the questions are reloaded.
        getData(questionProblemRecordListBean);
    }

    /**
     * 获取试卷状态
     */
    private void getData(QuestionProblemRecordListBean questionProblemRecordListBean) {
        showLoadDialog();
        Map<String, Object> stringMap = new HashMap<>();
        // The same fixed companyId is sent again in getSubmitParameter and stored on each
        // QuestionSubmitBean.
        stringMap.put("companyId", "6149");
        stringMap.put("paperId", questionProblemRecordListBean.getTikuPaperId());
        Http.post(Http.createService(Api.class).initPaperForExam(RequestJsonBody.getInstance().getRequestForJson(stringMap)))
                .subscribe(new DefaultObservers<BaseResponse<HistoryInitBean>>() {
                    @Override
                    public void onResponse(BaseResponse<HistoryInitBean> response) {
                        hideLoadDialog();
                        // The timer starts only after a successful init, not when the screen
                        // opens, so a failed init leaves it stopped.
                        downTime();
                        historyInitBean = response.data;
                        // The question request needs both ids from this init result, so it is
                        // chained here instead of being sent in parallel.
                        queryPaperQuestionNoAnswerByIdList(historyInitBean);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * 查询试卷题目
     **/
    private void queryPaperQuestionNoAnswerByIdList(HistoryInitBean historyInitBean) {
        showLoadDialog();
        Map<String, String> stringMap = new HashMap<>();
        // Both ids come from the init response, not from the bean in the Intent.
        stringMap.put("paperId", String.valueOf(historyInitBean.getTikuPaperId()));
        stringMap.put("tikuRelMainSubjectId", String.valueOf(historyInitBean.getTikuRelMainSubjectId()));
        stringMap.put("answerMode", "");
        Http.post(Http.createService(Api.class).queryPaperQuestionNoAnswerByIdList(RequestJsonBody.getInstance().getRequestForJson(stringMap)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> baseResponse) {
                        hideLoadDialog();
                        List<QuestionItemBean> resultData = baseResponse.data;
                        questionItemBeanList.clear();
                        // A reload on resume replaces the pages and answers of the last load.
                        fragmentList.clear();
                        questionSubmitList.clear();
                        if (resultData.size() > 0) {
                            questionItemBeanList.addAll(resultData);
                            // Pages must be in fragmentList before notifyDataSetChanged, so the
                            // adapter counts the new pages at once.
                            setTypeSample(questionItemBeanList);
                            pagerAdapter.notifyDataSetChanged();
                            // The counter is reset to the first page after each load.
                            markTv.setText("1" + "/" + questionItemBeanList.size());
                            for (int i = 0; i < questionItemBeanList.size(); i++) {
                                QuestionItemBean questionItemBean = questionItemBeanList.get(i);
                                QuestionSubmitBean questionSubmitBean = new QuestionSubmitBean();
                                questionSubmitBean.setId(String.valueOf(questionItemBean.getId()));
                                questionSubmitBean.setType(questionItemBean.getTikuQuestionTypeCode());
                                // Each entry starts from the answer state the server returned, so
                                // a question the user never touches is handed in with that state
                                // unchanged.
                                questionSubmitBean.setAnswerSelect(questionItemBean.getAnswerSelect());
                                questionSubmitBean.setCollectFlag(questionItemBean.getCollectFlag());
                                questionSubmitBean.setCompanyId("6149");
                                questionSubmitBean.setErrorNoteFlag(questionItemBean.getErrorNoteFlag());
                                questionSubmitBean.setStatusCode(questionItemBean.getStatusCode());
                                questionSubmitBean.setTagFlag(questionItemBean.getTagFlag());
                                questionSubmitBean.setAnswerContent(questionItemBean.getAnswerContent());
                                questionSubmitBean.setVacancyAnswerResultList(questionItemBean.getVacancyResultList());
                                // The list was emptied above, so inserting at i keeps index i in
                                // step with questionItemBeanList.
                                questionSubmitList.add(i, questionSubmitBean);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * 计时
     */
    private void downTime() {
        // interval first emits 0 after one second and counts up from there. After 5 s the text
        // shows the value for 4. The stream never completes; a reload on resume stops the last
        // one before starting anew, and onDestroy stops it.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // aLong is the count of ticks so far, in whole seconds, turned into
                        // display text by TimeUtil.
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
     * 保存答案
     */
    private void submitQuestionAnswer() {
        showLoadDialog();
        // A separate Retrofit with SubmitQuestionConverter is used for saving answers. It shares
        // Http.okHttpClient and the base URL with the other calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new SubmitQuestionConverter())
                .client(Http.okHttpClient)
                .build();
        int size = questionSubmitList.size();
        // One save request per question, built up front. Retrofit's Rx observables send nothing
        // until they are subscribed to below.
        Observable<Integer>[] observables = new Observable[size];
        Api api = retrofit.create(Api.class);
        for (int i = 0; i < size; i++) {
            QuestionSubmitBean questionSubmitBean = questionSubmitList.get(i);
            observables[i] = api.submitQuestionAnswer(RequestJsonBody.getInstance().getRequestForJson(getSubmitParameter(questionSubmitBean)));
        }
        // Every request runs even if some fail. onError comes only after all have finished.
        // onComplete, and with it submitExam, is reached only when none failed. With zero entries
        // it completes at once and goes straight to submitExam, once getData has the paper.
        Observable.mergeDelayError(Arrays.asList(observables))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog is closed as soon as the merge is subscribed, so it
                        // does not stay up while the requests run.
                        hideLoadDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        hideLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadDialog();
                        // Any single failed save lands here after all saves have finished, and
                        // submitExam is not called, so the user has to tap submit again.
                        showToast("交卷失败，请重新提交！");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadDialog();
                        // Needs historyInitBean from getData, because the record id is taken from
                        // it; without it there is no record to hand in.
                        if (historyInitBean == null) {
                            showToast("交卷失败，请重新提交！");
                        } else {
                            submitExam(String.valueOf(historyInitBean.getCustomerTikuRecordId()));
                        }
                    }
                });
    }

    /**
     * 保存答案请求参数
     */
    private Map<Object, Object> getSubmitParameter(QuestionSubmitBean questionSubmitBean) {
        // Keys match QuestionSubmitBean's fields one to one. Values are put as they are, nulls
        // included, and the map is then turned into a JSON body.
        Map<Object, Object> parameterMap = new HashMap<>();
        parameterMap.put("companyId", "6149");
        parameterMap.put("id", questionSubmitBean.getId());
        parameterMap.put("answerSelect", questionSubmitBean.getAnswerSelect());
        parameterMap.put("collectFlag", questionSubmitBean.getCollectFlag());
        parameterMap.put("errorNoteFlag", questionSubmitBean.getErrorNoteFlag());
        parameterMap.put("statusCode", questionSubmitBean.getStatusCode());
        parameterMap.put("tagFlag", questionSubmitBean.getTagFlag());
        parameterMap.put("answerContent", questionSubmitBean.getAnswerContent());
        parameterMap.put("vacancyAnswerResultList", questionSubmitBean.getVacancyAnswerResultList());
        return parameterMap;
    }

    /**
     * 交卷
     */
    private void submitExam(String id) {
        showLoadDialog();
        Map<String, String> stringMap = new HashMap<>();
        // id is the customer record id taken from historyInitBean in submitQuestionAnswer.
        stringMap.put("id", id);

        Http.post(Http.createService(Api.class).submitMockExam(RequestJsonBody.getInstance().getRequestForJson(stringMap)))
                .subscribe(new DefaultObservers<BaseResponse<SubmitMockExam>>() {
                    @Override
                    public void onResponse(BaseResponse<SubmitMockExam> submitMockExamBaseResponse) {
                        hideLoadDialog();
                        // The report is opened with the same record id that was just handed in.
                        HistoryTestReportActivity.runActivity(QuestionProblemExamSampleTemplateActivity.this, id);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                        // RxJava sends onComplete only after a successful response and never after
                        // an error. The screen therefore closes once the report has been opened,
                        // and stays open for another try if the request fails.
                        finish();
                    }
                });
    }

    /**
     * 根据题目设置Fragment
     */
    private void setTypeSample(List<QuestionItemBean> questionList) {
        // One fragment per question in list order, each given its question and modeType. Page i
        // therefore shows question i.
        for (int i = 0; i < questionList.size(); i++) {
            QuestionItemBean questionItemBean = questionList.get(i);
            fragmentList.add(QuestionProblemExamSampleTemplateFragment.newInstance(questionItemBean, modeType));
        }
    }

    public void setList(int position, QuestionSubmitBean questionSubmitBean) {
        // position must be an index of a loaded question. Before the first load, or with an index
        // at or past the size, List.set throws IndexOutOfBoundsException.
        this.questionSubmitList.set(position, questionSubmitBean);
    }

    public int getViewPagerPosition() {
        // The zero-based page index, which is also the matching index in questionSubmitList for
        // setList.
        return mViewPager.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Stops the endless timer so it no longer writes to mTimerText after the screen is
            // gone.
            disposable.dispose();
        }
    }

    /**
     * 交卷弹框
     */
    private void showSaveDialog() {
        // A centred dialog at 75% of the screen width. Back can cancel it, but a touch outside it
        // cannot.
        new SYDialog.Builder(this).setDialogView(R.layout.item_submit_question_dialog)
                .setScreenWidthP(0.75f)
                .setWindowBackgroundP(0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        // The sure view submits; the cancel view only closes the dialog.
                        TextView saveTv = view.findViewById(R.id.item_submit_question_dialog_sure_tv);
                        // The sure view hands the paper in; the cancel view only closes the dialog
                        // and the user goes on answering.
                        TextView continueTv = view.findViewById(R.id.item_submit_question_dialog_cancel_tv);
                        saveTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //提交答案
                                submitQuestionAnswer();
                                // submitQuestionAnswer only starts asynchronous requests, so the
                                // dialog closes right away while they run.
                                dialog.dismiss();
                            }
                        });
                        continueTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }
}
