/*
 * Shows a practice paper one question per page. It loads the paper in two chained requests, keeps
 * an elapsed-time counter, toggles a question's collected flag and hands the answers in. initView
 * reads the intent, builds the pager over fragmentList and questionItemBeanList, then starts
 * getData, whose reply feeds getQueryQuestionAndAnswerByIdList. That second step fills the
 * question, fragment and answer lists so that index i in each one refers to the same question.
 * setList and getViewPagerPosition let outside code replace the answer for the current page.
 * Handing in runs from showSaveDialog to submitQuestionAnswer and then submitExam, which opens the
 * report page; in PARSING_MODE the collect, timer and hand-in views are hidden.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.telnovik.edu.config.UrlConfig;
import com.telnovik.edu.model.bean.QuestionProblemRecordListBean;
import com.telnovik.edu.model.bean.SubmitExamBean;
import com.telnovik.edu.model.cnverter.SubmitQuestionConverter;
import com.telnovik.edu.model.question.QuestionBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.question.QuestionSubmitBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.QuestionProblemRecordSampleTemplateAdapter;
import com.telnovik.edu.ui.fragment.QuestionProblemRecordSampleTemplateFragment;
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
 * 试题样题页面
 * <p>
 * 解析模式：PARSING_MODE，隐藏收藏、计时和交卷
 */
public class QuestionProblemRecordSampleTemplateActivity extends BaseActivity {

    @BindView(R.id.question_problem_record_sample_template_back_img)
    ImageView backImg;
    @BindView(R.id.question_problem_record_sample_template_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.question_problem_record_sample_template_bottom_mark_tv)
    TextView markTv;
    @BindView(R.id.question_problem_record_sample_template_submit_paper_tv)
    TextView submitPaperTv;
    @BindView(R.id.question_problem_record_sample_template_collection_img)
    ImageView collectImg;
    @BindView(R.id.question_problem_record_sample_template_time_tv)
    TextView mTimerText;
    /**
     * One fragment per question, in question order; the adapter holds this same list instance, so
     * fragments appended later appear after notifyDataSetChanged.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Questions from the second request; also handed to the adapter, and indexed by pager position
     * in onPageSelected and onClick.
     */
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();
    private String typeCode; // 题型
    private QuestionProblemRecordSampleTemplateAdapter pagerAdapter;
    /**
     * Record passed in by runActivity; getData and submitExam take the section, chapter and
     * subject ids from it.
     */
    private QuestionProblemRecordListBean questionProblemRecordListBean;
    /**
     * Paper returned by getData; it stays null until that reply arrives, which
     * submitQuestionAnswer checks before handing in.
     */
    private QuestionBean questionBean;
    private SubmitExamBean submitExamBean;
    /**
     * One answer per question, kept at the same index as questionItemBeanList; setList and the
     * collect toggle update it in place.
     */
    private List<QuestionSubmitBean> questionSubmitList = new ArrayList<>();
    /**
     * Mode string from the intent; "PARSING_MODE" hides the hand-in controls, and the value is
     * also passed to the adapter and every fragment.
     */
    private String modeType;
    /**
     * Subscription of the running elapsed-time counter, replaced by each downTime call and
     * disposed in setView and onDestroy.
     */
    private Disposable disposable;

    /**
     * The extra keys used here must match the ones getIntentData reads back.
     */
    public static void runActivity(Context context, QuestionProblemRecordListBean questionProblemRecordListBean, String modeType) {
        Intent intent = new Intent(context, QuestionProblemRecordSampleTemplateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionProblemRecordListBean", questionProblemRecordListBean);
        intent.putExtras(bundle);
        intent.putExtra("modeType", modeType);
        context.startActivity(intent);
    }

    /**
     * Expects the record extra set by runActivity, because typeCode is read from it straight away.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        questionProblemRecordListBean = (QuestionProblemRecordListBean) intent.getSerializableExtra("questionProblemRecordListBean");
        modeType = intent.getStringExtra("modeType");
        typeCode = questionProblemRecordListBean.getTypeCode().getItemCode();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_question_problem_record_sample_template;
    }

    /**
     * The intent is read first because intiViewPager hands modeType to the adapter and getData
     * reads the record; the pager exists before getData so that its reply can refresh the adapter.
     */
    @Override
    public void initView() {
        super.initView();
        getIntentData();
        mRootView.hideTitleBar();
        intiViewPager();
        getData();
    }

    @Override
    public void setView() {
        super.setView();
        // 解析模式下 隐藏交卷按钮、计时、收藏
        if (modeType.equals("PARSING_MODE")) {
            // 停止计时
            if (disposable != null) {
                disposable.dispose();
            }
            // 隐藏收藏
            collectImg.setVisibility(View.GONE);
            // 隐藏计时
            mTimerText.setVisibility(View.GONE);
            // 隐藏交卷
            submitPaperTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置收藏
     *
     * @param collectFlag N 不收藏/Y 收藏
     */
    public void setCollectImg(String collectFlag) {
        // A null or empty flag leaves the icon unchanged, and any value other than "Y" shows the
        // not-collected icon.
        if (!TextUtils.isEmpty((collectFlag))) {
            if (collectFlag.equals("Y")) {
                // 已收藏
                collectImg.setImageResource(R.drawable.ic_question_collection_pressed);
            } else {
                // 不收藏
                collectImg.setImageResource(R.drawable.ic_question_collection_normal);
            }
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        // Keeps the page counter and collect icon in step with the page the user moves to.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the soft keyboard so that it does not stay open over the next question.
                if (InputMethodUtil.isShowInputMethod(QuestionProblemRecordSampleTemplateActivity.this)){
                    // 隐藏输入法
                    InputMethodUtil.hideInputMethod(QuestionProblemRecordSampleTemplateActivity.this);
                }
                // The position is zero-based, so page 0 of 5 questions shows "1/5".
                markTv.setText((position + 1) + "/" + questionItemBeanList.size());
                // The icon follows the question shown, not the neighbour the pager built last.
                setCollectImg(questionItemBeanList.get(position).getCollectFlag());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Each call to downTime starts a new counter from zero, so coming back to this page
        // restarts the elapsed time.
        super.onResume();
        // 开始计时
        downTime();
    }

    private void intiViewPager() {
        // The pager is left free to page and swipe, since moving between questions is the only
        // navigation here.
        mViewPager.setPagingEnabled(true);
        mViewPager.setSwipeEnabled(true);
        mViewPager.setOffscreenPageLimit(0);
        // The adapter gets the same list instances that getQueryQuestionAndAnswerByIdList fills
        // later, so the pager starts empty.
        pagerAdapter = new QuestionProblemRecordSampleTemplateAdapter(getSupportFragmentManager(), fragmentList, questionItemBeanList, modeType);
        mViewPager.setAdapter(pagerAdapter);

    }

    @OnClick({R.id.question_problem_record_sample_template_back_img, R.id.question_problem_record_sample_template_submit_paper_tv, R.id.question_problem_record_sample_template_collection_img})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatches the three views bound to this method in the binding class.
        switch (view.getId()) {
            case R.id.question_problem_record_sample_template_back_img:
                // Leaves the page without handing anything in.
                finish();
                break;
            case R.id.question_problem_record_sample_template_submit_paper_tv:
                // 交卷
                showSaveDialog();
                break;
            case R.id.question_problem_record_sample_template_collection_img:
                // 收藏
                // Before the questions load, or with none loaded, there is no question to collect.
                if (questionItemBeanList.isEmpty()) {
                    break;
                }
                // The current page index selects the question here, and the same index selects its
                // answer in questionSubmitList.
                QuestionItemBean questionItemBean = questionItemBeanList.get(mViewPager.getCurrentItem());
                String collectFlag = questionItemBean.getCollectFlag();
                String newCollectFlag = "Y";
                // A question without a flag counts as not collected.
                if ("Y".equals(collectFlag)) {
                    newCollectFlag = "N";
                }
                // The flag is flipped in the list and in the answer handed in before the request is
                // sent. The icon changes only once the server answers.
                questionItemBeanList.get(mViewPager.getCurrentItem()).setCollectFlag(newCollectFlag);
                questionSubmitList.get(mViewPager.getCurrentItem()).setCollectFlag(newCollectFlag);
                // The server request carries the question id and the flipped flag, for example "N"
                // after tapping a collected question.
                updateCollectFlag(String.valueOf(questionItemBean.getId()), newCollectFlag);
                break;
        }
    }


    /**
     * 获取接口数据
     */
    private void getData() {
        // First request: it creates or fetches the paper record for the section, and its reply
        // starts the second request.
        showLoadDialog();
        // Section id goes as "id" and chapter id as "parentId"; customerId falls back to 1 when
        // nothing is stored under "source_id".
        Map<String, Object> map = new HashMap<>();
        // 写死的
        map.put("companyId", "6149");
        // customerId 用户id
        map.put("customerId", SharedPrefUtil.get("source_id", 1));
        map.put("id", questionProblemRecordListBean.getTikuSectionId());
        map.put("parentId", questionProblemRecordListBean.getTikuChapterId());
        map.put("tikuRelMainSubjectId", questionProblemRecordListBean.getTikuRelMainSubjectId());
        map.put("answerMode", "");
        Http.post(Http.createService(Api.class)
                .initPaperForKnowledge(RequestJsonBody
                        .getInstance()
                        .getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<QuestionBean>>() {
                    @Override
                    public void onResponse(BaseResponse<QuestionBean> baseResponse) {
                        // The load dialog is hidden on reply, on failure and on completion, so it
                        // closes on whichever path the request ends.
                        hideLoadDialog();
                        questionBean = baseResponse.data;
                        // 获取题型列表
                        getQueryQuestionAndAnswerByIdList(
                                questionBean,
                                String.valueOf(questionProblemRecordListBean.getTikuChapterId()),
                                String.valueOf(questionProblemRecordListBean.getTikuRelMainSubjectId()));
                    }

                    @Override
                    public boolean onFailure(boolean isNetError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetError, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * 将bean类型转换为不同的fragment
     *
     * @param questionItemBeanList
     */
    private void setTypeSample(List<QuestionItemBean> questionItemBeanList) {
        // Appends one fragment per question, in the same order as the list it is given, so page i
        // shows question i.
        for (int i = 0; i < questionItemBeanList.size(); i++) {
            QuestionItemBean questionItemBean = questionItemBeanList.get(i);
            fragmentList.add(QuestionProblemRecordSampleTemplateFragment.newInstance(questionItemBean, modeType));
        }
    }

    /**
     * 获取接口数据 接口第二步
     * 试题答案列表
     */
    private void getQueryQuestionAndAnswerByIdList(QuestionBean questionBean, String parentId, String tikuRelMainSubjectId) {
        // Second request: it fetches the questions with their saved answers for the record that
        // getData returned.
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        // customerTikuRecordId
        map.put("id", String.valueOf(questionBean.getCustomerTikuRecordId()));
        map.put("parentId", parentId);
        map.put("tikuRelMainSubjectId", tikuRelMainSubjectId);
        Http.post(Http.createService(Api.class)
                .queryQuestionAndAnswerByIdList(RequestJsonBody
                        .getInstance()
                        .getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> baseResponse) {
                        hideLoadDialog();
                        List<QuestionItemBean> questionItemBeans = baseResponse.data;
                        // The old questions are dropped before the new ones are added; an empty
                        // reply leaves the pager empty and the counter unchanged.
                        questionItemBeanList.clear();
                        if (questionItemBeans.size() > 0) {
                            questionItemBeanList.addAll(questionItemBeans);
                            // 转换bean
                            setTypeSample(questionItemBeanList);
                            // 数据刷新
                            pagerAdapter.notifyDataSetChanged();
                            // 设置页数
                            markTv.setText("1/" + questionItemBeanList.size());

                            // 填充答案列表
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
                                // Inserted at index i so that answer i lines up with question i
                                // and with pager position i.
                                questionSubmitList.add(i, questionSubmitBean);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetError, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * 启动正计时，每秒刷新一次
     */
    private void downTime() {
        // 停掉之前的计时，避免重复计时
        if (disposable != null) {
            disposable.dispose();
        }
        // Ticks are produced on an io thread and moved to the main thread, because the TextView
        // may only be updated there.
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
     * 提交试题答案
     */
    private void submitQuestionAnswer() {
        // Sends every answer as its own request, then hands in the paper only after all of them
        // have finished.
        showLoadDialog();
        //创建 retrofit
        Retrofit rtf = new Retrofit.Builder().baseUrl(UrlConfig.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //使用 RxJava 方式
                .addConverterFactory(new SubmitQuestionConverter()) //自定义转换器
                .client(Http.okHttpClient)
                .build();
        // With no loaded questions count is 0, the merged Observable completes at once, and
        // submitExam runs without sending any answer, once getData has the paper.
        int count = questionSubmitList.size();  //请求个数
        Observable<Integer>[] observables = new Observable[count];
        Api api = rtf.create(Api.class);
        // Builds one request per stored answer; none is sent until the merged Observable below is
        // subscribed.
        for (int i = 0; i < count; i++) {
            QuestionSubmitBean questionSubmitBean = questionSubmitList.get(i);
            observables[i] = api.submitQuestionAnswer(RequestJsonBody
                    .getInstance()
                    .getRequestForJson(getSubmitParameter(questionSubmitBean)));
        }
        //Observable.merge(observables) 合并操作，当存在报错就会立即中断并返回 onError()，而如果需要例如1,2请求失败但是仍不中断，等所有都请求结束才报错则使用 mergeDelayError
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
                        // Without the paper from getData there is no record to hand in.
                        if (questionBean == null) {
                            showToast("交卷失败，请重新提交！");
                        } else {
                            // 提交试卷
                            submitExam(String.valueOf(questionBean.getCustomerTikuRecordId()));
                        }
                    }
                });

    }

    /**
     * 填充提交参数
     *
     * @param questionSubmitBean
     * @return
     */
    private Map<Object, Object> getSubmitParameter(QuestionSubmitBean questionSubmitBean) {
        // Builds the request body for one answer from its submit bean, with the same fixed
        // companyId as the other requests.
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
     * 提交试卷
     *
     * @param id
     */
    private void submitExam(String id) {
        // Closes the record identified by id; on success it opens TestReportActivity with the
        // section, chapter, subject and record ids plus the id from the reply.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        Http.post(Http.createService(Api.class)
                .submitExam(RequestJsonBody
                        .getInstance()
                        .getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<SubmitExamBean>>() {
                    @Override
                    public void onResponse(BaseResponse<SubmitExamBean> baseResponse) {
                        hideLoadDialog();
                        submitExamBean = baseResponse.data;
                        // 跳转到试卷报告页面
                        TestReportActivity.
                                runActivity(QuestionProblemRecordSampleTemplateActivity.this,
                                        String.valueOf(questionProblemRecordListBean.getTikuSectionId()),
                                        String.valueOf(questionProblemRecordListBean.getTikuChapterId()),
                                        String.valueOf(questionProblemRecordListBean.getTikuRelMainSubjectId()),
                                        id,
                                        String.valueOf(submitExamBean.getId()));
                    }

                    @Override
                    public boolean onFailure(boolean isNetError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetError, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                        // Closing here takes this page off the back stack once the hand-in request
                        // completes, so back from the report does not return to the finished
                        // paper.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the counter so that it no longer writes to this page's views after the page is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 更改提交的试题答案
     *
     * @param position
     */
    public void setList(int position, QuestionSubmitBean questionSubmitBean) {
        // Replaces the answer at position; a position outside the answer list makes List.set throw
        // IndexOutOfBoundsException.
        questionSubmitList.set(position, questionSubmitBean);
    }

    /**
     * 获取viewpager当前页面的位置
     *
     * @return
     */
    public int getViewPagerPosition() {
        // The current page index, which is also the index of that question's answer in
        // questionSubmitList.
        return mViewPager.getCurrentItem();
    }


    /**
     * 更新收藏状态
     *
     * @param questionId
     * @param collectFlag
     */
    private void updateCollectFlag(String questionId, String collectFlag) {
        // Sends the new flag for one question; collectFlag is captured by the callback and used to
        // redraw the icon on success.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", questionId);
        map.put("companyId", "6149");
        map.put("collectFlag", collectFlag);
        Http.post(Http.createService(Api.class)
                .updateCollectFlag(RequestJsonBody
                        .getInstance()
                        .getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Integer>>() {
                    @Override
                    public void onResponse(BaseResponse<Integer> baseResponse) {
                        hideLoadDialog();
                        setCollectImg(collectFlag);
                    }

                    @Override
                    public boolean onFailure(boolean isNetError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetError, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * 提交试卷弹框
     */
    private void showSaveDialog() {
        // Confirmation dialog for handing in the paper: confirming starts submitQuestionAnswer,
        // and cancelling only closes the dialog.
        new SYDialog.Builder(this)
                .setDialogView(R.layout.item_submit_question_dialog)//自定义dialog布局
                .setScreenWidthP(0.75f) //屏幕宽度的比例，0-1
                .setWindowBackgroundP(0.7f) //窗口背景 值越大越暗
                .setGravity(Gravity.CENTER)//居中
                .setCancelable(true)//是否可以用返回键取消
                .setCancelableOutSide(false) //是否可以点击外部dialog消失
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final com.qingchen.lib.widget.dialog.IDialog dialog, View view, int layoutRes) {

                        TextView cancelTv = view.findViewById(R.id.item_submit_question_dialog_cancel_tv);
                        TextView sureTv = view.findViewById(R.id.item_submit_question_dialog_sure_tv);

                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        sureTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 交卷
                                submitQuestionAnswer();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

}
