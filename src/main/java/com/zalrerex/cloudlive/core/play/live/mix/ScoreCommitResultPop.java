/*
 * Shows a centred, 326dp wide result popup for a score submission that an outside tap cannot
 * close. setIsSuccess picks the icon and text. showPopupWindow starts a countdown that closes the
 * popup automatically, and the commit button closes it early after cancelling the countdown.
 */
package com.zalrerex.cloudlive.core.play.live.mix;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.R2;
import com.zalrerex.common.utils.DensityUtils;

import io.reactivex.disposables.Disposable;

import razerdp.basepopup.BasePopupWindow;

public class ScoreCommitResultPop extends BasePopupWindow {
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.tv_count_down_time)
    TextView tvCountDownTime;

    private CountDownTimer timer;
    private Disposable mDisposable;

    public ScoreCommitResultPop(Context context) {
        super(context);
        setWidth((int) DensityUtils.dip2px(context, 326));
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.play_core_pop_score_commit_result);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Call after the content view is bound; the unchecked cast lets a caller chain this call on a
     * subclass type.
     */
    public <T extends ScoreCommitResultPop> T setIsSuccess(boolean isSuccess) {
        ivIcon.setImageResource(isSuccess ? R.mipmap.play_core_score_commit_success : R.mipmap.play_core_score_commit_failure);
        tvTips.setText(isSuccess ? "提交成功" : "提交失败");
        return (T) this;
    }

    @OnClick(R2.id.tv_commit)
    public void onViewClicked(View view) {
        // Cancelling and clearing the timer first stops onFinish from calling dismiss a second
        // time.
        if(view.getId() == R.id.tv_commit) {
            if(timer != null) {
                timer.cancel();
                timer = null;
            }

            dismiss();
        }
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        tvCountDownTime.setText("(3s后关闭)");
        // Uses 3500 ms with 1000 ms ticks: the first tick sees about 3500 ms and shows 3s, then 2s
        // and 1s, and onFinish dismisses after about 3.5 seconds. The extra 500 ms keeps the first
        // tick from reading 2.
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDownTime.setText("("+millisUntilFinished / 1000 + "s后关闭)");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        timer.start();
    }
}
