/*
 * Finds the bottom bar's nine views in an inflated layout and hands them to
 * PlayCoreActLiveRtcBottomBarBinding. The public constructor has mapBindings walk the view tree
 * once into a ten-slot array: slot 0 holds the root and slots 1 to 9 hold the ids listed in
 * sViewsWithIds. The private constructor then casts each slot to its field type in that order. If
 * a view with one of these ids has a different type, the cast throws ClassCastException.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class PlayCoreActLiveRtcBottomBarBindingImpl extends PlayCoreActLiveRtcBottomBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the id's slot in the bindings array and must match the index cast below;
        // for example, R.id.iv_vote maps to 8, which becomes ivVote.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_audio, 1);
        sViewsWithIds.put(R.id.iv_chat, 2);
        sViewsWithIds.put(R.id.iv_danmu, 3);
        sViewsWithIds.put(R.id.iv_exchange_video_ppt, 4);
        sViewsWithIds.put(R.id.iv_full_screen, 5);
        sViewsWithIds.put(R.id.iv_swap_video, 6);
        sViewsWithIds.put(R.id.iv_video, 7);
        sViewsWithIds.put(R.id.iv_vote, 8);
        sViewsWithIds.put(R.id.tv_chat, 9);
    }

    public PlayCoreActLiveRtcBottomBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlayCoreActLiveRtcBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]);
        // Clearing the tag first and then calling setRootTag leaves this binding stored on the
        // root, where later lookups from the root find it.
        root.setTag(null);
        setRootTag(root);
    }
}
