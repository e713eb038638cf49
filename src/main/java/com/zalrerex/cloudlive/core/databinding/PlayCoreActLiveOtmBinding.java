/*
 * Holds the parts of one screen layout: seven nested bindings for included layouts, two frame
 * layouts, an image view and a support-library RecyclerView. The subclass resolves all eleven from
 * one twelve-slot array and passes them here in slot order. This class stores them as final fields
 * and adds no variables or binding logic, so callers work with each view or nested binding
 * directly.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlayCoreActLiveOtmBinding extends ViewDataBinding {
    /**
     * The nested binding fields are typed by their own binding classes, so views inside an
     * included layout are reached through that binding's fields, for example bottomBar's, rather
     * than from this class.
     */
    public final com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcBottomBarBinding bottomBar;
    public final android.widget.FrameLayout flRmtpVideo;
    public final android.widget.FrameLayout flRmtpVideoParent;
    public final com.zalrerex.cloudlive.core.databinding.SwithModeLayoutBinding includeFlSwitchMode;
    public final android.widget.ImageView ivRtmpVideoFullScreen;
    public final com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmLeftOpratorBinding leftOpratorRl;
    public final com.zalrerex.cloudlive.core.databinding.TipNetWorkErrorBinding llBadNetStatus;
    public final com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmRightOpratorBinding rightOpratorRl;
    /**
     * This is the android.support.v7 RecyclerView, so adapters and layout managers set on it must
     * come from the same package.
     */
    public final android.support.v7.widget.RecyclerView rvVideo;
    public final com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcToolBarBinding toolBar;
    public final com.zalrerex.cloudlive.core.databinding.WhiteboardOpratorParentBinding whiboardOprator;

    /**
     * The parameter order matches slots 1 to 11 in the subclass. Reordering the parameters without
     * changing its casts would assign the wrong parts to the fields or throw ClassCastException.
     */
    protected PlayCoreActLiveOtmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcBottomBarBinding bottomBar,
            android.widget.FrameLayout flRmtpVideo,
            android.widget.FrameLayout flRmtpVideoParent,
            com.zalrerex.cloudlive.core.databinding.SwithModeLayoutBinding includeFlSwitchMode,
            android.widget.ImageView ivRtmpVideoFullScreen,
            com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmLeftOpratorBinding leftOpratorRl,
            com.zalrerex.cloudlive.core.databinding.TipNetWorkErrorBinding llBadNetStatus,
            com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmRightOpratorBinding rightOpratorRl,
            android.support.v7.widget.RecyclerView rvVideo,
            com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcToolBarBinding toolBar,
            com.zalrerex.cloudlive.core.databinding.WhiteboardOpratorParentBinding whiboardOprator) {
        // The observed-field count passed here is what the subclass gives, which is 0.
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.flRmtpVideo = flRmtpVideo;
        this.flRmtpVideoParent = flRmtpVideoParent;
        this.includeFlSwitchMode = includeFlSwitchMode;
        this.ivRtmpVideoFullScreen = ivRtmpVideoFullScreen;
        this.leftOpratorRl = leftOpratorRl;
        this.llBadNetStatus = llBadNetStatus;
        this.rightOpratorRl = rightOpratorRl;
        this.rvVideo = rvVideo;
        this.toolBar = toolBar;
        this.whiboardOprator = whiboardOprator;
    }
}
