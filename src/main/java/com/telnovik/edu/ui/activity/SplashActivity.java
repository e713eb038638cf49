/*
 * Launch screen that asks for storage and camera permissions and then routes the user onward. When
 * all are granted, it waits splashTime ms on a background thread before routing. When any is
 * denied, it routes at once, and when onShouldShowRationale is called, it asks again and closes.
 * Routing reads a first-launch flag from shared preferences: the first launch goes to
 * WelcomeActivity and sets the flag to false, and later launches go to MainActivity.
 */
package com.telnovik.edu.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.permission.PermissionListener;
import com.qingchen.lib.permission.PermissionUtil;
import com.telnovik.edu.R;

import java.util.List;

/**
 * @description 开机画面
 */

public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before routing, applied only after the permissions are granted.
     */
    private final int splashTime = 1500;
    private boolean isFirstIn = false;
    /**
     * Set in startViewPagerOrActivity and used by turnToWelcomeActivity, so turnToWelcomeActivity
     * must only run after startViewPagerOrActivity has set it.
     */
    private SharedPreferences.Editor edit;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 需要申请的运行时权限:读写存储空间，相机
     */
    private String[] permission = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA};

    @Override
    public void setData() {
        super.setData();
        mRootView.hideTitleBar();
        requestPermission();
    }

    /**
     * @description 运行时权限申请
     */
    private void requestPermission() {
        //申请权限
        new PermissionUtil(this).requestPermissions(permission, new PermissionListener() {
            @Override
            public void onGranted() {
                //同意权限执行后续操作,倒计时 跳转下一个页面
                new Thread() {
                    @Override
                    public void run() {
                        // Sleeps on a new thread so the main thread is not blocked for the 1500
                        // ms. Nothing is started if the user left with back meanwhile.
                        SystemClock.sleep(splashTime);
                        if (!isFinishing()) {
                            startViewPagerOrActivity();
                        }
                    }
                }.start();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                //表示拒绝权限继续执行，判断  权限组申请中任意一个权限被拒绝就会到这里
                startViewPagerOrActivity();
            }

            @Override
            public void onShouldShowRationale(List<String> deniedPermission) {
                //表示勾选权限框不再提示并返回
                if (deniedPermission.size() > 0) {
                    requestPermission();
                }
                finish();
            }
        });
    }

    protected void startViewPagerOrActivity() {
        // A missing key reads as true, so a fresh install counts as the first launch.
        SharedPreferences preferences = getSharedPreferences("is_first", MODE_PRIVATE);
        edit = preferences.edit();
        isFirstIn = preferences.getBoolean("isFirstIn", true);

        if (isFirstIn) {
            turnToWelcomeActivity();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * 切换到WelcomeActivity，并finish此Activity
     */
    private void turnToWelcomeActivity() {
        // finish only schedules the close, so the flag write below still runs. commit writes
        // synchronously, so later launches skip WelcomeActivity.
        WelcomeActivity.runActivity(this);
        finish();
        //设置多次进入不会加载引导页
        edit.putBoolean("isFirstIn", false);
        edit.commit();
    }
}
