/*
 * Shows the guide pages. Each drawable in guideImages becomes a full-page image in the view pager.
 * A page listener shows the start button only on the last page, and a click on it opens the main
 * screen and closes the guide.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.R;
import com.telnovik.edu.ui.adapter.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: shown on the first run only; the last page's button leads to the main screen.
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.welcome_start_tv)
    TextView startTv;

    /**
     * The number of drawables sets both the page count and which page counts as the last.
     */
    private final int[] guideImages = {R.drawable.ic_guide_one, R.drawable.ic_guide_two, R.drawable.ic_guide_three};

    public static void runActivity(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        super.initView();
        // The guide fills the whole screen, with no title bar.
        mRootView.hideTitleBar();
        List<View> pages = new ArrayList<>();
        for (int image : guideImages) {
            ImageView imageView = new ImageView(this);
            // FIT_XY stretches each image to fill its page, ignoring the image's aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(image);
            pages.add(imageView);
        }
        mViewPager.setAdapter(new GuidePageAdapter(pages));
    }

    @Override
    public void setListener() {
        super.setListener();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The start button shows on the last page only.
                startTv.setVisibility(position == guideImages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    @OnClick(R.id.welcome_start_tv)
    public void doClick(View view) {
        startActivity(MainActivity.class);
        // Finishing means going back from the main screen does not return to the guide.
        finish();
    }
}
