/*
 * Loads the home list for one second-level project and turns taps on it into navigation. Each
 * resume re-reads the token and asks the server for the project list; once a project is known,
 * requestIndexData sends seven requests at once, zips their replies into one ordered row list and
 * hands it to the adapter. The chosen project, the project list and the server time live in fields
 * shared by these steps and by the click handlers, so a pick from the project dialog reloads the
 * list and later taps open screens for that project.
 */
package com.telnovik.edu.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.config.UrlConfig;
import com.telnovik.edu.model.bean.HomeProjectBean;
import com.telnovik.edu.model.bean.IndexBannerBean;
import com.telnovik.edu.model.bean.IndexFreeClassBean;
import com.telnovik.edu.model.bean.IndexNewsAppBean;
import com.telnovik.edu.model.bean.IndexOpenClassBean;
import com.telnovik.edu.model.bean.IndexSystemClassBean;
import com.telnovik.edu.model.bean.LiveCalendarBean;
import com.telnovik.edu.model.bean.TwoProjectBean;
import com.telnovik.edu.model.cnverter.DateConverter;
import com.telnovik.edu.model.cnverter.FreeConverter;
import com.telnovik.edu.model.cnverter.IndexBannerConverter;
import com.telnovik.edu.model.cnverter.LiveCalendarConverter;
import com.telnovik.edu.model.cnverter.NewsConverter;
import com.telnovik.edu.model.cnverter.OpenConverter;
import com.telnovik.edu.model.cnverter.SystemConverter;
import com.telnovik.edu.model.request.BaseConverter;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.model.request.SystemClassRequestBean;
import com.telnovik.edu.ui.activity.FreeClassListActivity;
import com.telnovik.edu.ui.activity.HomeH5MessageActivity;
import com.telnovik.edu.ui.activity.OpenClassListActivity;
import com.telnovik.edu.ui.activity.SystemClassListActivity;
import com.telnovik.edu.ui.adapter.IndexAdapter;
import com.telnovik.edu.ui.adapter.index.IndexTitle;
import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.factory.IndexTypeFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Function7;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 首页: for the chosen project, the banners, news, free, open and system classes and, once logged
 * in, the coming live lessons; each part leads to its own screen.
 */
public class IndexFragment extends BaseFragment implements IndexTypeFactory.IndexClickListener {

    @BindView(R.id.index_project_tv)
    TextView projectTv;
    @BindView(R.id.index_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built in initView; its list is replaced whole on each load.
     */
    private IndexAdapter indexAdapter;
    /**
     * The same list object is cleared and refilled on each project reply, so the dialog always
     * reads the last reply.
     */
    private List<TwoProjectBean> projectList = new ArrayList<>();
    /**
     * Null until the first project reply, then kept across resumes, so a pick from the dialog is
     * not reset to the first entry.
     */
    private TwoProjectBean twoProjectBean;
    /**
     * Empty or null means logged out; it decides the open-class call and whether live lessons are
     * fetched.
     */
    private String token;
    /**
     * The server's time, handed to the system classes for their promotion countdowns.
     */
    private long time;

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Passing this fragment as listener makes every row tap arrive at indexOnClick.
        indexAdapter = new IndexAdapter(new IndexTypeFactory(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(indexAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login made meanwhile brings the live lessons and the user's bookings.
        token = SharedPrefUtil.get("token", null);
        querySecond();
    }

    /**
     * Runs on every resume, so the project list and then the home rows are fetched again whenever
     * the screen comes back.
     */
    private void querySecond() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("serviceAgentId", AppConstants.serviceAgentId);
        Http.post(Http.createService(Api.class).querySecond(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<HomeProjectBean>>() {
                    @Override
                    public void onResponse(BaseResponse<HomeProjectBean> response) {
                        projectList.clear();
                        // Refilling rather than replacing the list keeps the object the dialog
                        // reads.
                        projectList.addAll(response.data.getSecondProducts());
                        // Only the first load picks a default, the first project; an empty reply
                        // with nothing chosen before leaves the home list unrequested.
                        if (twoProjectBean == null && projectList.size() > 0) {
                            twoProjectBean = projectList.get(0);
                        }
                        if (twoProjectBean != null) {
                            requestIndexData();
                        }
                    }
                });
    }

    /**
     * These calls read their replies through the converters, each on a Retrofit of its own.
     */
    private Api api(String baseUrl, BaseConverter converter) {
        // The converter fixes the reply type of these calls, such as a bean list or a Long; the
        // shared OkHttp client and the RxJava 2 adapter, which makes the calls return Observables,
        // are the same for all.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converter)
                .client(Http.okHttpClient)
                .build()
                .create(Api.class);
    }

    private void requestIndexData() {
        projectTv.setText(twoProjectBean.getName());
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("serviceAgentId", AppConstants.serviceAgentId);
        // body carries only company and agent, so banners, news, open classes, live lessons and
        // the date do not depend on the project.
        RequestBody body = RequestJsonBody.getInstance().getRequestForJson(map);
        SystemClassRequestBean condition = new SystemClassRequestBean();
        condition.setCompanyId("6149");
        condition.setSecondProductId(String.valueOf(twoProjectBean.getId()));
        condition.setServiceAgentId(AppConstants.serviceAgentId);
        condition.setChannel(AppConstants.channel);
        // pageBody asks for page 1 with 4 items, filtered by the project's id and the channel;
        // only free and system classes use it.
        Map<String, Object> page = new HashMap<>();
        page.put("pageSize", 4);
        page.put("pageNum", 1);
        page.put("condition", condition);
        RequestBody pageBody = RequestJsonBody.getInstance().getRequestForJson(page);

        // One token read per load decides both the open-class variant and the live part.
        boolean login = !TextUtils.isEmpty(token);
        Api openApi = api(UrlConfig.getBaseUrl(), new OpenConverter());
        Observable<List<IndexBannerBean>> banners = api(UrlConfig.getBaseUrl(), new IndexBannerConverter()).getFocusMap(body);
        Observable<List<IndexNewsAppBean>> news = api(UrlConfig.getInfoBaseUrl(), new NewsConverter()).cmsInformation(body);
        Observable<IndexFreeClassBean> free = api(UrlConfig.getBaseUrl(), new FreeConverter()).feeClass(pageBody);
        Observable<List<IndexOpenClassBean>> open = login ? openApi.haveTokenRecomPublicLesso(body) : openApi.recomPublicLesso(body);
        Observable<IndexSystemClassBean> system = api(UrlConfig.getBaseUrl(), new SystemConverter()).queryCourse(pageBody);
        // Without a login the live part is an immediate empty list, so the zip still gets all
        // seven inputs and the live heading is left out later.
        Observable<List<LiveCalendarBean>> live = login ? api(UrlConfig.getBaseUrl(), new LiveCalendarConverter()).liveCalendarTwo(body)
                : Observable.just(Collections.<LiveCalendarBean>emptyList());
        Observable<Long> date = api(UrlConfig.getBaseUrl(), new DateConverter()).homeGetDate(body);

        // zip waits for one reply from each of the seven and combines them in a single call; if
        // any request fails, the zip ends with that error and emits no list.
        Http.post(Observable.zip(banners, news, free, open, system, live, date,
                new Function7<List<IndexBannerBean>, List<IndexNewsAppBean>, IndexFreeClassBean, List<IndexOpenClassBean>,
                        IndexSystemClassBean, List<LiveCalendarBean>, Long, List<Visitable>>() {
                    @Override
                    public List<Visitable> apply(List<IndexBannerBean> banners, List<IndexNewsAppBean> news, IndexFreeClassBean free,
                                                 List<IndexOpenClassBean> open, IndexSystemClassBean system,
                                                 List<LiveCalendarBean> live, Long date) {
                        // Stored for taps on system classes, which hand it to their list screen.
                        time = date;
                        // Banners lead the list and have no heading row.
                        List<Visitable> list = new ArrayList<Visitable>(banners);
                        // Each part gets a heading with a more link even when it has no items; for
                        // example 3 banners, 2 news and 4 each of free, open and system with no
                        // live lessons give 3 + 3 + 5 + 5 + 5 = 21 rows.
                        addPart(list, R.string.str_home_news, news);
                        addPart(list, R.string.str_free_class, free.getPageInfo().getList());
                        addPart(list, R.string.str_open_class, open);
                        addPart(list, R.string.str_system_class, system.getPageInfo().getList());
                        // Live lessons appear only when there are some, and their heading is made
                        // without the more link.
                        if (!live.isEmpty()) {
                            list.add(new IndexTitle(R.string.str_live_calendar, false));
                            list.addAll(live);
                        }
                        return list;
                    }
                }))
                .subscribe(new DefaultObservers<List<Visitable>>() {
                    @Override
                    public void onResponse(List<Visitable> list) {
                        // The adapter gets the whole new list and redraws every row, since any
                        // part may have changed.
                        indexAdapter.setList(list);
                        indexAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The heading comes first, then the part's items in reply order.
     */
    private static void addPart(List<Visitable> list, int titleRes, List<? extends Visitable> items) {
        list.add(new IndexTitle(titleRes, true));
        list.addAll(items);
    }

    @Override
    public void indexOnClick(Visitable item) {
        // Non-title rows get 0, which is never a valid resource id, so the title checks below
        // match only heading rows; a FreeListBean, for example, gets 0 and matches its branch by
        // class.
        int title = item instanceof IndexTitle ? ((IndexTitle) item).titleRes : 0;
        if (item instanceof IndexNewsAppBean) {
            // A news item opens its own page: the info detail base URL with the item's id
            // appended; the news heading instead opens the news list page.
            HomeH5MessageActivity.startActivity(getActivity(), UrlConfig.getInfoDetailsBaseUrl() + ((IndexNewsAppBean) item).getId());
        } else if (title == R.string.str_home_news) {
            HomeH5MessageActivity.startActivity(getActivity(), UrlConfig.getInfoMoreBaseUrl());
        } else if (item instanceof IndexFreeClassBean.FreeListBean || title == R.string.str_free_class) {
            FreeClassListActivity.runActivity(getActivity(), twoProjectBean);
        } else if (item instanceof IndexOpenClassBean || title == R.string.str_open_class) {
            OpenClassListActivity.startActivity(getActivity());
        } else if (item instanceof IndexSystemClassBean.SystemClassBean || title == R.string.str_system_class) {
            // Passes the current project and the time stored by the last zip, so the list screen
            // uses the same server time as the home rows.
            SystemClassListActivity.runActivity(getActivity(), twoProjectBean, time);
        }
    }

    @OnClick({R.id.index_project_tv, R.id.index_message_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_project_tv:
                // Names are copied in projectList order, so the dialog's which index points at the
                // same project; an empty list gives a dialog with no items.
                String[] names = new String[projectList.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = projectList.get(i).getName();
                }
                new AlertDialog.Builder(getActivity()).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A pick reloads only the home rows, not the project list, and stays
                        // across resumes because twoProjectBean is no longer null.
                        twoProjectBean = projectList.get(which);
                        requestIndexData();
                    }
                }).show();
                break;
            case R.id.index_message_img:
                HomeH5MessageActivity.startActivity(getActivity(), UrlConfig.HOME_H5_MESSAGE_URL);
                break;
        }
    }
}
