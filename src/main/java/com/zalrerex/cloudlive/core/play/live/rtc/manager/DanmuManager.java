/*
 * Shows each text as a TextView added to the danmaku view, on a row picked by a counter that
 * cycles through the rows. A linear view animation slides it from right to left, and the view
 * removes itself when the animation ends. Rows are 28 dp apart, starting at the top.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.manager;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.common.utils.DensityUtils;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Sends texts across the danmaku layer from right to left, each on the next of three rows. The
 * user can hide the layer.
 */
public class DanmuManager {
    private static final int ROWS = 3;
    private final DanmakuView layer;
    /**
     * Counts the texts sent; taken modulo ROWS it picks the rows in turn, 0, 1, 2, 0. Example at a
     * density of 2: top margins of 0, 56 and 112 px.
     */
    private int row;

    public DanmuManager(DanmakuView layer) {
        this.layer = layer;
    }

    public void show(boolean show) {
        // INVISIBLE keeps the layer's size in the layout, and addDanmu uses that width for its
        // start and end points.
        layer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** type 0 is a notice, shown in its own colour. */
    public void addDanmu(int type, String text) {
        // Inflated against the layer only to get FrameLayout params; the view is attached by the
        // addView below.
        final TextView item = (TextView) LayoutInflater.from(layer.getContext()).inflate(R.layout.item_danmu, layer, false);
        item.setText(text);
        if (type == 0) item.setTextColor(ContextCompat.getColor(layer.getContext(), R.color.live_danmu_notice));
        ((FrameLayout.LayoutParams) item.getLayoutParams()).topMargin =
                row++ % ROWS * (int) DensityUtils.dip2px(layer.getContext(), 28);
        layer.addView(item);
        // Starts at the layer's width and ends at minus that width over 8 seconds. Example: on a
        // layer 1000 px wide, the text slides from x 1000 to x -1000.
        item.setTranslationX(layer.getWidth());
        item.animate().translationX(-layer.getWidth()).setDuration(8000).setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Each text removes itself when its slide ends, so the views added by
                        // earlier calls do not pile up.
                        layer.removeView(item);
                    }
                });
    }
}
