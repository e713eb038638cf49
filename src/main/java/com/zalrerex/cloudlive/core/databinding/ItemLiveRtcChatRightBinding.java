/*
 * Adds nothing to the left-hand chat binding: it forwards the same two text views, so the
 * inherited chatEntity variable and text binding apply unchanged.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class ItemLiveRtcChatRightBinding extends ItemLiveRtcChatLeftBinding {

    protected ItemLiveRtcChatRightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvContent,
            android.widget.TextView tvName) {
        super(bindingComponent, root, localFieldCount, tvContent, tvName);
    }
}
