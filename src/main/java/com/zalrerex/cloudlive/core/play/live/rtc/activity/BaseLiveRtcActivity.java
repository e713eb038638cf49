/*
 * Shared screen logic for the live RTC rooms. Subclasses supply the layout id, the view model, the
 * binding variable id and every view through abstract getters, and onCreate wires them in a fixed
 * order. initView builds the chat input, the two red dots, the vote dialog, the media-layer
 * manager and the danmaku manager, and initEvent and the later callbacks rely on all of them. One
 * click listener serves the bar buttons and the whiteboard root, telling them apart by identity.
 * Flags shared across methods: isDraw feeds the pen panel's visibility and isShowBar tracks the
 * bars.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.activity;

import android.arch.lifecycle.Observer;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;
import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.core.play.live.rtc.manager.DanmuManager;
import com.zalrerex.cloudlive.core.play.live.rtc.manager.MultiMediaViewManager;
import com.zalrerex.cloudlive.core.play.live.rtc.manager.OtmChatInputManager;
import com.zalrerex.cloudlive.core.play.live.rtc.manager.OtmVoteManager;
import com.zalrerex.cloudlive.core.play.live.rtc.view.pop.OtmChatPop;
import com.zalrerex.cloudlive.core.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.core.util.ToastUtil;
import com.zalrerex.common.utils.DensityUtils;
import com.zalrerex.sdk.module.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.widget.MultipleStatusLayout;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

import q.rorbin.badgeview.QBadgeView;

import rx.functions.Action1;

/**
 * The base of the live RTC rooms. It binds the layout the subclass names, creates its view model,
 * and runs initParam, initView, initData and initEvent in that order. It holds what every room
 * shares: the chat input and the chat list with its red dot, the votes with theirs, the danmaku
 * layer and its switch, the pen panel, the title and time, the own microphone and camera buttons,
 * the bad-network banner, and the dialogs to leave the room or to be put out of it.
 */
public abstract class BaseLiveRtcActivity<B extends ViewDataBinding, VM extends BaseLiveRtcViewModel> extends AppCompatActivity {
    protected B mDatabinding;
    protected VM baseViewModel;
    protected OtmChatInputManager otmChatInputManager;
    protected OtmChatPop mOtmChatPop;
    protected OtmVoteManager mOtmVoteManager;
    protected MultiMediaViewManager multiMediaViewManager;
    protected DanmuManager danmuManager;
    /**
     * Whether the user holds the pen permission; drawWrapperVisibility reads it and reset clears
     * it.
     */
    protected boolean isDraw;
    /**
     * Starts true because both bars start shown; showOrDismissBar flips it before applying it, so
     * the first tap on the whiteboard hides both bars.
     */
    protected boolean isShowBar = true;
    protected boolean isFullscreen;
    protected QBadgeView mVoteBadgeView;
    protected QBadgeView mChatBadgeView;
    /**
     * Badge size in pixels and offsets, filled by initRedPoint and read by redPoint when each
     * badge is built.
     */
    protected int redPointWidth;
    protected int redPointHeight;
    protected float offsetX;
    protected float offsetY;

    /**
     * One instance posted by socketConnectFail, so a repeated failure can remove the pending hide
     * before posting it again.
     */
    private final Runnable hideBadNetState = new Runnable() {
        @Override
        public void run() {
            llBadNetState().setVisibility(View.GONE);
        }
    };

    /**
     * Expects the event payload to be an RtcUserEntity; it only syncs the selected state of the
     * own mic and camera buttons, not their visibility.
     */
    protected Observer rtcMediaObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            showMediaState((RtcUserEntity) event.getObject());
        }
    };

    /**
     * Fills the award's nickname into the award_tip string and toasts it.
     */
    protected Observer AwardEntityDataObserver = new Observer<AwardEntity>() {
        @Override
        public void onChanged(AwardEntity award) {
            showToast(getString(R.string.award_tip, award.getNickname()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs before the content view is set, so the views from the abstract getters
        // cannot be used there yet.
        initParam();
        mDatabinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        baseViewModel = initViewModel();
        // The view model goes to the layout under the subclass's variable id; setting the
        // lifecycle owner lets live data in the layout update with this activity.
        mDatabinding.setVariable(initVariableId(), baseViewModel);
        mDatabinding.setLifecycleOwner(this);
        // initView must come before initEvent: the click listener and the badge resets use the
        // managers and badges made there.
        initView();
        initData();
        initEvent();
    }

    protected abstract int initContentView(Bundle savedInstanceState);

    protected abstract VM initViewModel();

    public abstract int initVariableId();

    public abstract View toolBar();

    public abstract TextView tvTitle();

    public abstract View ivTime();

    public abstract TextView tvTime();

    public abstract View ivRefresh();

    public abstract MultipleStatusLayout mlStatusLayout();

    public abstract FrameLayout whiteboardRootLayout();

    public abstract FrameLayout whiteboardLayout();

    public abstract FrameLayout desktopLayout();

    public abstract ViewGroup drawPannelLayout();

    public abstract View ivDanmu();

    public abstract LinearLayout llBadNetState();

    public abstract ViewGroup multimediaLayout();

    public abstract DanmakuView dkvDanmuLayout();

    public abstract View bottomBar();

    public abstract View ivChat();

    public abstract View tvChat();

    public abstract ImageView ivAudio();

    public abstract ImageView ivVideo();

    public abstract View ivVote();

    public abstract View ivSwapVideo();

    public void initParam() {
    }

    /**
     * The badges bind to ivVote and ivChat, so those views must already be in the layout; the vote
     * dialog receives the view model that was created in onCreate.
     */
    protected void initView() {
        initChatInputManager();
        initRedPoint();
        mOtmVoteManager = new OtmVoteManager(this, baseViewModel);
        multiMediaViewManager = new MultiMediaViewManager(multimediaLayout());
        danmuManager = new DanmuManager(dkvDanmuLayout());
    }

    protected void initData() {
    }

    protected void initEvent() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Views are matched by identity against the getters, so each getter must return
                // the same instance on every call.
                if (view == tvChat()) {
                    otmChatInputManager.showDialog(true);
                } else if (view == ivChat()) {
                    // The chat list is built on its first opening; its dot is cleared as it opens.
                    initChatPop();
                    mChatBadgeView.setBadgeNumber(0);
                    mOtmChatPop.showPopupWindow();
                } else if (view == ivVote()) {
                    mVoteBadgeView.setBadgeNumber(0);
                    mOtmVoteManager.show();
                } else if (view == ivAudio()) {
                    // A selected button means the device is off (see showMediaState), so passing
                    // isSelected asks to turn on a muted mic and to turn off a live one.
                    baseViewModel.setAudioEnable(ivAudio().isSelected());
                } else if (view == ivVideo()) {
                    baseViewModel.setVideoEnable(ivVideo().isSelected());
                } else if (view == ivSwapVideo()) {
                    baseViewModel.switchCamera();
                } else if (view == ivRefresh()) {
                    recreate();
                } else if (view == ivDanmu()) {
                    // Selected means the danmaku layer is hidden: the flag is flipped first, then
                    // the layer is shown only while the button is unselected.
                    ivDanmu().setSelected(!ivDanmu().isSelected());
                    danmuManager.show(!ivDanmu().isSelected());
                } else {
                    // Of the registered views, only whiteboardRootLayout reaches this branch, so a
                    // tap on the whiteboard toggles both bars.
                    showOrDismissBar();
                }
            }
        };
        // Each listed getter must return a non-null view, because setOnClickListener is called on
        // each one.
        for (View view : new View[]{tvChat(), ivChat(), ivVote(), ivAudio(), ivVideo(), ivSwapVideo(), ivRefresh(),
                ivDanmu(), whiteboardRootLayout()}) {
            view.setOnClickListener(listener);
        }
    }

    protected void initRedPoint() {
        // Example: 8 dp becomes 16 px at a density of 2. The offsets of 2 are passed to
        // setGravityOffset as dp values, because its third argument is true.
        redPointWidth = redPointHeight = (int) DensityUtils.dip2px(this, 8);
        offsetX = offsetY = 2;
        mVoteBadgeView = redPoint(ivVote());
        mChatBadgeView = redPoint(ivChat());
    }

    /**
     * Attaches a badge to the target's top end corner. Elsewhere a badge number of -1 draws a
     * plain dot with no number, and 0 hides it.
     */
    private QBadgeView redPoint(View target) {
        QBadgeView badgeView = new QBadgeView(this);
        badgeView.setLayoutParams(new ViewGroup.LayoutParams(redPointWidth, redPointHeight));
        badgeView.setGravityOffset(offsetX, offsetY, true);
        badgeView.bindTarget(target);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        return badgeView;
    }

    protected void initChatInputManager() {
        otmChatInputManager = new OtmChatInputManager(this);
    }

    protected void initChatPop() {
        if (mOtmChatPop == null) mOtmChatPop = new OtmChatPop(this);
    }

    /**
     * Adds a chat entry to the chat list; a red dot on the chat button tells of it while the list
     * is closed.
     */
    protected void dismissChatPop() {
        if (mOtmChatPop != null) mOtmChatPop.dismiss();
    }

    /**
     * Creates the chat list if needed, so messages that arrive before its first opening are kept;
     * the dot appears only while the list is closed.
     */
    protected void receiverChatEntity(Object entity) {
        initChatPop();
        mOtmChatPop.receiveEntity(entity);
        if (!mOtmChatPop.isShowing()) mChatBadgeView.setBadgeNumber(-1);
    }

    protected void voteRedPointTip() {
        // If the vote dialog is open the user already sees the vote, so the dot is cleared;
        // otherwise a plain dot is shown.
        mVoteBadgeView.setBadgeNumber(mOtmVoteManager.isShowing() ? 0 : -1);
    }

    /** Forgets the class's pen permission and full screen when the class ends. */
    protected void reset() {
        // With isDraw cleared, later calls to drawWrapperVisibility keep the pen panel hidden
        // until the permission is granted again.
        isDraw = false;
        isFullscreen = false;
        drawVisibility(false);
    }

    protected String getResouceString(int id) {
        return getResources().getString(id);
    }

    protected boolean isIPad() {
        // Counts large and extra-large size classes as a tablet; the size bits are masked out of
        // screenLayout before the comparison.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    protected void showToast(String text) {
        ToastUtil.show(this, text);
    }

    /** Runs the action on a click, taking one click a second at most. */
    protected void banFrequentlyClick(View view, Action1<Void> action) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(action);
    }

    /** The dialogs' width as a part of the screen's. */
    protected float dialogWidth() {
        return 0.5f;
    }

    protected int dialogBtnHeight() {
        return (int) DensityUtils.dip2px(this, 45);
    }

    protected void showCommonDialog(String title, String text, View.OnClickListener onConfirm) {
        // Touches outside do not close it. The cancel button has no listener, so it only
        // dismisses; only the confirm button runs onConfirm.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setWidth(dialogWidth())
                .setTitle(title)
                .setText(text)
                .setPositive(getString(R.string.confirm), onConfirm)
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        // The confirm button's height comes from dialogBtnHeight, which subclasses
                        // may override.
                        params.height = dialogBtnHeight();
                    }
                })
                .setNegative(getString(R.string.cancel), null)
                .show(getSupportFragmentManager());
    }

    protected void popupBackDialog() {
        // Confirming leaves the room by finishing the activity; cancelling keeps the room open.
        showCommonDialog(getString(R.string.tips), getString(R.string.exit_live_tip), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void memberForceout() {
        showLeaveDialog(getString(R.string.force_out_tip));
    }

    protected void memberKick() {
        showLeaveDialog(getString(R.string.kick_out_tip));
    }

    /** Tells why the user is out of the room; its only button closes the room. */
    private void showLeaveDialog(String text) {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setWidth(dialogWidth())
                .setTitle(getString(R.string.tips))
                .setText(text)
                .setPositive(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /** Shows the own microphone and camera buttons once the user is on video. */
    protected void setMediaVisibility(RtcUserEntity user) {
        // Media events about other users are ignored here.
        if (!user.isMe()) return;
        setAudioVisibility(View.VISIBLE);
        setVideoVisibility(View.VISIBLE);
        showMediaState(user);
    }

    private void showMediaState(RtcUserEntity user) {
        // Example: for isAudio false, ivAudio is selected, which marks the microphone as off.
        ivAudio().setSelected(!user.isAudio());
        ivVideo().setSelected(!user.isVideo());
    }

    protected void setAudioVisibility(int visibility) {
        ivAudio().setVisibility(visibility);
    }

    protected void setVideoVisibility(int visibility) {
        ivVideo().setVisibility(visibility);
    }

    protected void setVoteVisibility(int visibility) {
        ivVote().setVisibility(visibility);
    }

    protected void setSwapVideoVisiable(int visibility) {
        ivSwapVideo().setVisibility(visibility);
    }

    protected void titleAndTimeVisibility(int visibility) {
        tvTitle().setVisibility(visibility);
        ivTime().setVisibility(visibility);
        tvTime().setVisibility(visibility);
    }

    protected void setTitleText() {
        tvTitle().setText(baseViewModel.getLiveTitle());
    }

    protected void setLiveTime(long seconds) {
        // Example: 3725 seconds gives 3725/3600 = 1, 3725/60 = 62 and 62 % 60 = 2, and 3725 % 60 =
        // 5, so "01:02:05". Hours do not wrap: 360000 seconds gives "100:00:00".
        tvTime().setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    protected void drawVisibility(boolean visible) {
        drawVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void drawVisibility(int visibility) {
        drawPannelLayout().setVisibility(visibility);
    }

    protected void drawTip(boolean isDraw) {
        showToast(getString(isDraw ? R.string.draw_granted : R.string.draw_revoked));
    }

    /** The pen panel is hidden while a desktop is shared, and back with the permission after. */
    protected void drawWrapperVisibility(boolean isDesktop) {
        // Example: with isDraw true and a shared desktop the panel is GONE; with isDraw false it
        // stays GONE in either case.
        drawVisibility(isDraw && !isDesktop);
    }

    /** Shows the bad-network banner for three seconds. */
    protected void socketConnectFail() {
        llBadNetState().setVisibility(View.VISIBLE);
        // Removing the pending hide before posting restarts the timer, so the banner stays up
        // until 3000 ms after the last failure.
        llBadNetState().removeCallbacks(hideBadNetState);
        llBadNetState().postDelayed(hideBadNetState, 3000);
    }

    protected void showOrDismissBar() {
        isShowBar = !isShowBar;
        toolBar().setVisibility(isShowBar ? View.VISIBLE : View.GONE);
        bottomBar().setVisibility(isShowBar ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The view model's onCleared is called directly here, before the activity's own teardown.
        baseViewModel.onCleared();
        super.onDestroy();
    }

    /** The answer to a question with two buttons. */
    public interface OnPositiveOrNegativeListener {
        void onPositive();

        void onNegative();
    }
}
