/*
 * Builds the login screen as a pager of login fragments with a tab strip above it, and handles the
 * social login icons. initData adds the tab title and the PasswordLoginFragment to the lists.
 * initMagicIndicator, which initData and then initView both call, makes a new FragmentAdapter over
 * fragmentList and a new CommonNavigator whose tab count comes from tabText. ViewPagerHelper then
 * ties the tab strip to the pager, so swipes move the indicator and tab taps change the page. Of
 * the three social icons, only the QQ one opens BindPhoneActivity.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.App;
import com.telnovik.edu.R;
import com.telnovik.edu.ui.adapter.FragmentAdapter;
import com.telnovik.edu.ui.fragment.PasswordLoginFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.login_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.login_wx)
    ImageView wxImg;
    @BindView(R.id.login_wb)
    ImageView wbImg;
    @BindView(R.id.login_qq)
    ImageView qqImg;

    /**
     * Replaced each time initMagicIndicator or initView runs.
     */
    FragmentAdapter pagerAdapter;
    CommonNavigator commonNavigator;

    /**
     * Filled in initData but not read in this class.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Worked out while the activity object is being built, through App.getContext(), before any
     * lifecycle call. Its length sets the number of tabs.
     */
    private String[] tabText = {
            App.getContext().getResources().getString(R.string.str_phone_pwd_login)
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();
        mDataList.add(getResources().getString(R.string.str_phone_pwd_login));

        // fragmentList has to be filled before initMagicIndicator builds the adapter from it.
        fragmentList.add(new PasswordLoginFragment());

        initMagicIndicator();

    }

    @Override
    public void initView() {
        super.initView();
        mRootView.hideBackTxt();
        mRootView.hideLine();
        // initMagicIndicator, called next, builds another adapter over the same list and sets that
        // one on the pager.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);

        initMagicIndicator();

    }

    private void initMagicIndicator() {
        mViewPager.setPagingEnabled(true);
        mViewPager.setSwipeEnabled(true);
        // Keeps up to two pages on each side of the current one in memory.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the tabs across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from tabText, not from mDataList or fragmentList, so tabText
                // needs one entry per fragment.
                return tabText == null ? 0 : tabText.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge view wraps the text title so a badge could be shown on the tab; the
                // wrapper is what gets returned.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simpleTitleView = new ColorFlipPagerTitleView(context);
                simpleTitleView.setText(tabText[index]);
                simpleTitleView.setTextSize(18);
                simpleTitleView.setNormalColor(Color.parseColor("#999999"));
                simpleTitleView.setSelectedColor(Color.parseColor("#222222"));
                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a tab moves the pager to that tab's page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(simpleTitleView);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed-width line, 85dp wide, 2dp high, with 3dp rounded
                // corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 85));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator and the pager in step in both directions.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    @Override
    @OnClick({R.id.login_wx, R.id.login_wb, R.id.login_qq})
    public void doClick(View view) {
        // login_wx and login_wb match no case here, so tapping them does nothing.
        switch (view.getId()) {
            case R.id.login_qq:
                startActivity(BindPhoneActivity.class);
                break;
        }
    }


}
