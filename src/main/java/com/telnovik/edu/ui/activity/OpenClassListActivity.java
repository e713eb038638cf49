/*
 * Lists open classes grouped by day and acts on each tap according to the class's state. Each
 * onResume rereads the login token and reloads. The server time is fetched first and handed to the
 * adapter, and then the day list is requested from the logged-in or the anonymous endpoint and
 * flattened into mList as header rows followed by their classes. A tap without a token opens
 * login; otherwise booking, live login or playback each post a request, and booking reloads the
 * list so the new state shows. Every request except playback carries the company and agent fields
 * from requestMap.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.aliplayer.ALiPlayerActivity;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.LiveLoginBean;
import com.telnovik.edu.model.bean.MoreOpenClassBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.OpenClassListAdapter;
import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;
import com.telnovik.edu.util.LiveRoomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 公开课: the open classes day by day. A class to come can be booked, a live one watched, one that
 * is over played back; each needs a login.
 */
public class OpenClassListActivity extends BaseActivity implements OpenClassListAdapter.OpenClassListOnClickListener {

    @BindView(R.id.open_class_list_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.open_class_list_no_data_ll)
    LinearLayout noDataLl;

    private OpenClassListAdapter openClassListAdapter;
    /**
     * Flat rows for the adapter, each day's bean followed by its classes; cleared and refilled on
     * every list response.
     */
    private List<MultipleItem> mList = new ArrayList<>();
    /**
     * Null or empty means not logged in; it decides the list endpoint and whether a tap opens
     * login.
     */
    private String token;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OpenClassListActivity.class));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_open_class_list;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_open_class);
    }

    @Override
    public void initView() {
        super.initView();
        openClassListAdapter = new OpenClassListAdapter(this);
        openClassListAdapter.setOpenClassOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(openClassListAdapter));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the token here rather than once lets a user returning from LoginActivity get the
        // logged-in list without restarting the screen.
        token = SharedPrefUtil.get("token", null);
        getDate();
    }

    private Map<String, String> requestMap() {
        // A new map is built on each call, so callers can add an id without it leaking into other
        // requests.
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("serviceAgentId", AppConstants.serviceAgentId);
        return map;
    }

    /**
     * Whether a class is to come, live or over is judged by the server's time.
     */
    private void getDate() {
        Http.post(Http.createService(Api.class).getDate(RequestJsonBody.getInstance().getRequestForJson(requestMap())))
                .subscribe(new DefaultObservers<BaseResponse<Long>>() {
                    @Override
                    public void onResponse(BaseResponse<Long> response) {
                        // The time is set before the list is requested, so the rows are drawn
                        // against the server's clock.
                        openClassListAdapter.setTime(response.data);
                        openClassObservable();
                    }
                });
    }

    /**
     * A logged-in user's list also tells which classes they booked.
     */
    private void openClassObservable() {
        // Hidden again in onFailure or in onComplete.
        showLoadDialog();
        Api api = Http.createService(Api.class);
        // An empty token picks the anonymous endpoint.
        Observable<BaseResponse<List<MoreOpenClassBean>>> observable = TextUtils.isEmpty(token)
                ? api.nopublicLesso(RequestJsonBody.getInstance().getRequestForJson(requestMap()))
                : api.publicLesso(RequestJsonBody.getInstance().getRequestForJson(requestMap()));
        Http.post(observable).subscribe(new DefaultObservers<BaseResponse<List<MoreOpenClassBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<MoreOpenClassBean>> response) {
                // Two days with two and three classes give seven rows: a header, two classes, a
                // header, then three classes.
                mList.clear();
                // Each day's header row, then its classes.
                for (MoreOpenClassBean day : response.data) {
                    mList.add(day);
                    mList.addAll(day.getPromotionClassList());
                }
                mRecyclerView.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                noDataLl.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public boolean onFailure(boolean isNetWorkError, String msg) {
                hideLoadDialog();
                // Hides the dialog, then leaves the message and the return value to the default
                // handling.
                return super.onFailure(isNetWorkError, msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadDialog();
                // The adapter gets the rows only on completion; a request that fails does not
                // complete, so the adapter keeps its earlier rows.
                openClassListAdapter.setDataList(mList);
            }
        });
    }

    @Override
    public void openClassOnClick(MoreOpenClassBean.PromotionClassListBean item, int position, int openlivetype) {
        // Login is checked before the state, so any tap without a token opens LoginActivity, and
        // onResume rereads the token on return.
        if (TextUtils.isEmpty(token)) {
            LoginActivity.startActivity(this);
        } else if (openlivetype == 1) {
            appointmentClassOnClick(item, position);
        } else if (openlivetype == 2) {
            liveLogin(item);
        } else if (openlivetype == 3) {
            playBack(item);
        }
    }

    /**
     * 预约: books the class, then shows the list as the server now has it.
     */
    @Override
    public void appointmentClassOnClick(MoreOpenClassBean.PromotionClassListBean item, int position) {
        Map<String, String> map = requestMap();
        // The class id is added to the shared company and agent fields.
        map.put("id", String.valueOf(item.getId()));
        Http.post(Http.createService(Api.class).updateAppointment(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        showToast(R.string.str_appointment_success);
                        // Reloads the list without refetching the server time, so the adapter
                        // keeps the time from the last onResume.
                        openClassObservable();
                    }
                });
    }

    /**
     * Posts the class id for a live login, whose answer carries the room type and token for
     * enterLiveRoom.
     */
    private void liveLogin(MoreOpenClassBean.PromotionClassListBean item) {
        Map<String, String> map = requestMap();
        map.put("id", String.valueOf(item.getId()));
        Http.post(Http.createService(Api.class).publicHomeLogin(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<LiveLoginBean>>() {
                    @Override
                    public void onResponse(BaseResponse<LiveLoginBean> response) {
                        enterLiveRoom(response.data);
                    }
                });
    }

    /**
     * 观看直播: opens the class's live room with the room's token.
     */
    private void enterLiveRoom(LiveLoginBean liveLoginBean) {
        LiveRoomUtil.enter(this, liveLoginBean.getLiveType(), liveLoginBean.getToken());
    }

    /**
     * 回放: plays the recording of a class that is over.
     */
    private void playBack(final MoreOpenClassBean.PromotionClassListBean item) {
        // Playback sends only the video id and the class id, without the company and agent fields.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", item.getVideoId());
        map.put("recordedDetailId", String.valueOf(item.getId()));
        Http.post(Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        // An empty play URL leaves the screen as it is; otherwise the player gets
                        // the class name, its booking count and its image.
                        if (!TextUtils.isEmpty(response.data)) {
                            ALiPlayerActivity.player(OpenClassListActivity.this, response.data, item.getName(),
                                    item.getAppointmentNum(), item.getImage(), 1);
                        }
                    }
                });
    }
}
