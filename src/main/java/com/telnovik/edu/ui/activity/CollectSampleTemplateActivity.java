/*
 * Shows the questions of one subject one page at a time, with a "current/total" counter under the
 * pager. The intent brings the tapped question, the subject and a question list. Each onResume
 * posts a query with the subject id. The reply replaces questionList, setTypeSample builds one
 * fragment per question, and the pager is notified and moved to the tapped question. intiViewPager
 * runs in setView and creates pagerAdapter, which the response handler then uses. The back image
 * finishes the activity.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import com.telnovik.edu.ui.adapter.CollectSampleTemplateAdapter;
import com.telnovik.edu.ui.fragment.CollectSampleTemplateFragment;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectSampleTemplateActivity extends BaseActivity {

    @BindView(R.id.collect_sample_template_back_img)
    ImageView backImg;
    @BindView(R.id.collect_sample_template_collection_img)
    ImageView collectImg;
    @BindView(R.id.collect_sample_template_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.collect_sample_template_bottom_mark_tv)
    TextView markTv;
    /**
     * fragmentList and questionList are shared with the pager adapter and kept parallel: fragment
     * i shows question i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<QuestionItemBean> questionList = new ArrayList<>();
    private List<QuestionCollectListBean> questionCollectList;//收藏试题列表
    /**
     * Passed to ErrorQuestionNoteSampleTemplateActivity.tappedIndex to choose the page shown after
     * each load.
     */
    private QuestionCollectListBean questionCollectListBean;//默认选中的试题
    /**
     * Its getTikuRelMainSubjectId is the only filter value sent by queryQuestions.
     */
    private SubjectListBean subjectListBean;//默认学科的试题
    private CollectSampleTemplateAdapter pagerAdapter;

    /**
     * The list goes in as a direct extra, so the passed List must be serializable; the two beans
     * go in a Bundle. All three keys must match getIntentData.
     */
    public static void runActivity(Context context, QuestionCollectListBean questionCollectListBean, SubjectListBean subjectListBean, List<QuestionCollectListBean> questionCollectList) {
        Intent intent = new Intent(context, CollectSampleTemplateActivity.class);
        intent.putExtra("questionCollectList", (Serializable) questionCollectList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionCollectListBean", questionCollectListBean);
        bundle.putSerializable("subjectListBean", subjectListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 获取传递的参数
     */
    private void getIntentData() {
        Intent intent = getIntent();
        questionCollectListBean = (QuestionCollectListBean) intent.getSerializableExtra("questionCollectListBean");
        subjectListBean = (SubjectListBean) intent.getSerializableExtra("subjectListBean");
        // An unchecked cast of whatever was stored under "questionCollectList".
        questionCollectList = (List<QuestionCollectListBean>) intent.getSerializableExtra("questionCollectList");
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the intent in initView, before onResume uses subjectListBean.
        getIntentData();
        // The shared title bar is hidden; this layout has its own back image and counter.
        mRootView.hideTitleBar();
    }

    @Override
    public void setView() {
        super.setView();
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
                // Closes the soft keyboard when another page is selected, so a keyboard opened on
                // one question does not stay up over the next.
                if (InputMethodUtil.isShowInputMethod(CollectSampleTemplateActivity.this)) {
                    InputMethodUtil.hideInputMethod(CollectSampleTemplateActivity.this);
                }

                // The counter is one-based: position 0 of 5 shows "1/5".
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
        // Queries again on every resume, so the pager is rebuilt each time the screen returns.
        queryQuestions();
    }

    private void intiViewPager() {
        // Enables both paging and swiping on the ForbidSlideViewPager, so the user can move
        // between questions by hand.
        mViewPager.setPagingEnabled(true);
        mViewPager.setSwipeEnabled(true);
        mViewPager.setOffscreenPageLimit(0);
        // The adapter gets fragmentList and questionList, which queryQuestions and setTypeSample fill
        // in place before notifyDataSetChanged.
        pagerAdapter = new CollectSampleTemplateAdapter(getSupportFragmentManager(), fragmentList, questionList);
        mViewPager.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.collect_sample_template_back_img})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the back image is handled here, and it ends
        // the activity.
        super.onClick(v);
        if (v.getId() == R.id.collect_sample_template_back_img) {
            finish();
        }
    }

    private void queryQuestions() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("tikuRelMainSubjectId", subjectListBean.getTikuRelMainSubjectId());
        // The map carries the subject id and a null questionTypeCode.
        map.put("questionTypeCode", null);
        Http.post(Http.createService(Api.class).queryForCollectQuestionAndAnswerByIdList(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> data) {
                        hideLoadDialog();
                        // Clears and refills the adapter's own list instance, so the adapter sees
                        // the new questions without being given a new list.
                        if (questionList.size() > 0) {
                            questionList.clear();
                        }
                        List<QuestionItemBean> dataList = data.data;
                        questionList.addAll(dataList);
                        // Fragments are rebuilt from the new list before notifyDataSetChanged, so
                        // fragment and question counts match when the pager asks for them.
                        setTypeSample(questionList);
                        pagerAdapter.notifyDataSetChanged();
                        // Opens the tapped question after each load, for example "3/8".
                        mViewPager.setCurrentItem(ErrorQuestionNoteSampleTemplateActivity.tappedIndex(questionList, questionCollectListBean), false);
                        // Reads the position back from the pager, so the counter matches the page
                        // that is actually shown.
                        markTv.setText((mViewPager.getCurrentItem() + 1) + "/" + questionList.size());
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * Fills fragmentList with one fragment per question, in list order.
     */
    private void setTypeSample(List<QuestionItemBean> questionList) {
        // Clearing first keeps a reload from appending a second set of fragments behind the first.
        fragmentList.clear();
        for (int i = 0; i < questionList.size(); i++) {
            QuestionItemBean questionItemBean = questionList.get(i);
            Fragment fragment = CollectSampleTemplateFragment.newInstance(questionItemBean);
            fragmentList.add(fragment);
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_collect_sample_template;
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }
}
