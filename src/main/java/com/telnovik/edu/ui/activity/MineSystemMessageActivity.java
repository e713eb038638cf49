/*
 * Loads the user's messages in initView and again after each delete, showing a no-data view when
 * the list is empty. The title bar's right text toggles edit mode through setEdit, which switches
 * that label, the bottom edit bar and the adapter's check boxes, and always clears every check. In
 * edit mode, select-all flips all checks through setAllSelect, and delete sends the checked ids
 * joined by commas, then leaves edit mode and reloads. Tapping a message posts its id as read and
 * marks the bean read on success.
 */
package com.telnovik.edu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.SystemMessageBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.MineSystemMessageAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 系统消息: the user's messages; a tap marks one read. Editing (the title bar's right text) shows
 * the check boxes, select all and delete.
 */
public class MineSystemMessageActivity extends BaseActivity implements MineSystemMessageAdapter.ReadOnClickListener {

    @BindView(R.id.mine_system_message_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.mine_system_message_no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.mine_system_message_edit_ll)
    LinearLayout editLl;
    @BindView(R.id.mine_system_message_all_tv)
    TextView allTv;

    private MineSystemMessageAdapter messageAdapter;
    /**
     * True while the check boxes and edit bar are shown; setEdit is its only writer.
     */
    private boolean isEdit;
    /**
     * Set only by setAllSelect, so it follows the button, not checks made one by one in the list.
     */
    private boolean isAllSelect;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_system_message;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_mine_system_message);
        mRootView.showRightTxt(getString(R.string.str_mine_edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEdit(!isEdit);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        messageAdapter = new MineSystemMessageAdapter(this);
        messageAdapter.setReadOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(messageAdapter));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        queryNotice();
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        mRootView.getRightTextView().setText(edit ? R.string.str_mine_done : R.string.str_mine_edit);
        editLl.setVisibility(edit ? View.VISIBLE : View.GONE);
        messageAdapter.setShow(edit);
        // Entering or leaving edit mode starts with nothing checked, and the redraw in
        // setAllSelect also shows the adapter's new check-box state.
        setAllSelect(false);
    }

    /**
     * Checks or clears every message, shown or not.
     */
    private void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
        allTv.setText(allSelect ? R.string.str_mine_cancel_select_all : R.string.str_mine_select_all);
        for (SystemMessageBean bean : messageAdapter.getDataList()) {
            bean.setCheck(allSelect);
        }
        // One full redraw after the loop updates every row's check box.
        messageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.mine_system_message_all_tv, R.id.mine_system_message_delete_tv})
    @Override
    public void doClick(View view) {
        // Only the two bound ids reach here, so any id but select-all means delete.
        if (view.getId() == R.id.mine_system_message_all_tv) {
            setAllSelect(!isAllSelect);
        } else {
            deleteNotice();
        }
    }

    private void queryNotice() {
        Http.post(Http.createService(Api.class).queryNotice(RequestJsonBody.getInstance().getRequestForJson(new HashMap<String, String>())))
                .subscribe(new DefaultObservers<BaseResponse<List<SystemMessageBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<SystemMessageBean>> response) {
                        // After a delete this replaces the old beans, whose checks setEdit(false)
                        // has already cleared.
                        messageAdapter.setDataList(response.data);
                        noDataLl.setVisibility(response.data.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void readOnClick(final SystemMessageBean systemMessageBean, int position) {
        Http.post(Http.createService(Api.class).readNotice(RequestJsonBody.getInstance().getRequestForJson(
                Collections.singletonMap("id", systemMessageBean.getId()))))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        // Only the local bean's status code changes on success; the list is not
                        // fetched again.
                        systemMessageBean.getStatusCode().setItemCode(AppConstants.NOTIFICATION_DETAIL_READ);
                    }
                });
    }

    private void deleteNotice() {
        List<String> ids = new ArrayList<>();
        for (SystemMessageBean bean : messageAdapter.getDataList()) {
            // Collects ids in list order; for checked messages 3 and 7 the body becomes {"ids":
            // "3,7"}.
            if (bean.isCheck()) {
                ids.add(bean.getId());
            }
        }
        // With nothing checked, only a toast appears, no request is sent, and edit mode stays on.
        if (ids.isEmpty()) {
            showToast(R.string.str_mine_choose_message);
            return;
        }
        Http.post(Http.createService(Api.class).deleteNotice(RequestJsonBody.getInstance().getRequestForJson(
                Collections.singletonMap("ids", TextUtils.join(",", ids)))))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        // Edit mode is left before the reload, so the new list arrives with check
                        // boxes hidden.
                        setEdit(false);
                        queryNotice();
                    }
                });
    }
}
