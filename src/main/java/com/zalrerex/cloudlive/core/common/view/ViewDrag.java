/*
 * Moves the view by the finger's change in screen coordinates between touch events, clamped to the
 * parent's size.
 */
package com.zalrerex.cloudlive.core.common.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user drag a view with a finger, within its parent.
 */
public class ViewDrag {
    private float lastX;
    private float lastY;

    public ViewDrag(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    View parent = (View) view.getParent();
                    // The x value is clamped to between 0 and the parent width minus the view
                    // width: with a parent of 1000 and a view of 200, x at 750 moved by +100 stops
                    // at 800.
                    view.setX(Math.max(0, Math.min(parent.getWidth() - view.getWidth(), view.getX() + event.getRawX() - lastX)));
                    view.setY(Math.max(0, Math.min(parent.getHeight() - view.getHeight(), view.getY() + event.getRawY() - lastY)));
                }
                // The position is saved on every event, including down, so each move measures from
                // the previous event. Returning true keeps the view's own click handling from
                // running.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
    }
}
