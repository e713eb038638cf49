/*
 * Binds a video status object and a full-screen flag to one video tile. setVariable stores either
 * value and requests a rebind. executeBindings then sets the name, the mic state and the video
 * visibility from the status, and shows exactly one of the two full-screen icons according to the
 * flag. The two fields are the only state shared between the calls.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.common.entity.VideoStatusData;

public class ItemRtcVideoBindingImpl extends ItemRtcVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video, 1);
        sViewsWithIds.put(R.id.iv_exit_full_screen, 2);
        sViewsWithIds.put(R.id.iv_full_screen, 3);
        sViewsWithIds.put(R.id.iv_mic, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }

    public ItemRtcVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A six-slot array holds slot 0 plus the five id slots from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRtcVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
    }

    private VideoStatusData mVideoData;
    /**
     * Defaults to false until it is set, so the full-screen icon shows and the exit icon is
     * hidden.
     */
    private boolean mFullscreen;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.videoData) {
            mVideoData = (VideoStatusData) variable;
        } else if (variableId == BR.fullscreen) {
            // Unboxing means a null value throws NullPointerException, and a non-Boolean value
            // throws ClassCastException.
            mFullscreen = (Boolean) variable;
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // Without a status set, the name, mic and video views keep their previous state.
        if (mVideoData != null) {
            tvName.setText(mVideoData.getNickname());
            // The mic icon is in its selected state when audio is off.
            ivMic.setSelected(!mVideoData.isAudio());
            // INVISIBLE rather than GONE keeps the container's space in the layout while video is
            // off.
            flVideo.setVisibility(mVideoData.isVideo() ? View.VISIBLE : View.INVISIBLE);
        }
        // Runs even when no status is set. For example, fullscreen true gives the full-screen icon
        // GONE and the exit icon VISIBLE.
        ivFullScreen.setVisibility(mFullscreen ? View.GONE : View.VISIBLE);
        ivExitFullScreen.setVisibility(mFullscreen ? View.VISIBLE : View.GONE);
    }
}
