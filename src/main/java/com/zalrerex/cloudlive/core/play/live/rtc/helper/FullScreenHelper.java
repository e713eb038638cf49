package com.zalrerex.cloudlive.core.play.live.rtc.helper;

import android.graphics.Color;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one view at a time to full screen: its content moves into a black layer over the whole
 * activity and back into the view when full screen closes.
 */
public class FullScreenHelper {
    private ViewGroup fullView;
    private FrameLayout layer;
    private final List<View> moved = new ArrayList<>();

    public void toggleVideoFullScreen(ViewGroup view, boolean fullScreen) {
        closeVideoFullScreen();
        if (!fullScreen) return;
        ViewGroup content = view.getRootView().findViewById(android.R.id.content);
        layer = new FrameLayout(view.getContext());
        layer.setBackgroundColor(Color.BLACK);
        layer.setClickable(true);
        while (view.getChildCount() > 0) {
            View child = view.getChildAt(0);
            view.removeViewAt(0);
            moved.add(child);
            layer.addView(child);
        }
        content.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        fullView = view;
    }

    /** Puts the video surfaces in the layout over (or back under) the others. */
    public void setZOrderOnTopAndOverlay(FrameLayout layout, boolean onTop) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof SurfaceView) {
                ((SurfaceView) layout.getChildAt(i)).setZOrderOnTop(onTop);
                ((SurfaceView) layout.getChildAt(i)).setZOrderMediaOverlay(onTop);
            }
        }
    }

    /** Only videos go to full screen here, so there is never a whiteboard to close. */
    public void closeWhiteboardFullScreen() {
    }

    public void closeVideoFullScreen() {
        if (fullView == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer.removeAllViews();
        for (View child : moved) fullView.addView(child);
        moved.clear();
        fullView = null;
    }
}
