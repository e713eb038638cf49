package com.zalrerex.cloudlive.core.play.live.rtc.manager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;

/**
 * Shows the layer of the teacher's media file while it plays, over the part of the whiteboard the
 * SDK names.
 */
public class MultiMediaViewManager implements OnMultiMediaStatusChangeListener {
    private final ViewGroup layout;

    public MultiMediaViewManager(ViewGroup layout) {
        this.layout = layout;
    }

    public void setRect(Rect rect) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        params.width = rect.width();
        params.height = rect.height();
        layout.setLayoutParams(params);
    }

    @Override
    public void onMultiMediaStatusChange(boolean playing) {
        layout.setVisibility(playing ? View.VISIBLE : View.GONE);
    }
}
