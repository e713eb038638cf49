/*
 * Binds system messages to one layout, styling each row as read or unread from its status code,
 * stripping HTML from the content and formatting the creation time. An edit mode, switched by
 * setShow, shows a checkbox per row whose state is kept in each message bean's check flag rather
 * than in the view. Tapping a row restyles it as read at once and reports the message and its
 * bind-time position to the ReadOnClickListener, which must be set before any tap.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.qingchen.lib.util.DateUtil;
import com.qingchen.lib.util.HtmlUtils;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.SystemMessageBean;

/**
 * 我的系统消息Adapter
 */
public class MineSystemMessageAdapter extends ListBaseAdapter<SystemMessageBean> {

    private ReadOnClickListener readOnClickListener;

    /**
     * Whether the checkboxes are shown; applies to every row.
     */
    private boolean isShow;

    /**
     * Read by nothing: each box shows its message's own check flag, which select-all sets.
     */
    private boolean isAllSelect;

    /**
     * Takes effect only when rows are bound again.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    public MineSystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        final SystemMessageBean systemMessageBean = mDataList.get(position);
        final TextView titleTv = holder.getView(R.id.item_system_message_title_tv);
        final TextView contentTv = holder.getView(R.id.item_system_message_content_tv);
        final TextView timeTv = holder.getView(R.id.item_system_message_time_tv);
        final TextView readTv = holder.getView(R.id.item_system_message_read_tv);
        final CheckBox checkBox = holder.getView(R.id.item_system_message_cb);

        String title = systemMessageBean.getTitle();
        String content = systemMessageBean.getContent();
        long createTime = systemMessageBean.getCreateTime();
        // The status code and its item code must be non-null; only the exact code
        // "NOTIFICATION_DETAIL_READ" styles a row as read, and any other code styles it as unread.
        String itemCode = systemMessageBean.getStatusCode().getItemCode();
        if (itemCode.equals("NOTIFICATION_DETAIL_READ")) {
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            // Read rows use color 666666 and hide the marker; unread rows use 999999 and show it.
            readTv.setVisibility(View.GONE);
        } else {
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            readTv.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            // HTML tags are removed before display.
            contentTv.setText(HtmlUtils.delHTMLTag(content));
        }
        if (createTime > 0) {
            // A creation time of 0 or less leaves the time text unset; otherwise DateUtil.isNowaaa
            // formats it with the pattern "yyyy-MM-dd".
            timeTv.setText(DateUtil.isNowaaa(createTime, "yyyy-MM-dd"));
        }

        if (isShow) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the box's space, so the text does not shift when
            // edit mode is toggled.
            checkBox.setVisibility(View.INVISIBLE);
        }

        // The recycled box still carries the listener of the row it showed before.
        checkBox.setOnCheckedChangeListener(null);
        if (systemMessageBean.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // This listener is attached after setChecked, so binding writes nothing into this bean.
        // The bean's check flag changes only when the user toggles the box or selects all.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    systemMessageBean.setCheck(true);
                } else {
                    systemMessageBean.setCheck(false);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the views are restyled here; the bean's status code stays as it was, so a
                // later rebind styles the row from that code.
                titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                readTv.setVisibility(View.GONE);
                // The position is the one captured when the row was bound.
                readOnClickListener.readOnClick(systemMessageBean, position);
            }
        });
    }

    public void setReadOnClickListener(ReadOnClickListener readOnClickListener) {
        this.readOnClickListener = readOnClickListener;
    }

    public interface ReadOnClickListener {
        void readOnClick(SystemMessageBean systemMessageBean, int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_system_message;
    }
}
