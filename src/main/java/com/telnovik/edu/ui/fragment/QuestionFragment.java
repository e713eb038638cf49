/*
 * Shows the question-bank home screen: a title strip and a pager with one QuestionIndexFragment
 * per project fetched from the server, plus icons that open the error, problem-record and
 * collection screens for the current page. Each onResume posts querySecond. When that request
 * completes, the projects are reordered by the ordering saved under the "project1" preference,
 * which initData reads, the pages are recreated, and initMagicIndicator builds the adapter and
 * indicator again. projectList, fragmentList and savedProjectList are shared by the request
 * callbacks, the title strip and the ordering dialog, where the user drags tags into a new order
 * that is saved and used to rebuild the pages.
 */
package com.telnovik.edu.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.widget.dialog.IDialog;
import com.qingchen.lib.widget.dialog.SYDialog;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.HomeProjectBean;
import com.telnovik.edu.model.bean.TwoProjectBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.activity.ErrorQuestionNoteActivity;
import com.telnovik.edu.ui.activity.QuestionCollectionActivity;
import com.telnovik.edu.ui.activity.QuestionProblemRecordActivity;
import com.telnovik.edu.ui.adapter.MyQuestionHomePagerAdapter;
import com.telnovik.edu.ui.view.ColorFlipPagerTitleView;
import com.telnovik.edu.widget.ForbidSlideViewPager;
import com.telnovik.edu.widget.movetable.FlowLayout;
import com.telnovik.edu.widget.movetable.TagInfo;
import com.telnovik.edu.widget.movetable.listener.OnTagClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class QuestionFragment extends BaseFragment {
    @BindView(R.id.question_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.question_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.question_magic_indicator_select_img)
    ImageView selectImg;
    @BindView(R.id.question_collection_img)
    ImageView collectionImg;
    @BindView(R.id.question_problem_record_img)
    ImageView problemRecordImg;
    private CommonNavigator commonNavigator;
    /**
     * Projects in display order. The title strip reads names from it by index, and the pages in
     * fragmentList are built from it in the same order.
     */
    private List<TwoProjectBean> projectList = new ArrayList<>();
    /**
     * Tags shown in the ordering dialog, refilled from projectList each time the dialog is built.
     */
    private ArrayList<TagInfo> myTagInfos = new ArrayList<>();
    private FlowLayout flowLayout;
    //fragment数据源
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyQuestionHomePagerAdapter pagerAdapter;
    private SYDialog dialog;
    private String token;
    /**
     * The last ordering the user saved, used by querySecond to sort a fresh server list; it stays
     * empty until the preference exists or the dialog is saved.
     */
    private List<TwoProjectBean> savedProjectList = new ArrayList<>();

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    @Override
    public void initView(View view) {
        // Read from preferences; null when no token has been stored.
        token = SharedPrefUtil.get("token", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The projects are fetched again on every resume, so the pages are rebuilt each time the
        // fragment comes back into view.
        querySecond();
    }



    @Override
    public void initData() {
        // savedProjectList is loaded here and kept in step when the dialog saves a new order.
        String project1 = SharedPrefUtil.get("project1",null);

        if (!TextUtils.isEmpty(project1)){
            // The TypeToken carries the generic List<TwoProjectBean> type, which Gson needs in
            // order to build the elements as TwoProjectBean.
            savedProjectList = new Gson().fromJson(project1, new TypeToken<List<TwoProjectBean>>() {}.getType());
        }
        mRootView.hideTitleBar();
    }



    private void initMagicIndicator() {
        mViewPager.setPagingEnabled(true);//页面是否可滑动
        mViewPager.setSwipeEnabled(true);
        // A new adapter is built on every call with the current fragmentList and projectList, and
        // it replaces the pager's adapter.
        pagerAdapter = new MyQuestionHomePagerAdapter(getFragmentManager(), fragmentList, projectList);

        mViewPager.setAdapter(pagerAdapter);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per project, so the strip and the pages stay the same length.
                return projectList == null ? 0 : projectList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(projectList.get(index).getName());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                // Tapping a title moves the pager to that index; the binding at the end of this
                // method then moves the indicator with it.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 50dp width set below rather than
                // at each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#3296FA"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the strip follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick({R.id.question_collection_img, R.id.question_error_img, R.id.question_magic_indicator_select_img, R.id.question_problem_record_img})
    public void onClick(View view) {
        // Until the projects are fetched there is no page to open from or to order.
        if (fragmentList.isEmpty()) {
            return;
        }
        // Both places that fill fragmentList add only QuestionIndexFragment, so the casts below
        // hold. A page without a subject bean shows a toast instead of opening the screen.
        switch (view.getId()) {
            case R.id.question_error_img:
                if (((QuestionIndexFragment) fragmentList.get(mViewPager.getCurrentItem())).getSubjectListBean() != null) {
                    ErrorQuestionNoteActivity.startActivity(getActivity(), ((QuestionIndexFragment) fragmentList.get(mViewPager.getCurrentItem())).getSubjectListBean());
                } else {
                    showToast("暂无错题");
                }
                break;
            case R.id.question_problem_record_img:
                if (((QuestionIndexFragment) fragmentList.get(mViewPager.getCurrentItem())).getSubjectListBean() != null) {
                    QuestionProblemRecordActivity.startActivity(getActivity(), ((QuestionIndexFragment) fragmentList.get(mViewPager.getCurrentItem())).getSubjectListBean());
                } else {
                    showToast("暂无记录");
                }
                break;
            case R.id.question_collection_img:
                if (((QuestionIndexFragment) fragmentList.get(mViewPager.getCurrentItem())).getSubjectListBean() != null) {
                    QuestionCollectionActivity.startActivity(getActivity(), ((QuestionIndexFragment) fragmentList.get(mViewPager.getCurrentItem())).getSubjectListBean());

                } else {
                    showToast("暂无收藏");
                }
                break;
            case R.id.question_magic_indicator_select_img:
                // Opens the ordering dialog, which lists the current projects as draggable tags.
                shareTopDialog();
                break;
        }
    }




    private void querySecond() {
        // The request body carries a fixed companyId and the configured serviceAgentId and is
        // passed through RequestJsonBody.
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("serviceAgentId", AppConstants.serviceAgentId);
        Http.post(Http.createService(Api.class).querySecond(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<HomeProjectBean>>() {
                    @Override
                    public void onResponse(BaseResponse<HomeProjectBean> response) {
                        // Clearing first keeps a repeated fetch from appending a second copy of
                        // the projects.
                        if (projectList.size() > 0) {
                            projectList.clear();
                        }
                        projectList.addAll(response.data.getSecondProducts());
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // a saved ordering of the same size puts the server's projects in its order;
                        // projects it does not hold come first, in the server's order
                        if (projectList.size() == savedProjectList.size()){
                            // Example: saved ids [7, 3, 5] and fetched ids [3, 5, 9] have the same
                            // size; indexOf maps 3 to 1, 5 to 2 and 9 to -1, so the list sorts to
                            // 9, 3, 5. The indexes lie between -1 and size-1, so the subtraction
                            // cannot overflow. When the sizes differ, the server order is kept.
                            final List<Integer> savedIds = new ArrayList<>();
                            for (TwoProjectBean savedBean : savedProjectList) {
                                savedIds.add(savedBean.getId());
                            }
                            Collections.sort(projectList, new Comparator<TwoProjectBean>() {
                                @Override
                                public int compare(TwoProjectBean one, TwoProjectBean two) {
                                    return savedIds.indexOf(one.getId()) - savedIds.indexOf(two.getId());
                                }
                            });
                        }
                        // Pages are recreated one per project in the sorted order, so page i
                        // matches title i.
                        fragmentList.clear();
                        for (int i = 0; i < projectList.size(); i++) {
                            QuestionIndexFragment questionIndexFragment = QuestionIndexFragment.newInstance(projectList.get(i));
                            fragmentList.add(questionIndexFragment);
                        }
                        // The adapter and navigator are built again after every fetch. This also
                        // covers the first fetch, when pagerAdapter is still null and the notify
                        // call below would otherwise fail.
                        initMagicIndicator();
                        pagerAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void shareTopDialog() {
        // The dialog is built anew each time the select icon is tapped, and its child views are
        // wired in onBuildChildView.
        dialog = new SYDialog.Builder(getActivity())
                .setDialogView(R.layout.layout_home_popupwindow)//自定义弹出框样式
                .setWindowBackgroundP(0.5f)//透明度
                .setScreenWidthP(1.0f)//dialog 宽
                .setGravity(Gravity.TOP)//位置
                .setCancelable(false)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimDown)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutResId) {
                        flowLayout = view.findViewById(R.id.newsTag);
                        TextView closeTv = view.findViewById(R.id.layout_home_popup_close);
                        flowLayout.setOnTagClickListener(new OnTagClickListener() {
                            @Override
                            public void onTagClick(TagInfo tagInfo) {
                                for (int i = 0; i < projectList.size(); i++) {
                                    // Tag keys are project ids, so a matching id gives the page
                                    // index to select; the indicator is told directly so that its
                                    // highlight moves with the pager.
                                    if (projectList.get(i).getId() == tagInfo.key) {
                                        magicIndicator.onPageSelected(i);
                                        mViewPager.setCurrentItem(i);
                                        dialog.dismiss();
                                    }
                                }
                                pagerAdapter.notifyDataSetChanged();
                                commonNavigator.notifyDataSetChanged();
                            }

                            @Override
                            public void onTagDelete(TagInfo tagInfo) {

                            }
                        });
                        // rebuilds the pages in the tag order chosen in the dialog and saves it
                        closeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (projectList.size() > 0) {
                                    projectList.clear();
                                }
                                if (fragmentList.size() > 0) {
                                    fragmentList.clear();
                                }
                                // The new order comes from the dragged tags, and each rebuilt bean
                                // carries only the name, id and parentId taken from its tag.
                                for (int i = 0; i < flowLayout.getTagInfos().size(); i++) {
                                    TwoProjectBean twoProjectBean = new TwoProjectBean();
                                    twoProjectBean.setName(flowLayout.getTagInfos().get(i).tagName);
                                    twoProjectBean.setId(flowLayout.getTagInfos().get(i).key);
                                    twoProjectBean.setParentId(flowLayout.getTagInfos().get(i).parentId);
                                    projectList.add(twoProjectBean);

                                }
                                // Stored under the same key that initData reads, so the order
                                // survives the fragment being created again.
                                SharedPrefUtil.put("project1",new Gson().toJson(projectList));
                                // Stored as a copy because querySecond later clears projectList;
                                // sharing the same list would empty the saved order too.
                                savedProjectList = new ArrayList<>(projectList);
                                for (int j = 0; j < projectList.size(); j++) {
                                    QuestionIndexFragment questionIndexFragment = QuestionIndexFragment.newInstance(projectList.get(j));
                                    fragmentList.add(questionIndexFragment);
                                }
                                pagerAdapter.notifyDataSetChanged();
                                commonNavigator.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });


                        // Cleared before refilling so that reopening the dialog does not show the
                        // tags twice.
                        if (myTagInfos.size() > 0) {
                            myTagInfos.clear();
                        }
                        // Tags are built from projectList in its current order, with tagId
                        // "default1" and type 0.
                        myTagInfos.addAll(addTags("default1", projectList, 0));
                        flowLayout.setTags(myTagInfos);
                        flowLayout.enableDragAndDrop();
                        flowLayout.setShowDeleteIcon(false);
                        flowLayout.setIsEdit(true);

                    }
                })
                .show();
    }


    /**
     * 设置标签
     */
    public List<TagInfo> addTags(String id, List<TwoProjectBean> projects, int type) {
        // Returns one TagInfo per project in list order, with key set to the project id that
        // onTagClick matches against; a null or empty list yields an empty list.
        List<TagInfo> tagInfos = new ArrayList<>();
        if (projects != null && projects.size() > 0) {
            for (int i = 0; i < projects.size(); i++) {
                String tagName = projects.get(i).getName();
                int key = projects.get(i).getId();
                String parentId = projects.get(i).getParentId();
                TagInfo tagInfo = new TagInfo();
                tagInfo.type = type;
                tagInfo.tagName = tagName;
                tagInfo.tagId = id;
                tagInfo.key = key;
                tagInfo.parentId = parentId;
                tagInfos.add(tagInfo);
            }

        }
        return tagInfos;
    }
}
