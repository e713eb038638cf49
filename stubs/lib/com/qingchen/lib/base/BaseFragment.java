// Stand-in for the qingchen base library's fragment: the same title-bar root view around the
// fragment's content, ButterKnife binding, the hooks initData, initView and setListener, and the
// activity helpers.
package com.qingchen.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected RootView mRootView;
    private Unbinder unbinder;
    private LoadDialog loadDialog;

    protected abstract View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = new RootView(getActivity());
        mRootView.setContent(inflaterContentView(inflater, container, savedInstanceState));
        unbinder = ButterKnife.bind(this, mRootView);
        loadDialog = new LoadDialog(getActivity());
        initData();
        initView(mRootView);
        setListener();
        return mRootView;
    }

    public void initData() {
    }

    public void initView(View view) {
    }

    public void setListener() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadDialog() {
        if (isAdded() && !getActivity().isFinishing()) {
            loadDialog.show();
        }
    }

    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadDialog();
        unbinder.unbind();
        super.onDestroyView();
    }
}
