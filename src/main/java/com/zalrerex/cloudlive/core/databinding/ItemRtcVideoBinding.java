/*
 * Holds the five views of one video tile: a frame layout container, the full-screen and
 * exit-full-screen icons, a microphone icon and a name text. The subclass looks them up and passes
 * them in, and this class only stores them as final fields.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemRtcVideoBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flVideo;
    public final android.widget.ImageView ivExitFullScreen;
    public final android.widget.ImageView ivFullScreen;
    public final android.widget.ImageView ivMic;
    public final android.widget.TextView tvName;

    /**
     * The view parameters follow slots 1 to 5 of the subclass's binding array, in the same order.
     */
    protected ItemRtcVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flVideo,
            android.widget.ImageView ivExitFullScreen,
            android.widget.ImageView ivFullScreen,
            android.widget.ImageView ivMic,
            android.widget.TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.flVideo = flVideo;
        this.ivExitFullScreen = ivExitFullScreen;
        this.ivFullScreen = ivFullScreen;
        this.ivMic = ivMic;
        this.tvName = tvName;
    }
}
