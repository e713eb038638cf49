// Stand-in for the live SDK's widgets (com.zalrerex.widget): a frame that shows its content, or in its
// place an empty or an error notice.
package com.zalrerex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusLayout extends FrameLayout {
    private TextView statusView;

    public MultipleStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty() {
        showStatus("房间已满，暂时无法进入");
    }

    public void showError() {
        showStatus("进入房间失败，请稍后重试");
    }

    public void showContent() {
        setContentVisibility(VISIBLE);
        if (statusView != null) statusView.setVisibility(GONE);
    }

    private void showStatus(String text) {
        setContentVisibility(GONE);
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextColor(Color.DKGRAY);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        statusView.setText(text);
        statusView.setVisibility(VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) child.setVisibility(visibility);
        }
    }
}
