/*
 * Shows the questions and answers for one record id, one fragment per question in a pager, with a
 * position marker at the bottom. initView reads the id and hides the title bar. setView gives the
 * pager an adapter that holds fragmentList and questionItemBeanList by reference. setListener
 * updates the marker and closes the keyboard on each page change. queryQuestions runs on every
 * resume, rebuilds both lists from the response and notifies the adapter.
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
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.HistoryParsingAdapter;
import com.telnovik.edu.ui.fragment.HistoryParsingSampleTemplateFragment;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryParsingActivity extends BaseActivity {

    @BindView(R.id.history_parsing_back_img)
    ImageView backImg;
    @BindView(R.id.history_parsing_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.history_parsing_bottom_mark_tv)
    TextView markTv;
    @BindView(R.id.history_parsing_submit_paper_tv)
    TextView submitPaperTv;
    @BindView(R.id.history_parsing_collection_img)
    ImageView collectImg;

    /**
     * This activity and the pager adapter share both lists. They are only changed in place and
     * never reassigned, so the adapter sees every reload.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private HistoryParsingAdapter pagerAdapter;
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<QuestionItemBean>();
    /**
     * The record id comes from the intent and is sent as id in every query.
     */
    private String id;

    public static void runActivity(Context context,String id) {
        Intent intent = new Intent(context, HistoryParsingActivity.class);
        intent.putExtras(new Bundle());
        // getIntentData reads the id back from this same key.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_parsing;
    }

    @Override
    public void initView() {
        super.initView();
        // This must run before onResume starts queryQuestions, which sends id.
        getIntentData();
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
                if (InputMethodUtil.isShowInputMethod(HistoryParsingActivity.this)) {
                    InputMethodUtil.hideInputMethod(HistoryParsingActivity.this);
                }
                // position counts from zero, so the first of 10 pages shows 1/10.
                markTv.setText(position + 1 + "/" + questionItemBeanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryQuestions();
    }

    private void intiViewPager() {
        // Paging and swiping are both enabled. ViewPager raises an offscreen limit of 0 to its
        // minimum of 1, so the neighbouring pages are still kept.
        mViewPager.setPagingEnabled(true);
        //viewPager可滑动
        mViewPager.setSwipeEnabled(true);
        //viewPager的缓存区域
        mViewPager.setOffscreenPageLimit(0);
        // The adapter gets both lists here while they are still empty. queryQuestions fills them later
        // and then calls notifyDataSetChanged.
        pagerAdapter = new HistoryParsingAdapter(getSupportFragmentManager(), fragmentList,
                questionItemBeanList);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    @OnClick({R.id.history_parsing_back_img})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.history_parsing_back_img:
                // The back image takes the place of the hidden title bar's back action.
                finish();
                break;
        }
    }

    private void queryQuestions() {
        showLoadDialog();
        // companyId is fixed, and id chooses which record's questions come back.
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("id", id);
        Http.post(Http.createService(Api.class).queryQuestionAndAnswerByIdList(
                RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> response) {
                        hideLoadDialog();
                        // The old questions are dropped so that a reload on resume does not show
                        // them twice.
                        if (questionItemBeanList.size() > 0) {
                            questionItemBeanList.clear();
                        }
                        List<QuestionItemBean> beanList = response.data;
                        questionItemBeanList.addAll(beanList);
                        // A reload on resume replaces the pages of the last load.
                        fragmentList.clear();
                        setTypeSample(questionItemBeanList);
                        // notifyDataSetChanged must come after the fragments are rebuilt, so the
                        // adapter's count matches the new lists.
                        pagerAdapter.notifyDataSetChanged();
                        // After a load the marker shows the page the pager stays on against the
                        // new total.
                        markTv.setText((mViewPager.getCurrentItem() + 1) + "/" + questionItemBeanList.size());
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
     * One fragment is made per question, in list order, so page i shows question i and the
     * fragment count equals the question count in the marker.
     */
    private void setTypeSample(List<QuestionItemBean> beanList) {
        for (int i = 0; i < beanList.size(); i++) {
            QuestionItemBean questionItemBean = beanList.get(i);
            fragmentList.add(HistoryParsingSampleTemplateFragment.newInstance(questionItemBean));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
