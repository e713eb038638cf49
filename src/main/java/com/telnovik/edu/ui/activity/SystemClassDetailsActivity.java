/*
 * Shows one system class, read from the launching intent together with the server time. initData
 * reads the bean and the time. initView uses them to pick the price shown and to build the
 * introduction page and the lesson-list page, and setListener lets only the tab group switch
 * between them. The buy button sends a guest to login, or anyone logged in to order confirmation
 * at that same price.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.IndexSystemClassBean;
import com.telnovik.edu.ui.adapter.FragmentAdapter;
import com.telnovik.edu.ui.fragment.SystemClassDetailsClassListFragment;
import com.telnovik.edu.ui.fragment.SystemClassDetailsIntroduceFragment;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统课详情: the class's price, its introduction and its lessons on two tabs, and the buy button.
 */
public class SystemClassDetailsActivity extends BaseActivity {

    @BindView(R.id.system_class_details_name_tv)
    TextView nameTv;
    @BindView(R.id.system_class_details_price_tv)
    TextView priceTv;
    @BindView(R.id.system_class_details_tab_group)
    RadioGroup tabGroup;
    @BindView(R.id.system_class_details_view_pager)
    ForbidSlideViewPager mViewPager;

    /**
     * The extra key under which startActivity stores the bean and initData reads it back.
     */
    private static final String SYSTEM_CLASS_KEY = "SYSTEM_CLASS_BEAN";

    private IndexSystemClassBean.SystemClassBean systemClassBean;
    /**
     * The server's time when the class was opened.
     */
    private long now;
    /**
     * Set in initView and reused by buy, so the order is confirmed at the price on screen.
     */
    private double price;
    /**
     * Order matters: index 0 is the introduction and index 1 the lesson list, matching the tab
     * mapping in setListener.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static void startActivity(Context context, IndexSystemClassBean.SystemClassBean bean, long now) {
        Intent intent = new Intent(context, SystemClassDetailsActivity.class);
        // The bean travels as a Serializable extra, matching getSerializableExtra in initData.
        intent.putExtra(SYSTEM_CLASS_KEY, bean);
        intent.putExtra("now", now);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_system_class_details;
    }

    @Override
    public void initData() {
        super.initData();
        systemClassBean = (IndexSystemClassBean.SystemClassBean) getIntent().getSerializableExtra(SYSTEM_CLASS_KEY);
        // With no "now" extra the time is 0, so any positive promotion date counts as still
        // running.
        now = getIntent().getLongExtra("now", 0L);
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_system_class_details);
    }

    @Override
    public void initView() {
        super.initView();
        // Relies on initData having already set systemClassBean.
        nameTv.setText(systemClassBean.getCourseClassName());
        // The promotion price holds until its date, the favoured price always.
        price = systemClassBean.getPrice();
        // Promotion date and now are compared as plain longs, so both must be in the same unit.
        // Example: price 100, promotion 80 with a date after now gives 80; once that date is past,
        // a favoured price of 90 gives 90; with promotion and favoured both 0 the price stays 100.
        if (systemClassBean.getPromotionPrice() > 0 && systemClassBean.getPromotionDate() > now) {
            price = systemClassBean.getPromotionPrice();
        } else if (systemClassBean.getFavouredPrice() > 0) {
            price = systemClassBean.getFavouredPrice();
        }
        // Example: a price of 80 shows as the yen sign followed by "80.00".
        priceTv.setText(StringUtil.getYen() + String.format("%.2f", price));
        // The introduction belongs to the goods, the lessons to the course class.
        fragmentList.add(SystemClassDetailsIntroduceFragment.newInstance(systemClassBean.getCommodityId()));
        fragmentList.add(SystemClassDetailsClassListFragment.newInstance(systemClassBean.getCourseClassId()));
        // Swiping is off, so only the tab group changes pages.
        mViewPager.setPagingEnabled(false);
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    public void setListener() {
        super.setListener();
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the lesson-list button selects the introduction page.
                mViewPager.setCurrentItem(checkedId == R.id.system_class_details_class_list_rb ? 1 : 0);
            }
        });
    }

    @Override
    @OnClick(R.id.system_class_details_buy_tv)
    public void doClick(View view) {
        buy();
    }

    /**
     * 立即购买: asks a guest to log in, else confirms the order of systemClassBean at the price shown.
     */
    private void buy() {
        // A missing or empty token in shared preferences means the user is not logged in.
        String token = SharedPrefUtil.get("token", null);
        if (TextUtils.isEmpty(token)) {
            LoginActivity.startActivity(this);
        } else {
            ConfirmOrderActivity.startActivity(this, systemClassBean, price);
        }
    }
}
