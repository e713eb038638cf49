/*
 * Video tiles bound to VideoStatusData through the shared data-binding adapter. Each tile's height
 * is fixed when its holder is created, and two buttons in each tile report the tile's current item
 * to one listener, one to enter full screen and one to leave it.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.core.play.live.rtc.base.BaseDatabindingAdapter;

/**
 * The video tiles of the one-to-one room, each as tall as three quarters of the list's width, with
 * buttons to put the tile to full screen and back.
 */
public class OTOVideoAdapter extends BaseDatabindingAdapter<VideoStatusData> {
    private OnFullScreenListener onFullScreenListener;

    public void setOnFullScreenListener(OnFullScreenListener listener) {
        onFullScreenListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_rtc_video;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Sized from the list's width when the holder is created. Example: a list 1080 px wide
        // gives tiles 810 px tall.
        holder.itemView.getLayoutParams().height = parent.getWidth() * 3 / 4;
        holder.itemView.findViewById(R.id.iv_full_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than at creation, so a recycled holder
                // reports the item it shows now; -1 (no position) is ignored.
                int position = holder.getAdapterPosition();
                if (onFullScreenListener != null && position >= 0) onFullScreenListener.onFullScreen(dataList.get(position));
            }
        });
        holder.itemView.findViewById(R.id.iv_exit_full_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (onFullScreenListener != null && position >= 0) onFullScreenListener.onExitFullScreen(dataList.get(position));
            }
        });
        return holder;
    }

    @Override
    protected void bind(ViewDataBinding binding, VideoStatusData item, int position) {
        // The item is bound under the layout variable videoData; the base class then executes the
        // pending bindings.
        binding.setVariable(BR.videoData, item);
    }

    public interface OnFullScreenListener {
        void onExitFullScreen(VideoStatusData data);

        void onFullScreen(VideoStatusData data);
    }
}
