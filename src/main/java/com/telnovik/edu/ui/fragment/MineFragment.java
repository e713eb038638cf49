/*
 * Shows the user's name or a login prompt and opens the account screens. Login is judged only by a
 * non-empty token in shared preferences, read afresh on each resume and each tap, so a login or
 * logout made elsewhere takes effect without recreating the fragment.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.ui.activity.FeedBackActivity;
import com.telnovik.edu.ui.activity.LoginActivity;
import com.telnovik.edu.ui.activity.MineCouponsActivity;
import com.telnovik.edu.ui.activity.MineFreeClassHistoryActivity;
import com.telnovik.edu.ui.activity.MineOrderActivity;
import com.telnovik.edu.ui.activity.MineSystemMessageActivity;
import com.telnovik.edu.ui.activity.TheGoodsAddressActivity;

/**
 * 我的: the user's name (a login prompt without a token) and the ways to the user's orders,
 * coupons, system messages, free-class history, goods address and feedback; all but feedback ask for a login first.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_name_tv)
    TextView nameTv;

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * Only hides the root view's title bar; the name is filled in onResume.
     */
    @Override
    public void initData() {
        mRootView.hideTitleBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a login made meanwhile shows.
        if (isLogin()) {
            // The stored user name, or an empty string when none is saved.
            nameTv.setText(SharedPrefUtil.get(AppConstants.SP_USER_NAME, ""));
        } else {
            nameTv.setText(R.string.str_mine_login);
        }
    }

    /**
     * An absent token gives null, and an empty one counts the same: both mean logged out.
     */
    private static boolean isLogin() {
        return !TextUtils.isEmpty(SharedPrefUtil.get(AppConstants.SP_TOKEN, null));
    }

    @OnClick({R.id.mine_name_tv, R.id.mine_order_tv, R.id.mine_coupons_tv, R.id.mine_message_tv,
            R.id.mine_history_tv, R.id.mine_address_tv, R.id.mine_feedback_tv})
    public void onClick(View view) {
        // Feedback is checked first so it opens without a login; any other tap while logged out
        // opens the login screen, and a tap on the name while logged in matches none of the
        // branches and does nothing.
        int id = view.getId();
        if (id == R.id.mine_feedback_tv) {
            FeedBackActivity.startActivity(getActivity());
        } else if (!isLogin()) {
            LoginActivity.startActivity(getActivity());
        } else if (id == R.id.mine_order_tv) {
            startActivity(MineOrderActivity.class);
        } else if (id == R.id.mine_coupons_tv) {
            startActivity(MineCouponsActivity.class);
        } else if (id == R.id.mine_message_tv) {
            startActivity(MineSystemMessageActivity.class);
        } else if (id == R.id.mine_history_tv) {
            startActivity(MineFreeClassHistoryActivity.class);
        } else if (id == R.id.mine_address_tv) {
            startActivity(TheGoodsAddressActivity.class);
        }
    }
}
