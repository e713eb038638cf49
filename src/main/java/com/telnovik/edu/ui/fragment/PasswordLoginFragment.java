package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qingchen.lib.base.BaseFragment;

/**
 * Placeholder that lets LoginActivity build on the home branch; the account branch holds the
 * login form itself and replaces this file.
 */
public class PasswordLoginFragment extends BaseFragment {
    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getActivity());
    }
}
