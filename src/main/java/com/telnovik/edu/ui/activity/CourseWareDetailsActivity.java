/*
 * Downloads a remote PDF courseware file, shows it in a paged viewer, and lets the screen
 * orientation follow the device sensor. startActivity passes the URL as an extra. initData reads
 * and decodes it, styles the title bar, and turns on the orientation listener only when system
 * auto-rotate is on. setDownloadListener builds a RemotePDFViewPager that reports back through the
 * DownloadFile.Listener callbacks. onSuccess builds the PDFPagerAdapter, swaps the pager into
 * pdf_root and shows a "current/total" page counter, and onDestroy stops the listener and closes
 * the adapter.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.OrientationEventListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.XLog;
import com.telnovik.edu.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * 课件详情
 */

public class CourseWareDetailsActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.pdfView)
    PDFViewPager pdfView;
    @BindView(R.id.pdf_root)
    RelativeLayout pdf_root;

    /**
     * Created in setDownloadListener with the URL from the intent. It is only added to the screen
     * once the download has succeeded.
     */
    private RemotePDFViewPager remotePDFViewPager;
    private String url;
    private MyOrientoinListener myOrientoinListener;

    /**
     * Stays null until onSuccess runs. The page listener and updateLayout read its page count, and
     * onDestroy closes it only when it was set.
     */
    private PDFPagerAdapter adapter;

    /**
     * The URL is stored under the key "url", which is the key getIntentData reads back.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, CourseWareDetailsActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    @Override
    public void initData() {
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.color_000000));
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_E6E6E6));
        mRootView.showTitle(R.string.str_course_ware_details);
        // 创建一个OrientaionListener对象并重写onOrientationChanged(int orientation)方法
        myOrientoinListener = new MyOrientoinListener(this);
        // ACCELEROMETER_ROTATION is read with a default of 0, so the listener is enabled only when
        // the setting is exactly 1. Otherwise the orientation is left to the system.
        boolean autoRotateOn = (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
        if (autoRotateOn) {
            // 自动旋转已打开
            myOrientoinListener.enable();
        }
    }


    private void getIntentData() {
        url = getIntent().getStringExtra("url");
        // Uri.decode turns percent escapes back into characters, so an encoded URL works. For
        // example "a%20b.pdf" becomes "a b.pdf".
        url = Uri.decode(url);
    }

    @Override
    public void setData() {
        super.setData();
        // setDownloadListener uses the url field, so it depends on initData having already filled
        // that field.
        setDownloadListener();
    }

    protected void setDownloadListener() {
        // The loading dialog stays up until onSuccess or onFailure hides it.
        showLoadDialog();
        // This activity is passed as the listener, so the results of loading this URL arrive in
        // onSuccess, onFailure and onProgressUpdate.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        // Gives the new pager the same id as the bound pdfView that it later replaces inside
        // pdf_root.
        remotePDFViewPager.setId(R.id.pdfView);

        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1. The third page of a 10-page file shows
                // "3/10". The total comes from the adapter created in onSuccess.
                mRootView.showRightTxt((position + 1) + "/" + adapter.getCount(),null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        hideLoadDialog();
        XLog.d("------------成功下载课件------------");
        // The adapter opens the downloaded copy by the file name taken from the URL. For example
        // ".../unit1.pdf" gives "unit1.pdf".
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Removes every child of pdf_root, including the bound placeholder pdfView, before the
        // loaded pager is added at full size.
        pdf_root.removeAllViewsInLayout();
        pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The counter starts at page 1 of the adapter's page count. onPageSelected then updates it
        // as the user swipes.
        mRootView.showRightTxt("1/" + adapter.getCount(),null);
    }

    @Override
    public void onFailure(Exception e) {
        hideLoadDialog();
        // The message shown is the exception's toString, which gives its class name and message.
        showToast(String.valueOf(e));
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Logs only; the page does not show any progress to the user.
        XLog.d("-----------下载课件进度------------ progress " + progress + " \n-----------下载课件进度------------ total " + total);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myOrientoinListener.disable();
        // Closes the downloaded PDF's renderer and file, if one was opened.
        if (adapter != null) {
            adapter.close();
        }
    }

    private void resetPdfViewLayout() {
        // Width fills the parent and height wraps the content. This replaces pdfView's params on
        // each orientation callback.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pdfView.setLayoutParams(lp);
    }

    /**************************************
     *                 内部类
     **************************************
     */
    class MyOrientoinListener extends OrientationEventListener {
        /**
         * Uses the sensor's default reporting rate. The second constructor lets a caller choose
         * the rate instead.
         */
        public MyOrientoinListener(Context context) {
            super(context);
        }

        public MyOrientoinListener(Context context, int rate) {
            super(context, rate);
        }

        /**
         * Maps a sensor angle of 0–359 to an orientation request. -1 (device lying flat) matches
         * no branch. The exact boundary angles 45, 135, 225 and 315 match no branch either, so the
         * current orientation is kept there. resetPdfViewLayout still runs for every callback.
         */
        @Override
        public void onOrientationChanged(int rotation) {
            // rotation的范围是0~359
            // 屏幕左边在顶部的时候 rotation = 90；
            // 屏幕顶部在底部的时候 rotation = 180；
            // 屏幕右边在顶部的时候 rotation = 270；
            // 正常情况 rotation = 0；
            int screenOrientation = getResources().getConfiguration().orientation;//获取屏幕方向
            // Upright range. For example, 10 or 350 asks for portrait when the configuration is
            // not already portrait.
            if (((rotation >= 0) && (rotation < 45)) || (rotation > 315)) {//正常竖屏
                if (screenOrientation != Configuration.ORIENTATION_PORTRAIT) {//而且屏幕当前方向不是纵向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (rotation > 225 && rotation < 315) {//屏幕右边在顶部
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//而且屏幕当前方向不是横向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换成默认横向
                }
            } else if (rotation > 45 && rotation < 135) {//屏幕左边在顶部
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    //切换到左横向代码在这
                }
            } else if (rotation > 135 && rotation < 225) {//屏幕顶部在底部
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    //切换到反向纵向代码在这
                }
            }
            resetPdfViewLayout();
        }
    }

    @Override
    public int getRootLayoutId() {
        // This layout holds pdf_root and the pdfView placeholder that the ViewBinding class looks
        // up.
        return R.layout.activity_course_ware_details;
    }
}
