// Stand-in for the live SDK's widgets (com.zalrerex.widget): a view that pulses while its animation runs.
package com.zalrerex.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RippleView extends View {
    private final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.2f);

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void startRippleAnimation() {
        animator.start();
    }

    public void stopRippleAnimation() {
        animator.cancel();
        setAlpha(1f);
    }
}
