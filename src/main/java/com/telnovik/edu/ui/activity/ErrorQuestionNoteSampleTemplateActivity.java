/*
 * Shows a subject's error-note questions one per page in a swipeable pager, and opens it at the
 * question the caller tapped. runActivity packs the tapped row, the subject and the row list into
 * the intent. initView unpacks them and attaches an adapter that shares fragmentList and
 * questionList. Each onResume posts the subject id, refills questionList, builds one fragment per
 * question, jumps to the tapped question's page and writes the "n/total" counter. onPageSelected
 * then keeps that counter current as the user swipes.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.InputMethodUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.SubjectListBean;
import com.telnovik.edu.model.question.QuestionCollectListBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.ErrorQuestionNoteSampleTemplateAdapter;
import com.telnovik.edu.ui.fragment.ErrorQuestionNoteSampleTemplateFragment;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorQuestionNoteSampleTemplateActivity extends BaseActivity{

    @BindView(R.id.error_question_note_sample_template_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.error_question_note_sample_template_bottom_mark_tv)
    TextView markTv;
    private List<QuestionCollectListBean> questionCollectList;
    /**
     * The tapped row. tappedIndex matches its record detail id against the loaded questions to
     * choose the starting page.
     */
    private QuestionCollectListBean questionCollectListBean;
    /**
     * fragmentList and questionList stay index-aligned: setTypeSample rebuilds the fragments from
     * the questions, and the adapter reads both lists by reference.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ErrorQuestionNoteSampleTemplateAdapter pagerAdapter;
    private List<QuestionItemBean> questionList = new ArrayList<>();
    /**
     * Supplies the tikuRelMainSubjectId that queryQuestions sends, so it must be read from the
     * intent before onResume runs.
     */
    private SubjectListBean subjectListBean;

    /**
     * The list goes in as a direct extra and the two beans go in a Bundle, and both end up in the
     * same extras, so getIntentData reads all three with getSerializableExtra. The list object
     * must itself be Serializable, or the cast throws ClassCastException.
     */
    public static void runActivity(Context context,QuestionCollectListBean questionCollectListBean,SubjectListBean subjectListBean,List<QuestionCollectListBean> questionCollectList){
        Intent intent = new Intent(context, ErrorQuestionNoteSampleTemplateActivity.class);
        intent.putExtra("questionCollectList", (Serializable) questionCollectList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionCollectListBean", questionCollectListBean);
        bundle.putSerializable("subjectListBean",subjectListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_error_question_note_sample_template;
    }

    private void getIntentData(){
        Intent intent = getIntent();
        questionCollectListBean = (QuestionCollectListBean) intent.getSerializableExtra("questionCollectListBean");
        subjectListBean = (SubjectListBean) intent.getSerializableExtra("subjectListBean");
        // The cast is unchecked: the element type is not verified when the list is read back.
        questionCollectList = (List<QuestionCollectListBean>) intent.getSerializableExtra("questionCollectList");
    }

    @Override
    public void initView() {
        super.initView();
        // queryQuestions reads subjectListBean, so the extras must be loaded before that request is
        // made.
        getIntentData();
        mRootView.hideTitleBar();
        intiViewPager();
    }

    @Override
    public void setView() {
        super.setView();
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
                // A keyboard left open on the previous page is closed once a new page is selected.
                if (InputMethodUtil.isShowInputMethod(ErrorQuestionNoteSampleTemplateActivity.this)) {
                    InputMethodUtil.hideInputMethod(ErrorQuestionNoteSampleTemplateActivity.this);
                }
                // The counter is 1-based, so page index 0 of 5 shows "1/5".
                markTv.setText((position + 1) + "/" + questionList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the screen first appears and again each time it returns to the foreground, so
        // the questions are reloaded and the pager is moved back to the tapped question every
        // time.
        queryQuestions();
    }

    private void intiViewPager() {
        //设置允许滑动码
        mViewPager.setPagingEnabled(true);
        mViewPager.setSwipeEnabled(true);
        mViewPager.setOffscreenPageLimit(0);
        // The adapter holds these same list instances. The pager starts empty and shows what
        // queryQuestions adds once notifyDataSetChanged is called.
        pagerAdapter = new ErrorQuestionNoteSampleTemplateAdapter(getSupportFragmentManager(), fragmentList, questionList);
        mViewPager.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.error_question_note_sample_template_back_img})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.error_question_note_sample_template_back_img) {
            //返回
            finish();
        }
    }

    private void queryQuestions(){
        // onResponse, onComplete and onFailure all hide the dialog, so whichever of them runs
        // clears it.
        showLoadDialog();
        Map<String,String> map = new HashMap<>();
        map.put("tikuRelMainSubjectId",subjectListBean.getTikuRelMainSubjectId());
        // HashMap accepts null values, so the questionTypeCode key is present with a null value in
        // the map handed to getRequestForJson.
        map.put("questionTypeCode",null);

        Http.post(Http.createService(Api.class).queryErrorNoteQuestionAndAnswerByIdList(RequestJsonBody.getInstance().getRequestForJson(map))).subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<QuestionItemBean>> response) {
                hideLoadDialog();
                // The list is cleared before addAll so a repeated query replaces the old questions
                // instead of appending to them.
                if (questionList.size()>0){
                    questionList.clear();
                }
                List<QuestionItemBean> data = response.data;
                questionList.addAll(data);
                // The fragments are rebuilt before notifyDataSetChanged so that the adapter sees
                // two lists of the same length.
                setTypeSample(questionList);
                pagerAdapter.notifyDataSetChanged();
                // Opens the tapped question; an empty result shows "1/0".
                mViewPager.setCurrentItem(tappedIndex(questionList, questionCollectListBean), false);
                // The position is read back from the pager, so the counter shows the page the
                // pager actually settled on.
                markTv.setText((mViewPager.getCurrentItem() + 1) + "/" +questionList.size());

            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadDialog();
            }

            @Override
            public boolean onFailure(boolean isNetWork, String msg) {
                hideLoadDialog();
                return super.onFailure(isNetWork, msg);
            }
        });
    }

    /**
     * Makes one fragment per question in list order, so the fragment at index i is built from
     * questionList.get(i).
     */
    private void setTypeSample(List<QuestionItemBean> questionList) {
        // Cleared first so that fragments from the previous load don't stay in front of the new
        // ones.
        fragmentList.clear();

        for (int i = 0; i < questionList.size(); i++) {
            QuestionItemBean questionItemBean = questionList.get(i);
            fragmentList.add(ErrorQuestionNoteSampleTemplateFragment.newInstance(questionItemBean));
        }
    }

    /**
     * The page of the question the list row names: the row and the question share the answer's
     * detail id.
     */
    static int tappedIndex(List<QuestionItemBean> questionList, QuestionCollectListBean questionCollectListBean) {
        // Linear scan where the first equal id wins. For example, ids [7, 12, 30] with detail id
        // 12 return 1. With no match, or an empty list, the result is page 0.
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getId() == questionCollectListBean.getCustomerTikuRecordDetailId()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
