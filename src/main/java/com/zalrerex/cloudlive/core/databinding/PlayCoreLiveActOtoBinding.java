/*
 * Ties together the screen's included layouts and its one plain view. Five fields are bindings of
 * included layouts, such as toolBar and bottomBar, and videoLayout is a RecyclerView. Callers
 * reach nested views in two steps, for example binding.toolBar.titleTv or
 * binding.whiboardOprator.dkvDanmu. PlayCoreLiveActOtoBindingImpl builds the nested bindings and
 * passes them in.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlayCoreLiveActOtoBinding extends ViewDataBinding {
    public final com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcBottomBarBinding bottomBar;
    /**
     * This binding's only view field, badNetStatusLl, is the included layout's own root.
     */
    public final com.zalrerex.cloudlive.core.databinding.TipNetWorkErrorBinding llBadNetStatus;
    public final com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmRightOpratorBinding rightOpratorRl;
    public final com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcToolBarBinding toolBar;
    public final android.support.v7.widget.RecyclerView videoLayout;
    public final com.zalrerex.cloudlive.core.databinding.WhiteboardOpratorParentBinding whiboardOprator;

    /**
     * Arguments are stored as passed; the subclass supplies them in this order from its bindings
     * array.
     */
    protected PlayCoreLiveActOtoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcBottomBarBinding bottomBar,
            com.zalrerex.cloudlive.core.databinding.TipNetWorkErrorBinding llBadNetStatus,
            com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmRightOpratorBinding rightOpratorRl,
            com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcToolBarBinding toolBar,
            android.support.v7.widget.RecyclerView videoLayout,
            com.zalrerex.cloudlive.core.databinding.WhiteboardOpratorParentBinding whiboardOprator) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.llBadNetStatus = llBadNetStatus;
        this.rightOpratorRl = rightOpratorRl;
        this.toolBar = toolBar;
        this.videoLayout = videoLayout;
        this.whiboardOprator = whiboardOprator;
    }
}
