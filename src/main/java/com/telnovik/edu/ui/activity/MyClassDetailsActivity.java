/*
 * Shows one purchased class: its courses become radio tabs, picking a tab loads that course's
 * lessons, and tapping a lesson either plays its video or asks the server for a live room. The
 * class arrives as a serializable extra from runActivity, and setData starts the course query,
 * whose response builds the tabs and selects the first. selectModule stores the chosen course in
 * module, which the course ware button and lessonOnClick both read at click time, so every action
 * follows the latest tab. Each request sends the single-id JSON body built by idBody.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.aliplayer.ALiPlayerActivity;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.HTRecordedBean;
import com.telnovik.edu.model.bean.MyClassBean;
import com.telnovik.edu.model.bean.MyClassRecordedBean;
import com.telnovik.edu.model.bean.MyClassTopLiveBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.MyClassLessonAdapter;
import com.telnovik.edu.util.LiveRoomUtil;

import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 我的课程详情: a class's courses as tabs, the chosen course's lessons below, and its course ware
 * behind the title bar's right text. A recorded lesson plays in the player; a live lesson asks the
 * server for its live room.
 */
public class MyClassDetailsActivity extends BaseActivity implements MyClassLessonAdapter.LessonItemOnClickListener {
    /**
     * Extra key written by runActivity and read back in initData.
     */
    private static final String MY_CLASS_KEY = "MY_CLASS";

    @BindView(R.id.my_class_details_module_group)
    RadioGroup moduleGroup;
    @BindView(R.id.my_class_details_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.my_class_details_no_data_ll)
    LinearLayout noDataLl;

    /**
     * Read from the intent in initData; without the extra it is null and the showTitle call fails,
     * so start this screen through runActivity.
     */
    private MyClassBean myClassBean;
    /** The course whose tab is chosen. */
    private MyClassTopLiveBean module;
    private MyClassLessonAdapter lessonAdapter;

    public static void runActivity(Context context, MyClassBean bean) {
        Intent intent = new Intent(context, MyClassDetailsActivity.class);
        intent.putExtra(MY_CLASS_KEY, bean);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_class_details;
    }

    @Override
    public void initData() {
        super.initData();
        myClassBean = (MyClassBean) getIntent().getSerializableExtra(MY_CLASS_KEY);
        mRootView.hideBackTxt();
        mRootView.showTitle(myClassBean.getCommodityName());
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lessonAdapter = new MyClassLessonAdapter(this);
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(lessonAdapter));
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_E4E4E4)
                .build());
        // Refresh and load-more are off because each course's lessons arrive whole in one
        // response.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        lessonAdapter.setItemOnClickListener(this);
    }

    @Override
    public void setData() {
        super.setData();
        // The query sends myClassBean's id, so the bean must already have been read from the
        // intent.
        queryClassModule();
    }

    /**
     * Wraps one id as a JSON object body; idBody("42") sends {"id":"42"}.
     */
    private static RequestBody idBody(String id) {
        return RequestJsonBody.getInstance().getRequestForJson(Collections.singletonMap("id", id));
    }

    /**
     * One tab per course; the first is chosen at once.
     */
    private void queryClassModule() {
        Http.post(Http.createService(Api.class).queryClassModule(idBody(myClassBean.getId())))
                .subscribe(new DefaultObservers<BaseResponse<List<MyClassTopLiveBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<MyClassTopLiveBean>> response) {
                        for (final MyClassTopLiveBean bean : response.data) {
                            RadioButton tab = (RadioButton) LayoutInflater.from(MyClassDetailsActivity.this)
                                    .inflate(R.layout.item_main_tab, moduleGroup, false);
                            // Tab ids count up from 1 as the group fills, so three courses get ids
                            // 1, 2 and 3, and check(1) below matches the first one; this holds
                            // only if the group starts with no children.
                            tab.setId(moduleGroup.getChildCount() + 1);
                            tab.setText(bean.getName());
                            tab.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // bean is captured on each loop pass, so each tab selects its
                                    // own course.
                                    selectModule(bean);
                                }
                            });
                            moduleGroup.addView(tab);
                        }
                        // With no courses only the no-data layout is shown, and the recycler is
                        // left as it is and stays empty.
                        if (response.data.isEmpty()) {
                            noDataLl.setVisibility(View.VISIBLE);
                        } else {
                            // check only marks the tab and does not fire the tab's click listener,
                            // so the first course is selected by the explicit call after it.
                            moduleGroup.check(1);
                            selectModule(response.data.get(0));
                        }
                    }
                });
    }

    /**
     * Shows the course's lessons, from the live or the recorded detail as its type says.
     */
    private void selectModule(MyClassTopLiveBean bean) {
        // Stored before any request is sent, so a lesson tapped later is judged by this course's
        // type.
        module = bean;
        mRootView.showRightTxt(getString(R.string.str_course_ware), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when tapped, not the bean passed in, so the button follows
                // whichever tab was chosen last.
                CourseWareActivity.runActivity(MyClassDetailsActivity.this, module.getId());
            }
        });
        // One observer serves both endpoints, since either response's data is a
        // MyClassRecordedBean whose getList gives the lessons.
        DefaultObservers<BaseResponse<? extends MyClassRecordedBean>> observer = new DefaultObservers<BaseResponse<? extends MyClassRecordedBean>>() {
            @Override
            public void onResponse(BaseResponse<? extends MyClassRecordedBean> response) {
                List<MyClassRecordedBean.LessonBean> lessons = response.data.getList();
                // An empty list swaps the recycler for the no-data layout and a non-empty one
                // swaps back, so switching courses keeps the two in step.
                noDataLl.setVisibility(lessons.isEmpty() ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(lessons.isEmpty() ? View.GONE : View.VISIBLE);
                lessonAdapter.setDataList(lessons);
            }
        };
        Api api = Http.createService(Api.class);
        // Comparing from the constant means a null type falls to the recorded branch instead of
        // throwing.
        if (MyClassTopLiveBean.TYPE_LIVE.equals(bean.getType())) {
            Http.post(api.queryCourseDetail(idBody(bean.getId()))).subscribe(observer);
        } else {
            Http.post(api.queryCourseRecordDetail(idBody(bean.getId()))).subscribe(observer);
        }
    }

    @Override
    public void lessonOnClick(MyClassRecordedBean.LessonBean lessonBean) {
        // The branch follows the selected course's type, not any field of the lesson; a live
        // lesson goes through the server to get the room's type and token.
        if (MyClassTopLiveBean.TYPE_LIVE.equals(module.getType())) {
            Http.post(Http.createService(Api.class).courseRecordEnterHtLive(idBody(lessonBean.getId())))
                    .subscribe(new DefaultObservers<BaseResponse<HTRecordedBean>>() {
                        @Override
                        public void onResponse(BaseResponse<HTRecordedBean> response) {
                            openLiveRoom(response.data);
                        }
                    });
        } else if (!TextUtils.isEmpty(lessonBean.getVideoUrl())) {
            // A recorded lesson with an empty video URL does nothing on tap; otherwise it plays
            // with the lesson's name, its learning count and the class image.
            ALiPlayerActivity.player(this, lessonBean.getVideoUrl(), lessonBean.getName(),
                    lessonBean.getLearningNum(), myClassBean.getImage(), 1);
        }
    }

    /**
     * Opens the live room that the server's answer names (the live module's rooms, started with
     * the answer's token).
     */
    private void openLiveRoom(HTRecordedBean htRecordedBean) {
        LiveRoomUtil.enter(this, htRecordedBean.getLiveType(), htRecordedBean.getToken());
    }
}
