/*
 * Forwards everything to the included video binding. setVariable hands each variable to it and
 * returns its answer, and executeBindings runs that binding's pending work.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * A tile of the video strip: the video tile of item_rtc_video, which takes its variables.
 */
public abstract class ItemOneToMultiVideoBinding extends ViewDataBinding {
    public final com.zalrerex.cloudlive.core.databinding.ItemRtcVideoBinding video;

    protected ItemOneToMultiVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.zalrerex.cloudlive.core.databinding.ItemRtcVideoBinding video) {
        super(bindingComponent, root, localFieldCount);
        this.video = video;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The result tells callers whether the video tile accepted the id; this binding keeps no
        // variables of its own.
        return video.setVariable(variableId, variable);
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(video);
    }
}
