/*
 * Runs the mixed-mode live room on top of the one-to-many screen, reacting to events from
 * LiveMixViewModel in onDispatcherEvent. Camera mode shows a floating video window over the
 * whiteboard, while RTC mode shows the video list instead. Both modes go through changeModeLayout,
 * which also shows a short mode tip and updates the apply and cancel buttons. Score, notice and
 * roll events open a score popup, add a danmu or feed a roll marquee. isVideoAndPPTChange records
 * whether video and whiteboard are swapped, so that an RTC_MODE event or liveStop can swap them
 * back.
 */
package com.zalrerex.cloudlive.core.play.live.mix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrerex.cloudlive.core.common.dialog.AlertDialogFactory;
import com.zalrerex.cloudlive.core.common.dialog.AlertDialogFragment;
import com.zalrerex.cloudlive.core.common.view.ViewDrag;
import com.zalrerex.cloudlive.core.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import com.zalrerex.cloudlive.core.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.common.utils.DensityUtils;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.VideoModeType;

import java.util.Map;

import rx.functions.Action1;

public class LiveMixActivity extends LiveOneToMultiNativeActivity {
    private ScorePop scorePop;
    private RollMarqueeHelper mRollMarqueeHelper;
    /**
     * True while the exchange button has video and whiteboard swapped; exchage and liveStop read
     * it to restore the unswapped layout.
     */
    private boolean isVideoAndPPTChange = false;

    @Override
    protected void initView() {
        super.initView();
        // Starts the line picker in non-RTC type; it is switched to RTC only when an RTC_MODE
        // event arrives.
        setLineType(false);
        mDatabinding.rvVideo.setVisibility(View.GONE);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
    }


    @Override
    protected LiveMixViewModel initViewModel() {
        return new LiveMixViewModel(getApplication());
    }

    @Override
    protected void initChatInputManager() {
        super.initChatInputManager();
        otmChatInputManager.setRtcMode(TFMode.LIVE_MIX);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mDatabinding.ivRtmpVideoFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state doubles as the current full-screen flag, and each
                // click inverts it.
                boolean fullScreen = mDatabinding.ivRtmpVideoFullScreen.isSelected();

                baseViewModel.getFullScreenHelper().toggleVideoFullScreen(
                        mDatabinding.flRmtpVideoParent, !fullScreen);

                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) mDatabinding.ivRtmpVideoFullScreen
                        .getLayoutParams());
                // Icon size follows the new state: leaving full screen (selected was true) gives
                // 25dp, and entering full screen gives 40dp.
                lp.height = lp.width = (int) DensityUtils.dip2px(LiveMixActivity.this, fullScreen ? 25 : 40);
                mDatabinding.ivRtmpVideoFullScreen.setLayoutParams(lp);
                mDatabinding.ivRtmpVideoFullScreen
                        .setSelected(!fullScreen);
            }
        });

        banFrequentlyClick(mDatabinding.bottomBar.ivExchangeVideoPpt, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Ignored while not living, so the flag and the button state only change when a
                // swap actually happens.
                if(!baseViewModel.isLiving()) return;
                isVideoAndPPTChange = !isVideoAndPPTChange;
                boolean selected = ivExchangeVideoPpt().isSelected();
                ivExchangeVideoPpt().setSelected(!selected);
                baseViewModel.exchangeVideoAndWhiteboard();
            }
        });
        new ViewDrag(mDatabinding.flRmtpVideoParent);
    }

    @Override
    protected ViewGroup videoLayout() {
        return mDatabinding.flRmtpVideo;
    }

    @Override
    protected TFMode mode() {
        return TFMode.LIVE_MIX;
    }

    @Override
    protected void fullScreenForPPT() {
        // PPT full screen is skipped unless the view model reports isUp; otherwise the parent's
        // behaviour runs.
        if(!baseViewModel.isUp()) return;
        super.fullScreenForPPT();
    }

    @Override
    protected void onDispatcherEvent(ViewModelEvent viewModelEvent) {
        super.onDispatcherEvent(viewModelEvent);
        switch (viewModelEvent.getType()) {
            // RTC mode first undoes any video and whiteboard swap, then shows the video list,
            // switches the line picker to RTC and hides the draw wrapper.
            case LiveMixViewModel.RTC_MODE:
                exchage();
                changeModeLayout(VideoModeType.RTC_MODE);
                setLineType(true);
                drawWrapperVisibility(false);
                break;
            case LiveMixViewModel.CAMERA_MODE:
                changeModeLayout(VideoModeType.CAMERA_MODE);
                setLineType(false);
                break;
            case LiveMixViewModel.BROADCAST:
            // Both kinds go to receiverChatEntity; only a NoticeEntity also adds a danmu there.
            case LiveMixViewModel.NOTICE:
                receiverChatEntity(viewModelEvent.getObject());
                break;
            case 211:
                // The payload is cast to a raw Map. Each event closes the ScorePop still showing,
                // then creates a new one and replaces the stored reference.
                Map scoreMap = (Map) viewModelEvent.getObject();
                disMissScorePop();
                scorePop = new ScorePop(this);
                scorePop.setScoreItemMap(scoreMap);
                scorePop.showPopupWindow();
                break;

            case LiveMixViewModel.ROLL:
                // The marquee helper is built once, on the first roll event, around the root of
                // the included roll layout, and is reused for later events.
                if(mRollMarqueeHelper == null) {
                    mRollMarqueeHelper = new RollMarqueeHelper((LinearLayout) mDatabinding.whiboardOprator.otmRoll.getRoot());
                    mRollMarqueeHelper.setRollClickListener(new RollMarqueeHelper.RollClickListener() {
                        @Override
                        public void onTextClick(final String link) {
                            // A link is opened with ACTION_VIEW only after the user confirms. The
                            // string is parsed as-is; a link no app can open is only told.
                            AlertDialogFactory
                                    .showAlertDialog(getSupportFragmentManager(), "提示",
                                            "即将跳转到浏览器", "确定", "取消",
                                            new AlertDialogFragment.AlertDialogListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Uri uri = Uri.parse(link);
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    try {
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException e) {
                                                        showToast("无法打开该链接");
                                                    }
                                                }
                                            });
                        }
                    });
                }
                // Each roll event replaces the entity the helper shows.
                RollEntity rollEntity = (RollEntity) viewModelEvent.getObject();
                mRollMarqueeHelper.setRollEntity(rollEntity);
                break;
        }
    }

    private void exchage() {
        // Swaps back only while a swap is active, then clears the flag, so a second call does
        // nothing.
        if(isVideoAndPPTChange) {
            baseViewModel.exchangeVideoAndWhiteboard();
            isVideoAndPPTChange = false;
        }
    }

    /**
     * 接收到消息事件
     *
     * @param chatEntity 消息事件对象
     */
    @Override
    protected void receiverChatEntity(Object chatEntity) {
        super.receiverChatEntity(chatEntity);
        if (chatEntity instanceof NoticeEntity) {
            NoticeEntity entity = (NoticeEntity) chatEntity;
            // On top of the parent's handling, the notice text is pushed as a danmu with a fixed
            // label in front.
            danmuManager.addDanmu(0, "公告：" + entity.getContent());
        }
    }

    @Override
    protected void destopMode(Object data) {
        super.destopMode(data);
        // Desktop mode falls to the last branch of changeModeLayout, which hides the floating
        // video; the drawing tools are hidden as well.
        changeModeLayout(VideoModeType.DESKTOP_MODE);
        drawVisibility(View.GONE);
    }

    private void disMissScorePop() {
        if (scorePop != null) scorePop.dismiss();
    }

    /**
     * 设置视频宽高的比例
     */
    private void setVideoWidthHeight() {
        // Worked numbers: a 16:9 profile gives 224dp wide and 224 / 1.778 = 126dp high; a 4:3
        // ratio, which is also the fallback, gives 160dp by 120dp, or 180dp by 135dp when isIPad()
        // is true.
        float ratio = ((LiveMixViewModel)baseViewModel).getVideoRatio();
        int width = (int) DensityUtils.dip2px(this, ratio == 16f / 9 ? 224 : (isIPad() ? 180 : 160));

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mDatabinding.flRmtpVideoParent
                .getLayoutParams();
        lp.width = width;
        lp.height = (int) (width / ratio);
        mDatabinding.flRmtpVideoParent.setLayoutParams(lp);
    }

    /**
     * 设置当前模式
     */
    private void changeModeLayout(int mode) {
        // Camera mode shows the floating video and the exchange button. RTC mode hides the desktop
        // layout and the floating video, and shows the video list and the full-screen button. Any
        // other mode only hides the floating video. The tip and the platform buttons are updated
        // for every mode.
        if (mode == VideoModeType.CAMERA_MODE) {
            mDatabinding.rvVideo.setVisibility(View.GONE);
            showFullScreenOrExchange(false);
            setVideoVisiable(View.VISIBLE);
        } else if (mode == VideoModeType.RTC_MODE) {
            mDatabinding.whiboardOprator.flDesktopLayout.setVisibility(View.GONE);
            mDatabinding.rvVideo.setVisibility(View.VISIBLE);
            showFullScreenOrExchange(true);
            setVideoVisiable(View.GONE);
        } else {
            setVideoVisiable(View.GONE);
        }
        tipChange(mode);
        platformIVStatus(mode);
    }

    private void platformIVStatus(int mode) {
        // Desktop mode and auto-up mode hide both buttons. Status 2 shows the apply button
        // selected, and status 1 shows both buttons. Any other status, including -1, shows the
        // apply button only when isRtcOpen is true.
        if (mode == VideoModeType.DESKTOP_MODE || baseViewModel.isAutoUp()) {
            operatorRtcApplyIV().setVisibility(View.GONE);
            setOperatorRtcCancelVisibility(View.GONE);
        } else {
            if (applyStatus() == 2) {
                operatorRtcApplyIV().setVisibility(View.VISIBLE);
                operatorRtcApplyIV().setSelected(true);
                setOperatorRtcCancelVisibility(View.GONE);
            } else if (applyStatus() == 1) {
                setOperatorRtcCancelVisibility(View.VISIBLE);
                operatorRtcApplyIV().setVisibility(View.VISIBLE);
            } else {
                operatorRtcApplyIV().setVisibility(isRtcOpen?View.VISIBLE:View.GONE);
                operatorRtcApplyIV().setSelected(false);
            }
        }
    }

    private int applyStatus() {
        // Returns -1 when there is no view model yet, which falls to the last branch of
        // platformIVStatus.
        if(baseViewModel == null) return -1;
        return baseViewModel.applyStatus();
    }


    private void tipChange(int mode) {
        // A new Handler on the calling thread hides the mode tip 1200 ms later.
        flSwitchMode(View.VISIBLE);
        mDatabinding.includeFlSwitchMode.modeTextTv.setText(modeTip(mode));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flSwitchMode(View.GONE);
            }
        }, 1200);
    }

    public String modeTip(int mode) {
        // Chooses the tip text by mode: desktop, RTC, or one text shared by every other mode.
        return mode == VideoModeType.DESKTOP_MODE ? "正在切換桌面模式" : (mode == VideoModeType.RTC_MODE ? "正在切换班课模式请稍等..." : "正在切换观看模式请稍等...");
    }

    /**
     * 开始直播
     */
    @Override
    protected void liveStart() {
        super.liveStart();
        // When live starts, the layout matches camera mode: the floating window is shown and sized
        // and the exchange button appears, while the video list and full-screen button are hidden.
        // Any open score popup is closed.
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
        setVideoVisiable(View.VISIBLE);
        ivExchangeVideoPpt().setVisibility(View.VISIBLE);
        setRVVideoVisiable(View.GONE);
        setVideoWidthHeight();
        disMissScorePop();
    }

    /**
     * 结束直播
     */
    @Override
    protected void liveStop() {
        super.liveStop();
        // The swap is undone before the flag is cleared, so the next session starts with video and
        // whiteboard in their default places.
        if(mRollMarqueeHelper != null) mRollMarqueeHelper.release();
        if(isVideoAndPPTChange) baseViewModel.exchangeVideoAndWhiteboard();
        ivExchangeVideoPpt().setVisibility(View.GONE);
        this.isVideoAndPPTChange = false;
        setLineType(false);
    }

    private void flSwitchMode(int visiable) {
        mDatabinding.includeFlSwitchMode.flSwitchMode.setVisibility(visiable);
    }

    /**
     * 隐藏视图
     */
    @Override
    protected void hideView() {
        super.hideView();
        setRVVideoVisiable(View.GONE);
        setVideoVisiable(View.GONE);
    }

    private void showFullScreenOrExchange(boolean fullScreenVisable) {
        // The full-screen and exchange buttons are set opposite to each other, so exactly one of
        // the two is made visible.
        mDatabinding.bottomBar.ivFullScreen.setVisibility(fullScreenVisable ? View.VISIBLE : View.GONE);
        ivExchangeVideoPpt().setVisibility(fullScreenVisable ? View.GONE : View.VISIBLE);
    }

    /**
     * 重置还原
     */
    @Override
    protected void reset() {
        super.reset();
        setVideoVisiable(View.GONE);
    }

    private ImageView ivExchangeVideoPpt() {
        return mDatabinding.bottomBar.ivExchangeVideoPpt;
    }

    private void setVideoVisiable(int visiable) {
        mDatabinding.flRmtpVideoParent.setVisibility(visiable);
    }

    private void setLineType(boolean isRtc) {
        // The line picker may not exist yet; the call is then skipped and the type is not
        // remembered.
        if (mLinePop == null) return;
        mLinePop.setType(isRtc);
    }
}
