/*
 * Holds direct references to the nine views of the bottom-bar layout: eight ImageViews and the
 * TextView tvChat. Callers use them as fields instead of looking each one up by id. The class
 * stores only what PlayCoreActLiveRtcBottomBarBindingImpl finds in the inflated layout and passes
 * to the constructor.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlayCoreActLiveRtcBottomBarBinding extends ViewDataBinding {
    public final android.widget.ImageView ivAudio;
    public final android.widget.ImageView ivChat;
    public final android.widget.ImageView ivDanmu;
    public final android.widget.ImageView ivExchangeVideoPpt;
    public final android.widget.ImageView ivFullScreen;
    public final android.widget.ImageView ivSwapVideo;
    public final android.widget.ImageView ivVideo;
    public final android.widget.ImageView ivVote;
    public final android.widget.TextView tvChat;

    /**
     * Each argument is stored as passed. A view missing from the layout arrives as null and stays
     * null for the binding's lifetime, because the fields are final.
     */
    protected PlayCoreActLiveRtcBottomBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivAudio,
            android.widget.ImageView ivChat,
            android.widget.ImageView ivDanmu,
            android.widget.ImageView ivExchangeVideoPpt,
            android.widget.ImageView ivFullScreen,
            android.widget.ImageView ivSwapVideo,
            android.widget.ImageView ivVideo,
            android.widget.ImageView ivVote,
            android.widget.TextView tvChat) {
        super(bindingComponent, root, localFieldCount);
        this.ivAudio = ivAudio;
        this.ivChat = ivChat;
        this.ivDanmu = ivDanmu;
        this.ivExchangeVideoPpt = ivExchangeVideoPpt;
        this.ivFullScreen = ivFullScreen;
        this.ivSwapVideo = ivSwapVideo;
        this.ivVideo = ivVideo;
        this.ivVote = ivVote;
        this.tvChat = tvChat;
    }
}
