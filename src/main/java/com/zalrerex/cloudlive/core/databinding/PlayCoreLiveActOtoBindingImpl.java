/*
 * Builds the screen binding from one walk of the view tree. mapBindings fills a seven-slot array:
 * slots 1, 2, 3, 4 and 6 receive the bindings of the included layouts, and slot 5 receives the
 * RecyclerView found by id. The private constructor casts each slot to the type the base class
 * expects. The slot numbers here, in sIncludes and in the casts must therefore all agree.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class PlayCoreLiveActOtoBindingImpl extends PlayCoreLiveActOtoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three arrays are parallel: the n-th layout name goes into the n-th slot with the
        // n-th layout id. For example, tip_net_work_error goes into slot 2 and is cast below to
        // TipNetWorkErrorBinding. The leading 0 places these includes inside the view in slot 0,
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"play_core_act_live_rtc_bottom_bar", "tip_net_work_error", "play_core_act_live_otm_right_oprator", "play_core_act_live_rtc_tool_bar", "whiteboard_oprator_parent"},
            new int[] {1, 2, 3, 4, 6},
            new int[] {R.layout.play_core_act_live_rtc_bottom_bar,
                R.layout.tip_net_work_error,
                R.layout.play_core_act_live_otm_right_oprator,
                R.layout.play_core_act_live_rtc_tool_bar,
                R.layout.whiteboard_oprator_parent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_layout, 5);
    }

    public PlayCoreLiveActOtoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayCoreLiveActOtoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcBottomBarBinding) bindings[1]
            , (com.zalrerex.cloudlive.core.databinding.TipNetWorkErrorBinding) bindings[2]
            , (com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmRightOpratorBinding) bindings[3]
            , (com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcToolBarBinding) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.zalrerex.cloudlive.core.databinding.WhiteboardOpratorParentBinding) bindings[6]);
        root.setTag(null);
        setRootTag(root);
    }
}
