/*
 * Resolves every view and included layout of the screen in one mapBindings pass and hands them to
 * the base class. The static tables place seven includes and four id views into slots 1 to 11. The
 * public constructor builds the array, and the private one casts each slot to its field type
 * before clearing the root's plain tag and tagging the root with this binding.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class PlayCoreActLiveOtmBindingImpl extends PlayCoreActLiveOtmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 12 to match the binding array. Index 0 in setIncludes means all seven includes are
        // resolved under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"play_core_act_live_rtc_bottom_bar", "swith_mode_layout", "play_core_act_live_otm_left_oprator", "tip_net_work_error", "play_core_act_live_otm_right_oprator", "play_core_act_live_rtc_tool_bar", "whiteboard_oprator_parent"},
            new int[] {1, 4, 6, 7, 8, 10, 11},
            new int[] {R.layout.play_core_act_live_rtc_bottom_bar,
                R.layout.swith_mode_layout,
                R.layout.play_core_act_live_otm_left_oprator,
                R.layout.tip_net_work_error,
                R.layout.play_core_act_live_otm_right_oprator,
                R.layout.play_core_act_live_rtc_tool_bar,
                R.layout.whiteboard_oprator_parent});
        // The id views fill the gaps the includes leave, slots 2, 3, 5 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_rmtp_video, 2);
        sViewsWithIds.put(R.id.fl_rmtp_video_parent, 3);
        sViewsWithIds.put(R.id.iv_rtmp_video_full_screen, 5);
        sViewsWithIds.put(R.id.rv_video, 9);
    }

    public PlayCoreActLiveOtmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0, plus seven include slots and four id slots, since 1 + 7 + 4 = 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PlayCoreActLiveOtmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit what its slot holds: an include slot holds a binding object and an id
        // slot holds a view.
        super(bindingComponent, root, 0
            , (com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcBottomBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zalrerex.cloudlive.core.databinding.SwithModeLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmLeftOpratorBinding) bindings[6]
            , (com.zalrerex.cloudlive.core.databinding.TipNetWorkErrorBinding) bindings[7]
            , (com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmRightOpratorBinding) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcToolBarBinding) bindings[10]
            , (com.zalrerex.cloudlive.core.databinding.WhiteboardOpratorParentBinding) bindings[11]);
        root.setTag(null);
        setRootTag(root);
    }
}
