/*
 * Takes part in vertical nested scrolling. Each drag step is first offered to the nested-scrolling
 * parent through dispatchNestedPreScroll. The rest goes to the WebView, and any distance the
 * WebView could not scroll is handed back through dispatchNestedScroll. The running parent shift,
 * nestedOffsetY, is added to each event copy, so the page sees steady coordinates while the parent
 * moves.
 */
package com.telnovik.edu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 支持嵌套滑动的 WebView：竖向拖动先交给嵌套滑动的父布局，剩下的由网页自己滚动，网页滚到头后再交回父布局
 */
public class NestedScrollWebView extends WebView {
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;
    private int nestedOffsetY;

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The copy is shifted and then recycled, so the caller's event is never changed.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        event.offsetLocation(0, nestedOffsetY);
        int y = (int) event.getY();
        boolean handled;
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = y;
            startNestedScroll(SCROLL_AXIS_VERTICAL);
            handled = super.onTouchEvent(event);
        } else if (action == MotionEvent.ACTION_MOVE) {
            int dy = lastY - y;
            offset[1] = 0;
            if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                dy -= consumed[1];
                event.offsetLocation(0, -offset[1]);
                nestedOffsetY += offset[1];
            }
            lastY = y - offset[1];
            int before = getScrollY();
            handled = super.onTouchEvent(event);
            int scrolled = getScrollY() - before;
            // Leftover distance goes to the parent: for example, a dy of 30 with 10 scrolled by
            // the page hands 20 over.
            if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                nestedOffsetY += offset[1];
                lastY -= offset[1];
            }
        } else {
            handled = super.onTouchEvent(event);
            stopNestedScroll();
        }
        event.recycle();
        return handled;
    }
}
