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
    private final FrameLayout whiteboard;
    private ViewGroup fullView;
    private FrameLayout layer;
    private final List<View> moved = new ArrayList<>();

    public FullScreenHelper(FrameLayout whiteboard) {
        this.whiteboard = whiteboard;
    }

    public void toggleVideoFullScreen(ViewGroup view, boolean fullScreen) {
        close();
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

    public void closeVideoFullScreen() {
        if (fullView != whiteboard) close();
    }

    public void closeWhiteboardFullScreen() {
        if (fullView == whiteboard) close();
    }

    private void close() {
        if (fullView == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer.removeAllViews();
        for (View child : moved) fullView.addView(child);
        moved.clear();
        fullView = null;
    }
}
