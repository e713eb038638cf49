/*
 * Counts seconds down by reposting itself on the view's message queue. Call setCountdownTime and
 * setAddCountDownListener before startCountDown. startCountDown shows the value, schedules the
 * next step a second later, and calls the listener when the value reaches zero.
 */
package com.telnovik.edu.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 倒计时：显示剩余秒数，每秒减一，到 0 时通知监听者
 */
public class CountDownView extends AppCompatTextView {
    private int countdownTime;
    private OnCountDownFinishListener listener;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        setText(countdownTime + "s");
        // A start value of zero or less shows that value and calls the listener at once, without
        // posting.
        if (countdownTime > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: starting from 3, the view shows 3s, 2s, 1s, 0s, and the listener
                    // fires about three seconds after the start.
                    countdownTime--;
                    startCountDown();
                }
            }, 1000);
        } else if (listener != null) {
            listener.countDownFinished();
        }
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
