/*
 * Shows a broadcast entity's content in one text view. setVariable stores the entity and asks for
 * a rebind, and executeBindings then writes the text. When the entity is a NoticeEntity, the
 * content is used as the format argument of the live_notice string; otherwise it is written as is.
 * The entity field is the only state shared between the two calls.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.cloudlive.core.R;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.NoticeEntity;

/**
 * A broadcast in the chat, or a notice, marked as one.
 */
public abstract class ItemLiveRtcChatBroadcastBinding extends ViewDataBinding {
    public final android.widget.TextView tvContent;

    protected ItemLiveRtcChatBroadcastBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }

    private BroadcastEntity mBroadcastEntity;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false with no state changed, so the caller knows this binding did
        // not take the variable.
        if (variableId != BR.broadcastEntity) return false;
        mBroadcastEntity = (BroadcastEntity) variable;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null entity returns early, so the view keeps whatever text it held before.
        if (mBroadcastEntity == null) return;
        tvContent.setText(mBroadcastEntity instanceof NoticeEntity
                ? tvContent.getContext().getString(R.string.live_notice, mBroadcastEntity.getContent())
                : mBroadcastEntity.getContent());
    }
}
