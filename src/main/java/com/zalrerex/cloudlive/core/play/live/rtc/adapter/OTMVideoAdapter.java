package com.zalrerex.cloudlive.core.play.live.rtc.adapter;

import android.view.ViewGroup;

import com.zalrerex.cloudlive.core.R;

/**
 * The strip of video tiles of the one-to-many room: the tiles of the one-to-one room, side by side,
 * each as tall as the strip and four thirds as wide.
 */
public class OTMVideoAdapter extends OTOVideoAdapter {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_one_to_multi_video;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = parent.getHeight();
        params.width = params.height * 4 / 3;
        return holder;
    }

    /** Rebinds count tiles from position. */
    public void notifyDataOfPart(int position, int count) {
        notifyItemRangeChanged(position, count);
    }
}
