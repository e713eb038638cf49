/*
 * Holds references to ten parts of the whiteboard_oprator_parent layout, which
 * PlayCoreLiveActOtoBinding exposes as whiboardOprator. Seven fields are views: a DanmakuView, a
 * MultipleStatusLayout and five FrameLayouts. The other three are nested bindings of included
 * layouts: multimediaLayout, otmRoll and rlEmptyWhiteboard. The class stores only what a subclass
 * passes to its constructor.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class WhiteboardOpratorParentBinding extends ViewDataBinding {
    public final master.flame.danmaku.ui.widget.DanmakuView dkvDanmu;
    public final android.widget.FrameLayout flDesktopLayout;
    public final android.widget.FrameLayout flInterAction;
    public final android.widget.FrameLayout flLottery;
    public final com.zalrerex.widget.MultipleStatusLayout mlMultiStatus;
    public final com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiMediaLayoutBinding multimediaLayout;
    /**
     * This binding's type declares no view fields, so its content is reachable only through
     * otmRoll.getRoot().
     */
    public final com.zalrerex.cloudlive.core.databinding.PlayCoreActivityOtmRollBinding otmRoll;
    public final android.widget.FrameLayout parentViewgroup;
    public final com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiEmptyWhiteboardBinding rlEmptyWhiteboard;
    public final android.widget.FrameLayout whiteboardFl;

    /**
     * Five arguments share the type FrameLayout, so a subclass passing them out of order would
     * still compile but bind the wrong views.
     */
    protected WhiteboardOpratorParentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            master.flame.danmaku.ui.widget.DanmakuView dkvDanmu,
            android.widget.FrameLayout flDesktopLayout,
            android.widget.FrameLayout flInterAction,
            android.widget.FrameLayout flLottery,
            com.zalrerex.widget.MultipleStatusLayout mlMultiStatus,
            com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiMediaLayoutBinding multimediaLayout,
            com.zalrerex.cloudlive.core.databinding.PlayCoreActivityOtmRollBinding otmRoll,
            android.widget.FrameLayout parentViewgroup,
            com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiEmptyWhiteboardBinding rlEmptyWhiteboard,
            android.widget.FrameLayout whiteboardFl) {
        super(bindingComponent, root, localFieldCount);
        this.dkvDanmu = dkvDanmu;
        this.flDesktopLayout = flDesktopLayout;
        this.flInterAction = flInterAction;
        this.flLottery = flLottery;
        this.mlMultiStatus = mlMultiStatus;
        this.multimediaLayout = multimediaLayout;
        this.otmRoll = otmRoll;
        this.parentViewgroup = parentViewgroup;
        this.rlEmptyWhiteboard = rlEmptyWhiteboard;
        this.whiteboardFl = whiteboardFl;
    }
}
