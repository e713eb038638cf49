/*
 * Runs the screen of a one-to-one live RTC class: a whiteboard or shared desktop, a side list of
 * participant videos, a toolbar and a bottom bar. The base activity reaches its views through the
 * accessor overrides, which return views from the data binding. initData gives the view model the
 * token, the whiteboard, desktop and multimedia containers and itself as listener, then subscribes
 * observers to the view model's LiveData streams. Each observer switches on an integer event type
 * to show or hide views, record drawing permission, update votes or show errors. Video and PPT
 * fullscreen both set the inherited isFullscreen flag, which showToast reads to place toasts.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.activity;

import android.arch.lifecycle.Observer;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.core.databinding.PlayCoreLiveActOtoBinding;
import com.zalrerex.cloudlive.core.play.live.rtc.adapter.OTOVideoAdapter;
import com.zalrerex.cloudlive.core.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.core.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.core.play.live.rtc.manager.OtmChatInputManager;
import com.zalrerex.cloudlive.core.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.core.play.live.rtc.viewmodel.LiveOneToOneViewModel;
import com.zalrerex.cloudlive.core.util.ToastUtil;
import com.zalrerex.common.utils.DensityUtils;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.widget.MultipleStatusLayout;
import com.zalrerex.widget.recycleview.CommonItemDecoration;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements the view model's video-data and timer listeners: the view model calls
 * updateItemOfPart and notifyDataSetChanged after changing its video list, and onLiveTime with the
 * elapsed class time.
 */
public class LiveOneToOneNativeActivity extends BaseLiveRtcActivity<PlayCoreLiveActOtoBinding, LiveOneToOneViewModel>
        implements BaseLiveRtcViewModel.OnVideoDataChangeListener, BaseLiveRtcViewModel.OnTimeListener {

    private OTOVideoAdapter otoVideoAdapter;
    /**
     * Starts at 50 and is replaced by the video list's width once it is laid out; showToast shifts
     * toasts left by half of this value unless in fullscreen.
     */
    private int toastXOffset = 50;//吐司偏移量
    /**
     * Its pending callbacks and messages are removed in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Handles general live events; null events are ignored and the payload is read once before the
     * switch, then cast as each type code requires.
     */
    private Observer liveObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent viewModelEvent) {
            if (viewModelEvent == null) return;
            Object payload = viewModelEvent.getObject();
            switch (viewModelEvent.getType()) {
                case 1://消息
                    receiverChatEntity((ChatEntity) payload);
                    break;
                case 14://互动模式切换
                    boolean isDesktop = (boolean) payload;
                    // Entering whiteboard mode first closes any whiteboard fullscreen, then the
                    // whiteboard and desktop containers swap visibility so exactly one of them
                    // shows.
                    if (!isDesktop) baseViewModel.getFullScreenHelper().closeWhiteboardFullScreen();
                    whiteboardLayout().setVisibility(isDesktop ? View.GONE : View.VISIBLE);
                    mDatabinding.whiboardOprator.flDesktopLayout.setVisibility(isDesktop ? View.VISIBLE : View.GONE);
                    drawWrapperVisibility(isDesktop);
                    break;
                case 6://画笔权限
                    // The permission is kept in the inherited isDraw field before the drawing
                    // panel and its tip are updated.
                    isDraw = (boolean) payload;
                    drawVisibility(isDraw);
                    drawTip(isDraw);
                    break;
                case 12://弱网通知
                    socketConnectFail();
                    break;
                case 7://错误信息
                    showFail(payload.toString());
                    break;
                case 17://视频布局信息变更
                    // Layout changes are dropped when no multimedia view manager exists.
                    if (multiMediaViewManager != null) {
                        // This is the same object as payload, read again from the event.
                        Rect rect = (Rect) viewModelEvent.getObject();
                        multiMediaViewManager.setRect(rect);
                    }
                    break;
                case 11://公告
                    // A null announcement shows no toast.
                    if (payload != null)
                        showToast((String) payload);
                    break;
                case 21://发起投票
                    // For start, result and delete, a null payload skips the vote manager, but
                    // voteRedPointTip still runs; the list event (23) does not update the red
                    // point.
                    if (payload != null)
                        mOtmVoteManager.voteStart((VoteEntity) payload);
                    voteRedPointTip();
                    break;
                case 22://投票结果
                    if (payload != null)
                        mOtmVoteManager.voteStop((VotePubEntity) payload);
                    voteRedPointTip();
                    break;
                case 23://投票列表
                    if (payload != null)
                        mOtmVoteManager.addVoteList((List<VoteEntity>) payload);
                    break;
                case 24://投票删除
                    if (payload != null)
                        mOtmVoteManager.voteDel((VoteDelEntity) payload);
                    voteRedPointTip();
                    break;
            }
        }
    };

    /**
     * Handles class lifecycle events: 2 shows the class views, 3 resets and then hides them, 8
     * only hides them, 5 and 13 hand over to the forced-out and kicked handlers.
     */
    private Observer liveStatusObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent viewModelEvent) {
            switch (viewModelEvent.getType()) {
                case 2://课程开始
                    showView();
                    break;
                case 7://错误信息
                    String errorMsg = (String) viewModelEvent.getObject();
                    showFail(errorMsg);
                    break;
                case 5:
                    memberForceout();
                    break;
                case 13:
                    memberKick();
                    break;

                case 3:
                    // reset runs before hideView, so views are hidden after state has been
                    // cleared.
                    reset();
                    hideView();
                    break;
                case 8:
                    hideView();
                    break;
            }
        }
    };

    /**
     * Only type 20 is handled: the payload is cast to RtcUserEntity and passed to
     * setMediaVisibility to update that user's media views.
     */
    protected Observer rtcObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent viewModelEvent) {
            Object object = viewModelEvent.getObject();

            switch (viewModelEvent.getType()) {
                case 20://更新数据
                    RtcUserEntity userEntity = (RtcUserEntity) object;
                    setMediaVisibility(userEntity);
                    break;
            }
        }
    };

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.play_core_live_act_oto;
    }

    @Override
    protected void initView() {
        super.initView();
        // The vote button is always shown on this screen.
        ivVote().setVisibility(View.VISIBLE);
        initAdapter();
        initGuide();
    }

    /**
     * These accessors let the base activity work with this layout's bottom bar, toolbar and
     * whiteboard area without knowing the binding classes.
     */
    @Override
    public View ivChat() {
        return mDatabinding.bottomBar.ivChat;
    }

    @Override
    public View tvChat() {
        return mDatabinding.bottomBar.tvChat;
    }

    @Override
    public ImageView ivAudio() {
        return mDatabinding.bottomBar.ivAudio;
    }

    @Override
    public ImageView ivVideo() {
        return mDatabinding.bottomBar.ivVideo;
    }

    @Override
    public View ivVote() {
        return mDatabinding.bottomBar.ivVote;
    }

    @Override
    public View ivSwapVideo() {
        return mDatabinding.bottomBar.ivSwapVideo;
    }

    @Override
    public View ivDanmu() {
        return mDatabinding.bottomBar.ivDanmu;
    }

    @Override
    public View toolBar() {
        return mDatabinding.toolBar.getRoot();
    }

    @Override
    public TextView tvTitle() {
        return mDatabinding.toolBar.titleTv;
    }

    @Override
    public View ivTime() {
        return mDatabinding.toolBar.timeIv;
    }

    @Override
    public TextView tvTime() {
        return mDatabinding.toolBar.timeTv;
    }

    @Override
    public View ivRefresh() {
        return mDatabinding.toolBar.refreshIv;
    }

    @Override
    public LinearLayout llBadNetState() {
        return mDatabinding.llBadNetStatus.badNetStatusLl;
    }

    @Override
    public MultipleStatusLayout mlStatusLayout() {
        return mDatabinding.whiboardOprator.mlMultiStatus;
    }

    @Override
    public FrameLayout whiteboardRootLayout() {
        // The whiteboard include's root must be a FrameLayout, or this cast throws
        // ClassCastException.
        return (FrameLayout) mDatabinding.whiboardOprator.getRoot();
    }

    @Override
    public FrameLayout whiteboardLayout() {
        return mDatabinding.whiboardOprator.whiteboardFl;
    }

    @Override
    public FrameLayout desktopLayout() {
        return mDatabinding.whiboardOprator.flDesktopLayout;
    }

    @Override
    public ViewGroup drawPannelLayout() {
        return (ViewGroup) mDatabinding.rightOpratorRl.getRoot();
    }

    @Override
    public ViewGroup multimediaLayout() {
        return (ViewGroup) mDatabinding.whiboardOprator.multimediaLayout.getRoot();
    }

    @Override
    public DanmakuView dkvDanmuLayout() {
        return mDatabinding.whiboardOprator.dkvDanmu;
    }

    @Override
    public View bottomBar() {
        return mDatabinding.bottomBar.getRoot();
    }

    @Override
    protected LiveOneToOneViewModel initViewModel() {
        // A new view model is built from the application each time the base class asks for one.
        return new LiveOneToOneViewModel(getApplication());
    }

    @Override
    public void initParam() {
        // Keeps the display on while this window is visible, so a long class does not dim the
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        // The "token" intent extra is passed to initSdk with the whiteboard container and live RTC
        // mode.
        String token = getIntent().getStringExtra("token");
        baseViewModel.initSdk(token, mDatabinding.whiboardOprator.whiteboardFl, TFMode.LIVE_RTC);
        baseViewModel.setOnVideoDataChangeListener(this);
        baseViewModel.setDesktopVideoContainer(mDatabinding.whiboardOprator.flDesktopLayout);
        baseViewModel.setMultiMediaViewContainer(mDatabinding.whiboardOprator.multimediaLayout.flMultiMedia);
        baseViewModel.setOnMultiMediaStatusChangeListener(multiMediaViewManager);
        baseViewModel.setOnTimeListener(this);

        // Observers are bound to this activity's lifecycle, so LiveData delivers events only while
        // it is started and drops them after destroy; rtcMediaObserver and AwardEntityDataObserver
        // are inherited.
        baseViewModel.getLiveData().observe(this, liveObserver);
        baseViewModel.getliveStatusLiveData().observe(this, liveStatusObserver);
        baseViewModel.getRtcStatusLiveData().observe(this, rtcObserver);
        baseViewModel.getRtcMediaStatusLiveData().observe(this, rtcMediaObserver);
        baseViewModel.getAwardEntityData().observe(this, AwardEntityDataObserver);
        baseViewModel.setActionView(mDatabinding.whiboardOprator.flInterAction, mDatabinding.whiboardOprator.flLottery);
    }

    /**
     * Resets the class screen for a started class: whiteboard and video list visible, PPT
     * fullscreen off, status overlay cleared and the title taken from the view model.
     */
    private void showView() {
        whiteboardLayout().setVisibility(View.VISIBLE);
        // A new class always starts with the PPT fullscreen button unselected and the video list
        // shown.
        mDatabinding.bottomBar.ivFullScreen.setSelected(false);
        setRVVideoVisiable(View.VISIBLE);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.VISIBLE);
        titleAndTimeVisibility(View.VISIBLE);
        hideMultipleStatusLayout();
        mDatabinding.toolBar.titleTv.setText(baseViewModel.getLiveTitle());
        setSwapVideoVisiable(View.VISIBLE);
    }

    /**
     * Hides class-only controls and leaves video fullscreen; the whiteboard and video list
     * themselves keep their visibility.
     */
    private void hideView() {
        titleAndTimeVisibility(View.GONE);
        drawVisibility(false);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
        hideMultipleStatusLayout();
        setAudioVisibility(View.GONE);
        setVideoVisibility(View.GONE);
        setSwapVideoVisiable(View.GONE);
    }

    /**
     * 错误提示
     *
     * @param errorMsg
     */
    private void showFail(final String errorMsg) {
        // An error text containing "房间已满" (room full) shows the empty state; any other text shows
        // the error state.
        if (errorMsg.contains("房间已满")) {
            mDatabinding.whiboardOprator.mlMultiStatus.showEmpty();
        } else {
            mDatabinding.whiboardOprator.mlMultiStatus.showError();
        }
    }

    private void hideMultipleStatusLayout() {
        // showContent replaces any empty or error overlay with the normal content.
        mlStatusLayout().showContent();
    }

    @Override
    protected void initChatInputManager() {
        super.initChatInputManager();

        // Text messages go through the view model; on success the input is cleared only if the
        // manager still exists, and on failure the error text is toasted. Flowers and questions do
        // nothing on this screen.
        otmChatInputManager.setOnSendListener(new OtmChatInputManager.OnSendListener() {
            @Override
            public void sendMessage(String text) {
                baseViewModel.sendMessage(text, new Callback<JSONObject>() {
                    @Override
                    public void success(JSONObject object) {
                        if (otmChatInputManager != null) {
                            otmChatInputManager.resetMsgTextAndSendBtn();
                        }
                    }

                    @Override
                    public void failed(String errMsg) {
                        ToastUtil.show(LiveOneToOneNativeActivity.this, errMsg, Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void sendFlower() {
            }

            @Override
            public void sendQuestion(String content) {
            }
        });
    }

    private void initAdapter() {
        mDatabinding.videoLayout.setLayoutManager(new LinearLayoutManager(this));
        // Runs after layout so getWidth is measured. Items are 3/4 of the list width, and the
        // leftover screen height is split into three equal gaps for two items: width 400 and
        // screen height 1920 give itemWidth 300 and h = (1920 - 600) / 3 = 440, used as the gap
        // and top margin.
        mDatabinding.videoLayout.post(new Runnable() {
            @Override
            public void run() {
                int itemWidth = mDatabinding.videoLayout.getWidth() * 3 / 4;
                toastXOffset = mDatabinding.videoLayout.getWidth();
                int h = (DensityUtils.getScreenHeight(LiveOneToOneNativeActivity.this) - itemWidth * 2) / 3;
                mDatabinding.videoLayout.addItemDecoration(new CommonItemDecoration(0, h).topMargin(h));
            }
        });

        otoVideoAdapter = new OTOVideoAdapter();
        // The adapter shares the view model's list, so changes show once the view model calls the
        // notify methods below.
        otoVideoAdapter.setDataList(baseViewModel.getVideoList());
        // Double-tapping a video enters fullscreen; the adapter's own buttons enter and leave it.
        otoVideoAdapter.setOnItemDoubleClickListener(new BaseDatabindingAdapter.OnItemDoubleClickListener<VideoStatusData>() {
            @Override
            public void onItemDoubleClick(VideoStatusData data, int position) {
                fullScreenForVideo(data, true);
            }
        });
        otoVideoAdapter.setOnFullScreenListener(new OTOVideoAdapter.OnFullScreenListener() {
            @Override
            public void onExitFullScreen(VideoStatusData data) {
                fullScreenForVideo(data, false);
            }

            @Override
            public void onFullScreen(VideoStatusData data) {
                fullScreenForVideo(data, true);
            }
        });
        mDatabinding.videoLayout.setAdapter(otoVideoAdapter);
    }

    private void fullScreenForVideo(VideoStatusData data, boolean isFullscreen) {
        // Does nothing once the class is no longer live.
        if (mDatabinding.videoLayout == null || !baseViewModel.isLiving()) return;//课程结束
        this.isFullscreen = isFullscreen;
        // indexOf returns -1 for an unknown item. findViewByPosition then returns null, and the
        // method stops at the next check. The list position is the adapter position.
        int index = baseViewModel.getVideoList().indexOf(data);
        ViewGroup vg = ((ViewGroup) mDatabinding.videoLayout.getLayoutManager().findViewByPosition(index));
        if (vg == null) return;
        // The row's binding variable is updated and executed at once, so the row's fullscreen
        // controls change in the same frame as the resize.
        BaseDatabindingAdapter.ViewHolder viewHolder = (BaseDatabindingAdapter.ViewHolder) mDatabinding.videoLayout.getChildViewHolder(vg);
        baseViewModel.getFullScreenHelper().toggleVideoFullScreen(vg, isFullscreen);
        viewHolder.getBinding().setVariable(BR.fullscreen, isFullscreen);
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        //返回按钮
        banFrequentlyClick(mDatabinding.toolBar.backIv, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The back button opens the confirmation dialog instead of closing directly.
                popupBackDialog();
            }
        });

        //ppt全屏
        banFrequentlyClick(mDatabinding.bottomBar.ivFullScreen, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Rapid repeated taps are filtered by banFrequentlyClick before the PPT fullscreen
                // toggles.
                fullScreenForPPT();
            }
        });
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    private void fullScreenForPPT() {
        // The button's selected state holds the PPT fullscreen state: unselected becomes
        // fullscreen and hides the video list to give the whiteboard room; selected restores it.
        boolean fullScreen = !mDatabinding.bottomBar.ivFullScreen.isSelected();
        this.isFullscreen = fullScreen;
        mDatabinding.bottomBar.ivFullScreen.setSelected(fullScreen);
        setRVVideoVisiable(fullScreen ? View.GONE : View.VISIBLE);
    }

    protected void setRVVideoVisiable(int visiable) {
        mDatabinding.videoLayout.setVisibility(visiable);
    }

    @Override
    public void updateItemOfPart(int position, int value) {
        // Passing value as the payload lets the adapter rebind only that item's icon state instead
        // of the whole row.
        mDatabinding.videoLayout.getAdapter().notifyItemChanged(position, value);//校验图标状态
    }

    @Override
    public void notifyItemRemoved(int position, int value) {

    }

    @Override
    public void notifyDataSetChanged() {
        mDatabinding.videoLayout.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeChanged(int position, int value) {

    }

    @Override
    protected void showToast(String text) {
        // Toasts are centered; outside fullscreen they shift left by half the list width, e.g.
        // width 400 gives an x offset of -200.
        ToastUtil.show(this, text, Gravity.CENTER, isFullscreen ? 0 : -toastXOffset / 2, 0, 0);
    }

    @Override
    protected void onDestroy() {
        liveObserver = null;

        // Removing all callbacks before super.onDestroy keeps queued work from running on a
        // destroyed activity.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onLiveTime(long time) {
        // Passes the elapsed time to the base class, which shows it in the toolbar time view.
        setLiveTime(time);
    }

    private void initGuide() {
    }
}
