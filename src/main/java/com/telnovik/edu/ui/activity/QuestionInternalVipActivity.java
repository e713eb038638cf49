/*
 * Shows a screen with three tabbed pages of one kind of question fragment. A MagicIndicator title
 * strip is linked to a ForbidSlideViewPager. initView creates one QuestionInternalVipIndexFragment
 * per entry in tabs. initMagicIndicator, called from setView, builds the FragmentAdapter over that
 * same list and then a CommonNavigator whose titles and line indicator come from tabs. Tapping a
 * title moves the pager, and ViewPagerHelper feeds the pager's scrolling back into the indicator,
 * so the two stay in step both ways. initData only sets up the title bar inherited from
 * BaseActivity.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.R;
import com.telnovik.edu.ui.adapter.FragmentAdapter;
import com.telnovik.edu.ui.fragment.QuestionInternalVipIndexFragment;
import com.telnovik.edu.ui.view.ColorFlipPagerTitleView;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class QuestionInternalVipActivity extends BaseActivity {
    /**
     * Pages for the pager, indexed like tabs. It is filled once in initView and handed as is to
     * FragmentAdapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab labels. Their count also sets how many pages initView creates, so adding a label adds a
     * page.
     */
    private String[] tabs = {"全部", "2019", "2018"};
    private FragmentAdapter pagerAdapter;
    private CommonNavigator commonNavigator;
    @BindView(R.id.question_internal_vip_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.question_internal_vip_view_pager)
    ForbidSlideViewPager mViewPager;

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_E4E4E4));
        mRootView.showTitle(R.string.str_internal_ya_ti);
    }

    @Override
    public void initView() {
        //设置Fragment
        for (int i = 0; i < tabs.length; i++) {
            // Each page is a new fragment built with no arguments, so every tab gets the same kind
            // of page and nothing here tells a page which tab it belongs to.
            fragmentList.add(new QuestionInternalVipIndexFragment());
        }
    }

    @Override
    public void setView() {
        super.setView();
        initMagicIndicator();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_question_internal_vip;
    }

    private void initMagicIndicator() {
        // Paging and swiping are both switched on, so pages change by dragging as well as by
        // tapping a title.
        mViewPager.setPagingEnabled(true);
        mViewPager.setSwipeEnabled(true);

        //初始化 ViewPager
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // The adapter reads fragmentList as it stands now and nothing here calls
        // notifyDataSetChanged, so initView must already have filled the list.
        mViewPager.setAdapter(pagerAdapter);

        //设置指示器
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Gives 3 for the current labels. This must equal fragmentList's size, or a title
                // would point at no page.
                return tabs == null ? 0 : tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so tabs[index] is always in range; for
                // example, index 1 shows the second label.
                titleView.setText(tabs[index]);
                titleView.setTextSize(18);

                // Grey marks an unselected title and blue a selected one. The same blue is used
                // for the indicator line.
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#3296FA"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps the position it was built for and
                        // a tap jumps straight to that page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed 50 dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Separate interpolators for the start and end of the line let one edge lead the
                // other during a swipe, so the line stretches and then shrinks between titles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3296FA"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // This follows setNavigator, so the bound indicator already has a navigator to move when
        // the pager scrolls.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
