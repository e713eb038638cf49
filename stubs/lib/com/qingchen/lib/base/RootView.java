// Stand-in for the qingchen base library's page root: a title bar (back arrow and text, title,
// right text or image, bottom line) above the screen's own content.
package com.qingchen.lib.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RootView extends LinearLayout {
    private final FrameLayout titleBar;
    private final TextView backImg;
    private final TextView backTxt;
    private final TextView titleTv;
    private final TextView rightTv;
    private final ImageView rightImg;
    private final View line;

    public RootView(final Context context) {
        super(context);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        titleBar = new FrameLayout(context);
        titleBar.setBackgroundColor(Color.WHITE);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        LinearLayout back = new LinearLayout(context);
        back.setGravity(Gravity.CENTER_VERTICAL);
        backImg = text(context, "〈", 18);
        backTxt = text(context, "返回", 15);
        back.addView(backImg);
        back.addView(backTxt);
        back.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
        titleBar.addView(back, new FrameLayout.LayoutParams(-2, -1, Gravity.START));
        OnClickListener finish = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        };
        backImg.setOnClickListener(finish);
        backTxt.setOnClickListener(finish);
        titleTv = text(context, "", 18);
        titleBar.addView(titleTv, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        rightTv = text(context, "", 15);
        rightTv.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
        rightTv.setVisibility(GONE);
        titleBar.addView(rightTv, new FrameLayout.LayoutParams(-2, -1, Gravity.END));
        rightImg = new ImageView(context);
        rightImg.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        rightImg.setVisibility(GONE);
        titleBar.addView(rightImg, new FrameLayout.LayoutParams((int) (48 * dp), -1, Gravity.END));
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E4E4E4"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));
    }

    private static TextView text(Context context, String s, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor("#222222"));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** Puts the screen's own view below the title bar, filling the rest of the page. */
    void setContent(View content) {
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void hideTitleBar() {
        titleBar.setVisibility(GONE);
        line.setVisibility(GONE);
    }

    public void hideBackTxt() {
        backTxt.setVisibility(GONE);
    }

    public void hideLine() {
        line.setVisibility(GONE);
    }

    public void showLine(int color) {
        line.setBackgroundColor(color);
        line.setVisibility(VISIBLE);
    }

    public void showTitle(int resId) {
        titleTv.setText(resId);
    }

    public void showTitle(String title) {
        titleTv.setText(title);
    }

    public void showBackImg(OnClickListener listener) {
        backImg.setVisibility(VISIBLE);
        backImg.setOnClickListener(listener);
    }

    public void showRightImg(int resId, OnClickListener listener) {
        rightImg.setImageResource(resId);
        rightImg.setOnClickListener(listener);
        rightImg.setVisibility(VISIBLE);
    }

    public void showRightTxt(String text, OnClickListener listener) {
        rightTv.setText(text);
        rightTv.setOnClickListener(listener);
        rightTv.setVisibility(VISIBLE);
    }

    public TextView getRightTextView() {
        return rightTv;
    }
}
