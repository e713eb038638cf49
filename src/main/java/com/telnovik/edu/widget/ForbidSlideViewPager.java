/*
 * Gates the pager's touch handling on two flags, both of which start true. If either flag is
 * cleared, finger swipes no longer turn pages, but code can still change the page.
 */
package com.telnovik.edu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手指滑动翻页的 ViewPager：翻页和滑动都打开时才跟随手指
 */
public class ForbidSlideViewPager extends ViewPager {
    private boolean pagingEnabled = true;
    private boolean swipeEnabled = true;

    public ForbidSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the gesture with the child views instead of having the pager
        // take it over.
        return pagingEnabled && swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the pager itself are refused the same way.
        return pagingEnabled && swipeEnabled && super.onTouchEvent(ev);
    }
}
