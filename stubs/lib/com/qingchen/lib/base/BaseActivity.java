// Stand-in for the qingchen base library's activity: the title-bar root view around the screen's
// layout, ButterKnife binding, the set-up hooks in order (initData, initView, setView,
// setListener, setData), a click handler to override, toasts, a loading dialog and optional
// EventBus registration.
package com.qingchen.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected RootView mRootView;
    private Unbinder unbinder;
    private LoadDialog loadDialog;

    public abstract int getRootLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = new RootView(this);
        mRootView.setContent(getLayoutInflater().inflate(getRootLayoutId(), mRootView, false));
        setContentView(mRootView);
        unbinder = ButterKnife.bind(this);
        loadDialog = new LoadDialog(this);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
        initView();
        setView();
        setListener();
        setData();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void setView() {
    }

    public void setListener() {
    }

    public void setData() {
    }

    public void doClick(View view) {
    }

    @Override
    public void onClick(View view) {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadDialog() {
        if (!isFinishing()) {
            loadDialog.show();
        }
    }

    public void hideLoadDialog() {
        loadDialog.hide();
    }

    @Override
    protected void onDestroy() {
        hideLoadDialog();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
