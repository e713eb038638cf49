/*
 * Writes a chat entity's nickname and content into two text views. setVariable accepts only the
 * chatEntity id, stores the entity and requests a rebind. executeBindings later copies both
 * strings from that stored entity, so the field is the only link between the two calls.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.sdk.module.ChatEntity;

/**
 * The chat entry of another member; the own entry (ItemLiveRtcChatRightBinding) shows the same.
 */
public abstract class ItemLiveRtcChatLeftBinding extends ViewDataBinding {
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvName;

    protected ItemLiveRtcChatLeftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvContent,
            android.widget.TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    private ChatEntity mChatEntity;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false without touching the state, telling the caller that
        // the variable was not consumed.
        if (variableId != BR.chatEntity) return false;
        mChatEntity = (ChatEntity) variable;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // With no entity set, or after null is set, both views keep their previous text.
        if (mChatEntity == null) return;
        tvName.setText(mChatEntity.getNickname());
        tvContent.setText(mChatEntity.getContent());
    }
}
