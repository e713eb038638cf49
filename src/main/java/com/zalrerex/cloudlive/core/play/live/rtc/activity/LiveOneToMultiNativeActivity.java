/*
 * Runs the one-to-many live RTC classroom screen. It hands views from the data-bound layout to the
 * base RTC activity, wires click handlers, and turns ViewModelEvent streams from the view model
 * into UI changes. initData passes the intent token, whiteboard layout, video layout and mode to
 * the view model's SDK setup, registers this activity as a listener, and observes the view model's
 * live, status, RTC, RTC media and award LiveData. The horizontal video RecyclerView shows the
 * view model's video list, so list-change callbacks go straight to the adapter. Fullscreen state
 * is kept both in isVideoFull and as the view model's fullscreen xid, where -1 means none. The
 * stage (连麦) buttons change only through setIconStatus, which is driven both by SDK events and by
 * the results of apply, cancel and down requests.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.activity;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.common.dialog.SignDialog;
import com.zalrerex.cloudlive.core.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmBinding;
import com.zalrerex.cloudlive.core.play.live.mix.LinePop;
import com.zalrerex.cloudlive.core.play.live.normal.entity.SignEntity;
import com.zalrerex.cloudlive.core.play.live.rtc.adapter.OTMVideoAdapter;
import com.zalrerex.cloudlive.core.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.core.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.core.play.live.rtc.manager.OtmChatInputManager;
import com.zalrerex.cloudlive.core.play.live.rtc.view.OTMAwardPopView;
import com.zalrerex.cloudlive.core.play.live.rtc.view.pop.QuestionPop;
import com.zalrerex.cloudlive.core.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.core.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.cloudlive.core.util.ToastUtil;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.widget.MultipleStatusLayout;
import com.zalrerex.widget.RippleView;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import rx.functions.Action1;

/**
 * The type arguments bind the binding class of play_core_act_live_otm and the one-to-many view
 * model. Through the three interfaces the view model can push video list changes and live time,
 * and QuestionPop can ask for the question input.
 */
public class LiveOneToMultiNativeActivity extends BaseLiveRtcActivity<PlayCoreActLiveOtmBinding, LiveOneToMultiViewModel> implements
        BaseLiveRtcViewModel.OnVideoDataChangeListener, BaseLiveRtcViewModel.OnTimeListener, QuestionPop.LanchQuestionListener {

    OTMAwardPopView awardPopView;
    private OTMVideoAdapter otmVideoAdapter;
    /**
     * Set only by vidoeFullScreen while the live is running. When it is true, notifyItemRemoved
     * closes video fullscreen before it reports the removal.
     */
    private boolean isVideoFull;
    /**
     * Badge on the question button. questionRedPointTip sets -1 to show a dot with no number, and
     * 0 to hide it.
     */
    private QBadgeView mQuestionBadgeView;
    @Override
    protected int initContentView(Bundle savedInstanceState) {
        // Layout resource that matches the PlayCoreActLiveOtmBinding type argument.
        return R.layout.play_core_act_live_otm;
    }

    @Override
    protected LiveOneToMultiViewModel initViewModel() {
        // Built with the Application context rather than this activity.
        return new LiveOneToMultiViewModel(getApplication());
    }

    /**
     * Created in initView. The question click and events 212 and 213 use it with no null check, so
     * initView must run before those can happen.
     */
    protected QuestionPop questionPop;
    protected LinePop mLinePop;

    @Override
    protected void initView() {
        // Base view setup runs first. initAdapter then reads baseViewModel.getVideoList(), so the
        // view model must already exist at this point.
        super.initView();
        questionPop = new QuestionPop(this);
        questionPop.setLanchQuestionListener(this);
        mLinePop = new LinePop(this);
        initAdapter();
    }

    /**
     * These accessors give the base activity the concrete views from the binding's included
     * layouts (toolBar, bottomBar, whiboardOprator, leftOpratorRl, rightOpratorRl). Shared base
     * logic can then work on this layout without knowing its structure.
     */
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
    public MultipleStatusLayout mlStatusLayout() {
        // The status layout sits inside the whiteboard include. showFail switches it to empty or
        // error, and hideMultipleStatusLayout switches it back to content.
        return mDatabinding.whiboardOprator.mlMultiStatus;
    }

    @Override
    public FrameLayout whiteboardRootLayout() {
        // The include's root is cast to FrameLayout, which works only while that root stays a
        // FrameLayout in the layout XML.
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
        // The drawing panel is the root of the right operator include, cast to ViewGroup.
        return (ViewGroup) mDatabinding.rightOpratorRl.getRoot();
    }

    @Override
    public View ivDanmu() {
        return mDatabinding.bottomBar.ivDanmu;
    }

    @Override
    public LinearLayout llBadNetState() {
        return mDatabinding.llBadNetStatus.badNetStatusLl;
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
        return mDatabinding.leftOpratorRl.ivVote;
    }

    @Override
    public View ivSwapVideo() {
        return mDatabinding.bottomBar.ivSwapVideo;
    }
    @Override
    protected void initRedPoint() {
        super.initRedPoint();
        //构建QuestionBadgeView
        mQuestionBadgeView = new QBadgeView(this);
        // Width, height and offsets are inherited fields, so this badge uses the same size and
        // placement values as the base class settings.
        mQuestionBadgeView.setLayoutParams(new ViewGroup.LayoutParams(redPointWidth, redPointHeight));
        mQuestionBadgeView.setGravityOffset(offsetX, offsetY, true);
        // The badge attaches to ivQuestion. With END|TOP gravity it draws at that icon's top-right
        // corner.
        mQuestionBadgeView.bindTarget(mDatabinding.leftOpratorRl.ivQuestion);
        mQuestionBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        // Back button. When applyStatus() is 2 and the user did not join the stage automatically,
        // the user cannot leave. A notice dialog is shown instead, and its confirm button has no
        // listener, so confirming only closes it. In every other case the normal back dialog
        // appears.
        banFrequentlyClick(mDatabinding.toolBar.backIv, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (baseViewModel != null && baseViewModel.applyStatus() == 2
                        && !baseViewModel.isAutoUp()) {
                    new CircleDialog.Builder()
                            .setCanceledOnTouchOutside(false)
                            .setWidth(dialogWidth())
                            .setTitle(getResources().getString(R.string.tips))
                            .setText(getResources().getString(R.string.exit_before_tip))
                            .configText(new ConfigText() {
                                @Override
                                public void onConfig(TextParams params) {
                                    params.textColor = Color.parseColor("#FF1D334E");
                                    params.textSize = 18;
                                    params.padding = new int[]{0, 60, 0, 60};
                                }
                            })
                            .setPositive(getResources().getString(R.string.confirm), null)
                            .configPositive(new ConfigButton() {
                                @Override
                                public void onConfig(ButtonParams params) {
                                    params.height = dialogBtnHeight();
                                    params.textColor = Color.parseColor("#FFFF3838");
                                }
                            })
                            .show(getSupportFragmentManager());
                } else {
                    popupBackDialog();
                }
            }
        });
        mDatabinding.toolBar.ivLineSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLinePop.showPopupWindow();
            }
        });
        // The selected flag on the apply icon marks "on stage". setIconStatus selects it only on
        // RTC_JOIN_SUCCESS, so a tap offers to leave the stage when selected and to apply
        // otherwise.
        banFrequentlyClick(operatorRtcApplyIV(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (operatorRtcApplyIV().isSelected()) {
                    showRtcDownDialog();
                } else {
                    showRtcApplyDialog();
                }
            }
        });

        // The cancel frame is shown only after an apply succeeds (status 43). A tap there offers
        // to withdraw the pending application.
        banFrequentlyClick(operatorRtcCancelFL(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showRtcCancleDialog();
            }
        });
        banFrequentlyClick(mDatabinding.leftOpratorRl.ivQuestion, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // If the bars are showing, they are toggled off before the question pop opens.
                if(isShowBar){
                    showOrDismissBar();
                }
                // Opening the pop clears the badge. questionRedPointTip also keeps it at 0 while
                // the pop is showing.
                mQuestionBadgeView.setBadgeNumber(0);
                questionPop.showPopupWindow();
            }
        });
        banFrequentlyClick(mDatabinding.bottomBar.ivFullScreen, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // PPT fullscreen can be toggled only while the live is running.
                if (baseViewModel.isLiving())
                    fullScreenForPPT();
            }
        });
    }
    /**
     * Toggles PPT fullscreen using the full-screen button's selected flag as its state. The first
     * tap selects it and hides the video strip, and the next tap shows the strip again. The
     * desktop layout's z-order overlay follows the same flag when a fullscreen helper exists.
     * showView clears the flag, so each live starts out of fullscreen.
     */
    protected void fullScreenForPPT() {
        boolean selected = !mDatabinding.bottomBar.ivFullScreen.isSelected();
        mDatabinding.bottomBar.ivFullScreen.setSelected(selected);
        setRVVideoVisiable(selected ? View.GONE : View.VISIBLE);
        if (baseViewModel.getFullScreenHelper() != null) {
            baseViewModel.getFullScreenHelper().setZOrderOnTopAndOverlay(desktopLayout(), selected);
        }
    }
    protected void setRVVideoVisiable(int visible) {
        mDatabinding.rvVideo.setVisibility(visible);
    }
    @Override
    protected void initChatInputManager() {
        super.initChatInputManager();
        // The chat input manager sends messages, flowers and questions through the view model. On
        // success it resets its input or closes its dialog, and on failure the error is shown as a
        // toast.
        otmChatInputManager.setOnSendListener(new OtmChatInputManager.OnSendListener() {
            @Override
            public void sendMessage(String msg) {
                baseViewModel.sendMessage(msg, new com.zalrerex.sdk.event.Callback<JSONObject>() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        // The manager is checked again inside the callback, because the reply
                        // arrives after the send call has returned.
                        if (otmChatInputManager != null) {
                            otmChatInputManager.resetMsgTextAndSendBtn();
                        }
                    }

                    @Override
                    public void failed(String errMsg) {
                        ToastUtil.show(LiveOneToMultiNativeActivity.this, errMsg, Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void sendFlower() {
                baseViewModel.sendFlower();
            }

            @Override
            public void sendQuestion(String question) {
                // Raw Callback. Any success object closes the input dialog so another question can
                // be asked later.
                baseViewModel.sendQuestion(question, new com.zalrerex.sdk.event.Callback() {
                    @Override
                    public void success(Object o) {
                        if (otmChatInputManager != null) {
                            otmChatInputManager.disMissDialog();
                        }
                    }

                    @Override

                    public void failed(String errMsg) {
                        ToastUtil.show(LiveOneToMultiNativeActivity.this, errMsg);
                    }
                });
            }
        });
    }

    private void initAdapter() {
        // A horizontal list, not reversed, so index 0 of the video list is the leftmost tile.
        mDatabinding.rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        otmVideoAdapter = new OTMVideoAdapter();
        // The adapter is given the view model's video list. updateItemOfPart and the notify
        // methods below then report changes to that list by position.
        otmVideoAdapter.setDataList(baseViewModel.getVideoList());
        // A double-click always enters fullscreen. The adapter's own fullscreen listener can enter
        // or leave it.
        otmVideoAdapter.setOnItemDoubleClickListener(new BaseDatabindingAdapter.OnItemDoubleClickListener<VideoStatusData>() {
            @Override
            public void onItemDoubleClick(VideoStatusData data, int position) {
                vidoeFullScreen(data, true);
            }
        });
        otmVideoAdapter.setOnFullScreenListener(new OTMVideoAdapter.OnFullScreenListener() {
            @Override
            public void onExitFullScreen(VideoStatusData data) {
                vidoeFullScreen(data, false);
            }

            @Override
            public void onFullScreen(VideoStatusData data) {
                vidoeFullScreen(data, true);
            }
        });
        mDatabinding.rvVideo.setAdapter(otmVideoAdapter);
    }


    /**
     * Puts one video tile into or out of fullscreen. It does nothing if the live is not running or
     * the row is not laid out.
     */
    private void vidoeFullScreen(VideoStatusData data, boolean isFullScreen) {
        if (mDatabinding.rvVideo == null) {
            return;
        }

        if (baseViewModel.isLiving()) {
            isVideoFull = isFullScreen;
            // The adapter row is found from the view model's list index, which is the adapter
            // position. If data is no longer in the list, indexOf gives -1 and no view is found,
            // so the method returns before touching the fullscreen helper or the binding.
            int position = baseViewModel.getVideoList().indexOf(data);
            ViewGroup itemView = (ViewGroup) mDatabinding.rvVideo.getLayoutManager().findViewByPosition(position);
            if (itemView == null)
                return;
            BaseDatabindingAdapter.ViewHolder viewHolder = (BaseDatabindingAdapter.ViewHolder) mDatabinding.rvVideo.getChildViewHolder(itemView);
            // The helper gets the row's own view, which is found through the layout manager at the
            // data's list index.
            baseViewModel.getFullScreenHelper().toggleVideoFullScreen(itemView, isFullScreen);
            // Sets the fullscreen variable on the row's binding so that the row's layout can
            // update its own controls.
            viewHolder.getBinding().setVariable(BR.fullscreen, isFullScreen);
            //保存全屏视频的xid，-1表示无全屏视频
            if (isFullScreen) {
                // The stored xid is compared with a kicked user's xid in rtcObserver, so that only
                // that user's fullscreen is closed.
                baseViewModel.setFullScreenXId(data.getXid());
            } else {
                baseViewModel.setFullScreenXId(-1);
            }
        }
    }

    @Override
    protected void initData() {
        // The session token comes from the "token" intent extra.
        String token = getIntent().getStringExtra("token");
        // In this class videoLayout() returns null and mode() returns LIVE_RTC. Both are protected
        // so that a subclass can supply its own.
        baseViewModel.initSdk(token, whiteboardLayout(), videoLayout(), mode());
        baseViewModel.setOnVideoDataChangeListener(this);
        baseViewModel.setDesktopVideoContainer(desktopLayout());
        baseViewModel.setMultiMediaViewContainer(mDatabinding.whiboardOprator.multimediaLayout.flMultiMedia);
        baseViewModel.setOnTimeListener(this);
        baseViewModel.setOnMultiMediaStatusChangeListener(multiMediaViewManager);
        // LiveData observers are tied to this activity's lifecycle. They get events only while the
        // activity is started and are removed when it is destroyed.
        baseViewModel.getLiveData().observe(this, liveObserver);
        baseViewModel.getliveStatusLiveData().observe(this, liveStatusObserver);
        baseViewModel.getRtcStatusLiveData().observe(this, rtcObserver);
        baseViewModel.getRtcMediaStatusLiveData().observe(this, rtcMediaObserver);
        baseViewModel.getAwardEntityData().observe(this, AwardEntityDataObserver);
        // Interaction and lottery views from the whiteboard include are given to the view model to
        // display into.
        baseViewModel.setActionView(mDatabinding.whiboardOprator.flInterAction, mDatabinding.whiboardOprator.flLottery);
    }

    protected TFMode mode() {
        return TFMode.LIVE_RTC;
    }

    /**
     * Maps live status event types to screen changes. Types not listed are ignored.
     */
    protected Observer liveStatusObserver = new Observer<ViewModelEvent>() {

        @Override
        public void onChanged(ViewModelEvent event) {
            //处理视图逻辑
            switch (event.getType()) {
                case 2://直播开始
                    liveStart();
                    break;
                case 7://加入房间失败
                    // For type 7 the event object is the failure message. showFail reads its text
                    // to pick the empty or error state.
                    String message = (String) event.getObject();
                    showFail(message);
                    break;
                case 8://隐藏视图
                    hideView();
                    break;
                // Live end resets, hides every live-only view, and then calls the liveStop hook,
                // which is empty here.
                case 3://直播结束
                    reset();
                    hideView();
                    liveStop();
                    break;
                case 5://人员被强制踢出房间
                    memberForceout();
                    break;
                case 13://人员被踢出房间
                    memberKick();
                    break;
            }
        }
    };
    protected Observer rtcObserver = new Observer<ViewModelEvent>() {

        @Override
        public void onChanged(ViewModelEvent event) {
            switch (event.getType()) {
                case 15://RTC连麦邀请
                    // An invite needs an answer: both buttons send a reply through acceptOrInvite,
                    // and the dialog cannot be closed by tapping outside it.
                    popupInviteDialog(new OnPositiveOrNegativeListener() {
                        @Override
                        public void onPositive() {
                            acceptOrInvite(true);
                        }

                        @Override
                        public void onNegative() {
                            acceptOrInvite(false);
                        }
                    });
                    break;
                case RTC_JOIN_SUCCESS://用户加入RTC连麦成功
                    // Toasts are skipped in auto-up mode. setIconStatus also hides the stage
                    // buttons in that mode.
                    if (!baseViewModel.isAutoUp()) {
                        showToast(getString(R.string.up_platform));
                    }
                    // The joined user's entity decides which media views are shown.
                    setMediaVisibility((RtcUserEntity) event.getObject());
                    setIconStatus(RTC_JOIN_SUCCESS);
                    break;
                case 43://RTC连麦申请成功
                    setIconStatus(43);
                    break;
                case 45://踢出RTC连麦成员
                    // For type 45 the event object is the kicked user. Only when that user is this
                    // client do the toast and icon reset happen. Fullscreen closes for any kicked
                    // user whose xid is the one shown fullscreen.
                    RtcUserEntity user = (RtcUserEntity) event.getObject();
                    if (user.isMe()) {
                        showToast(getString(R.string.kick_platform));
                        setIconStatus(45);
                    }
                    if(baseViewModel.getFullScreenXId() == user.getXid()){
                        closeVideoFullScreen();
                    }
                    break;
                case 46://RTC连麦被踢出
                    showToast(getString(R.string.kick_platform));
                    // Status 45 is passed here. setIconStatus treats 45 and 46 the same way, and
                    // both restore the default icons.
                    setIconStatus(45);
                    break;
                case RTC_START://RTC连麦开始
                    if (!baseViewModel.isAutoUp()) {
                        showToast(getString(R.string.start_platform));
                    }
                    setIconStatus(RTC_START);
                    // isRtcOpen follows RTC_START and RTC_STOP only.
                    isRtcOpen = true;
                    break;
                case RTC_STOP://RTC连麦结束
                    if (!baseViewModel.isAutoUp()) {
                        showToast(getString(R.string.close_platform));
                    }
                    setIconStatus(RTC_STOP);
                    //全屏状态的时候需要退出全屏
                    if(baseViewModel.getFullScreenXId() != -1){
                        closeVideoFullScreen();
                    }
                    isRtcOpen = false;
                    break;
            }
        }
    };
    /**
     * Null events are dropped before dispatch, so onDispatcherEvent always gets a non-null event.
     */
    protected Observer liveObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            if (event == null) {
                return;
            }
            onDispatcherEvent(event);
        }
    };
    protected boolean isRtcOpen;
    /**
     * The last chat-enable flag from type 208. It starts true, so a 209 event can show the chat
     * entry until a 208 event turns it off.
     */
    private boolean enable = true;
    /**
     * Protected so a subclass can add event types. Each case casts the event object to the type
     * that event carries, so an object of another type would throw ClassCastException.
     */
    protected void onDispatcherEvent(ViewModelEvent event) {
        Object object = event.getObject();
        switch (event.getType()) {
            case 1://聊天成功
                ChatEntity chat = (ChatEntity) object;
                receiverChatEntity(chat);
                break;
            case 6://画笔使用权授权成功
                // The object is unboxed from Boolean, so a null object would throw a
                // NullPointerException here.
                isDraw = (Boolean) object;
                drawVisibility(isDraw);
                drawTip(isDraw);
                break;
            case 14://桌面模式
                destopMode(object);
                break;
            case 11://中断信息
                // Returning here is the same as breaking, because nothing runs after the switch.
                if (object == null) {
                    return;
                }
                showToast((String) object);
                break;
            case 12://socket连接失败
                socketConnectFail();
                break;
            case 16://聊天框
                if (object == null) {
                    return;
                }
                // initChatPop runs before each use, so mOtmChatPop is ready to receive the entity.
                initChatPop();
                mOtmChatPop.receiveEntity(object);
                break;
            case 21://投票开始
                if (object != null) {
                    mOtmVoteManager.voteStart((VoteEntity) object);
                }
                // The vote badge is refreshed even when no vote object came with the event.
                voteRedPointTip();
                break;
            case 22://投票结束
                if (object != null) {
                    mOtmVoteManager.voteStop((VotePubEntity) object);
                }
                voteRedPointTip();
                break;
            case 23://历史投票列表
                if (object != null) {
                    mOtmVoteManager.addVoteList((List) object);
                }
                break;
            case 24://删除投票
                if (object != null) {
                    mOtmVoteManager.voteDel((VoteDelEntity) object);
                }
                voteRedPointTip();
                break;
            // Type 208 stores its flag in enable and applies it. Type 209 applies its flag unless
            // that would show the chat entry while 208 last disabled it. For example, 208 false
            // hides tvChat and sets enable to false; a later 209 true then returns early and
            // tvChat stays hidden, while 209 false still hides it.
            case 208:
            case 209:
                boolean result = (boolean) event.getObject();

                if (event.getType() == 208) {
                    enable = result;
                } else {
                    if (result && !enable) {
                        return;
                    }
                }

                // INVISIBLE keeps the chat entry's space in the bottom bar, so other icons do not
                // shift.
                tvChat().setVisibility(result ? View.VISIBLE : View.INVISIBLE);
                break;
            case 25:
                // Type 25 carries an Integer flower count. When no input manager exists yet,
                // initChatPop is called before setFlowerNum is used on it.
                if(otmChatInputManager==null){
                    initChatPop();
                }
                otmChatInputManager.setFlowerNum((Integer) event.getObject());
                break;
            case 26:
                // Type 26 carries seconds as an Integer. For example, 30 formats to "30秒后可获得一朵鲜花".
                showToast(String.format("%d秒后可获得一朵鲜花", (Integer) event.getObject()));
                break;
            case 27:
                // Type 27 shows its object as a chat entry and resets the flower count to 0 when
                // an input manager exists.
                receiverChatEntity(event.getObject());
                if(otmChatInputManager!=null){
                    otmChatInputManager.setFlowerNum(0);
                }
                break;
            case 28:
                showToast((String) event.getObject());
                break;
            case 18:
                // Type 18 starts sign-in with a SignEntity.
                SignEntity signEntity = (SignEntity) object;
                signStart(signEntity);
                break;
            case 19:
                showToast(getString(R.string.rtc_sign_end));
                // Type 19 stops sign-in and drops the dialog, so the next type 18 event builds a
                // new one.
                if(signDialog!=null){
                    signDialog.signStop();
                    signDialog = null;
                }
                break;
            case 212:
                QuestionEntity entity = (QuestionEntity) event.getObject();
                // Types 212 and 213 add or remove a question by id, then refresh the question
                // badge.
                questionPop.appendQuestion(entity);
                questionRedPointTip();
                break;
            case 213:
                String id = (String) event.getObject();
                questionPop.deleteQuestion(id);
                questionRedPointTip();
                break;
            case 17:
                // Type 17 passes a Rect to the multimedia manager, and only when that manager
                // exists.
                if(null != multiMediaViewManager){
                    Rect rect = (Rect) event.getObject();
                    multiMediaViewManager.setRect(rect);
                }
                break;
        }
    }
    private SignDialog signDialog;
    /**
     * Builds the sign dialog the first time it is needed and reuses it until event 19 clears it.
     * The success and failure toasts are set once, when the dialog is built.
     */
    private void signStart(SignEntity signEntity) {
        if (null == signDialog) {
            signDialog = new SignDialog(this);
            signDialog.setOnSignCallBack(new com.zalrerex.sdk.event.Callback() {
                @Override
                public void success(Object o) {
                    showToast("签到成功");
                }

                @Override
                public void failed(String msg) {
                    showToast("签到失败");
                }
            });
        }
        signDialog.signStart(signEntity);
    }
    /**
     * Hook called last when the live ends. It does nothing here.
     */
    protected void liveStop() {
    }

    protected void liveStart() {
        showView();
        setTitleText();
    }

    /**
     * No separate video container by default. initData passes this value to initSdk.
     */
    protected ViewGroup videoLayout() {
        return null;
    }

    //处理桌面模式
    protected void destopMode(Object object) {
        // Event 14 carries a boolean. When it is true, the desktop layout replaces the whiteboard,
        // and drawWrapperVisibility receives the same flag.
        boolean desktopMode = (boolean) object;
        whiteboardLayout().setVisibility(desktopMode ? View.GONE : View.VISIBLE);
        desktopLayout().setVisibility(desktopMode ? View.VISIBLE : View.GONE);
        drawWrapperVisibility(desktopMode);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Builds and shows a two-button invite dialog tagged "InviteDialog" and returns it. Each
     * button calls the listener when one is given. Tapping outside does not close it.
     */
    protected BaseCircleDialog popupInviteDialog(final OnPositiveOrNegativeListener onPositiveOrNegativeListener) {
        BaseCircleDialog circleDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setWidth(dialogWidth())
                .setText(getResouceString(R.string.invite_rtc_up_tips))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textColor = Color.parseColor("#1D334E");
                        params.textSize = 18;
                        params.padding = new int[]{0, 60, 0, 60};
                    }
                })
                .setTitle("提示")
                .setPositive("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onPositiveOrNegativeListener != null) {
                            onPositiveOrNegativeListener.onPositive();
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = dialogBtnHeight();
                        params.textColor = getResources().getColor(R.color.rtc_invite_accept);
                    }
                })
                .setNegative("拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onPositiveOrNegativeListener != null) {
                            onPositiveOrNegativeListener.onNegative();
                        }
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = dialogBtnHeight();
                        params.textColor = Color.parseColor("#263548");
                    }
                })
                .create();

        circleDialog.show(getSupportFragmentManager(), "InviteDialog");

        return circleDialog;
    }

    /**
     * Tears down everything tied to a running live. It hides the video strip, the toolbar extras
     * and the stage controls, closes video fullscreen, clears all badges and dismisses the chat,
     * vote and sign pops. It runs both for event 8 and at live end.
     */
    protected void hideView() {
        setRVVideoVisiable(View.GONE);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
        // Removes the strip's child views as well as hiding the strip.
        mDatabinding.rvVideo.removeAllViews();
        titleAndTimeVisibility(View.GONE);
        mDatabinding.toolBar.ivLineSelect.setVisibility(View.GONE);
        setQuestionVisibility(View.GONE);
        closeVideoFullScreen();
        drawVisibility(false);
        setSwapVideoVisiable(View.GONE);
        hideVoteRedPoint();
        setVoteVisibility(View.GONE);
        hideLeftOperatorView();
        hideMultipleStatusLayout();
        dismissChatPop();
        dismissVotePop();
        dismissSignDialog();
    }

    /**
     * Restores the live layout. The PPT fullscreen button is reset to unselected, and the question
     * entry is shown only when the user did not join the stage automatically.
     */
    protected void showView() {
        setRVVideoVisiable(View.VISIBLE);
        whiteboardLayout().setVisibility(View.VISIBLE);
        mDatabinding.bottomBar.ivFullScreen.setSelected(false);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.VISIBLE);
        dismissChatPop();
        titleAndTimeVisibility(View.VISIBLE);
        setVoteVisibility(View.VISIBLE);
        if (!baseViewModel.isAutoUp()) {
            setQuestionVisibility(View.VISIBLE);
        }
        mDatabinding.toolBar.ivLineSelect.setVisibility(View.VISIBLE);
        hideMultipleStatusLayout();
    }

    /**
     * 隐藏投票弹窗
     */
    private void dismissVotePop() {
        if (mOtmVoteManager != null) {
            mOtmVoteManager.dismiss();
        }
    }

    /**
     * 隐藏签到弹窗
     */
    private void dismissSignDialog() {
        // The sign dialog is stopped only if it is showing. It is kept, so a later sign start
        // reuses it.
        if (signDialog != null) {
            if (signDialog.isShow()) {
                signDialog.signStop();
            }
        }
    }

    private void setQuestionVisibility(int visibility) {
        // The question icon's parent container is hidden or shown along with the icon itself.
        mDatabinding.leftOpratorRl.ivQuestion.setVisibility(visibility);
        ((View) mDatabinding.leftOpratorRl.ivQuestion.getParent()).setVisibility(visibility);
    }
    private void questionRedPointTip() {
        if (this.mQuestionBadgeView != null && this.questionPop != null) {
            // While the question pop is open the badge is cleared (0). Otherwise a dot with no
            // count is shown (-1).
            mQuestionBadgeView.setBadgeNumber(this.questionPop.isShowing() ? 0 : -1);
        }
    }
    /**
     * Clears the vote, chat and question badges, each only if it exists.
     */
    private void hideVoteRedPoint() {
        if (mVoteBadgeView != null) {
            mVoteBadgeView.setBadgeNumber(0);
        }
        if(mChatBadgeView != null){
            mChatBadgeView.setBadgeNumber(0);
        }
        if(mQuestionBadgeView != null){
            mQuestionBadgeView.setBadgeNumber(0);
        }
    }

    private void showFail(String message) {
        // A failure message containing "房间已满" shows the empty state. Any other message shows the
        // error state.
        if (message.contains("房间已满")) {
            mDatabinding.whiboardOprator.mlMultiStatus.showEmpty();
        } else {
            mDatabinding.whiboardOprator.mlMultiStatus.showError();
        }
    }

    protected void hideMultipleStatusLayout() {
        mDatabinding.whiboardOprator.mlMultiStatus.showContent();
    }

    private void hideLeftOperatorView() {
        operatorRtcCancelFL().setVisibility(View.GONE);
        operatorRtcApplyIV().setVisibility(View.GONE);
        ivAudio().setVisibility(View.GONE);
        ivVideo().setVisibility(View.GONE);
    }

    /**
     * Event type values shared by rtcObserver and setIconStatus. RTC_DOWN_SUCCESS has the value
     * 46, the same as the kicked-from-stage event.
     */
    private final static int RTC_START = 41;
    private final static int RTC_STOP = 42;
    private final static int RTC_JOIN_SUCCESS = 20;
    private final static int RTC_DOWN_SUCCESS = 46;
    private final static int CANCEL_APPLY_SUCCESS = 47;

    /**
     * Sets the stage buttons for one status. In auto-up mode both are always hidden. Otherwise:
     * apply success (43) hides apply and shows the pulsing cancel frame; cancel success (47) or
     * RTC_START shows apply unselected; RTC_JOIN_SUCCESS selects apply and shows the swap button;
     * 45 or 46 restore the defaults; RTC_STOP restores the defaults and then hides apply. Unknown
     * values change nothing.
     */
    private void setIconStatus(int status) {
        if (baseViewModel.isAutoUp()) {
            operatorRtcApplyIV().setVisibility(View.GONE);
            setOperatorRtcCancelVisibility(View.GONE);
            return;
        }
        switch (status) {
            case RTC_START://开启连麦
                operatorRtcApplyIV().setVisibility(View.VISIBLE);
                operatorRtcApplyIV().setSelected(false);
                setOperatorRtcCancelVisibility(View.GONE);
                break;
            case RTC_STOP:
                setDefaultStatus();
                operatorRtcApplyIV().setVisibility(View.GONE);
                break;
            case RTC_JOIN_SUCCESS:
                operatorRtcApplyIV().setVisibility(View.VISIBLE);
                operatorRtcApplyIV().setSelected(true);
                setSwapVideoVisiable(View.VISIBLE);
                setOperatorRtcCancelVisibility(View.GONE);
                break;
            case 45:
            case RTC_DOWN_SUCCESS:
                setDefaultStatus();
                break;
            case CANCEL_APPLY_SUCCESS:
                operatorRtcApplyIV().setVisibility(View.VISIBLE);
                operatorRtcApplyIV().setSelected(false);
                setOperatorRtcCancelVisibility(View.GONE);
                break;
            case 43:
                operatorRtcApplyIV().setVisibility(View.GONE);
                setOperatorRtcCancelVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The ripple animation is started or stopped to match the cancel frame's visibility, so it
     * runs only while the frame is shown.
     */
    protected void setOperatorRtcCancelVisibility(int visibility) {

        if (visibility == View.VISIBLE) {
            //要显示时，开启动画
            operatorRtcCancelRippleView().startRippleAnimation();
        } else {
            operatorRtcCancelRippleView().stopRippleAnimation();
        }

        operatorRtcCancelFL().setVisibility(visibility);
    }

    /**
     * Default off-stage state: apply is shown unselected, and the drawing panel, audio, video,
     * cancel and swap controls are hidden. isDraw is cleared to match the hidden panel.
     */
    private void setDefaultStatus() {
        operatorRtcApplyIV().setVisibility(View.VISIBLE);
        operatorRtcApplyIV().setSelected(false);
        drawVisibility(View.GONE);
        ivAudio().setVisibility(View.GONE);
        ivVideo().setVisibility(View.GONE);
        setOperatorRtcCancelVisibility(View.GONE);
        setSwapVideoVisiable(View.GONE);
        isDraw = false;
    }

    protected ImageView operatorRtcApplyIV() {
        return mDatabinding.leftOpratorRl.ivRtcApply;
    }

    private FrameLayout operatorRtcCancelFL() {
        return mDatabinding.leftOpratorRl.ivRtcApplying;
    }

    private RippleView operatorRtcCancelRippleView() {
        return mDatabinding.leftOpratorRl.rippleViewCancle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        liveObserver = null;
    }

    @Override
    public void updateItemOfPart(int position, int count) {
        if (otmVideoAdapter == null) {
            return;
        }
        otmVideoAdapter.notifyDataOfPart(position, count);
    }

    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if (otmVideoAdapter == null)
            return;
        otmVideoAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void notifyItemRemoved(int position, int itemCount) {
        if (otmVideoAdapter == null) {
            return;
        }
        // When a video is fullscreen, fullscreen is closed before any removal is reported,
        // whichever row is removed.
        if (isVideoFull && baseViewModel != null) {
            closeVideoFullScreen();
        }
        otmVideoAdapter.notifyItemRemoved(position);
        // After the removal, the range from position onward is marked changed so that the
        // following rows rebind with their new indexes.
        otmVideoAdapter.notifyItemRangeChanged(position, itemCount);
    }

    private void closeVideoFullScreen() {
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
    }

    @Override
    public void notifyDataSetChanged() {
        // Goes through the RecyclerView's current adapter rather than the otmVideoAdapter field.
        mDatabinding.rvVideo.getAdapter().notifyDataSetChanged();
    }

    private void showRtcDownDialog() {
        // Leaving the stage asks for confirmation first. Only the confirm button sends the
        // request.
        showCommonDialog(getResources().getString(R.string.tips), getResources().getString(R.string.down_platform_tip), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rtcDown();
            }
        });
    }

    private void rtcDown() {
        // On success, the default stage icons are restored and a toast is shown. On failure, only
        // the error message is shown.
        baseViewModel.rtcDown(new com.zalrerex.sdk.event.Callback<RtcUserEntity>() {
            @Override
            public void success(RtcUserEntity entity) {
                setIconStatus(RTC_DOWN_SUCCESS);
                showToast(getString(R.string.down_platform));
            }

            @Override
            public void failed(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    private void showRtcApplyDialog() {
        showCommonDialog(getResources().getString(R.string.tips), getResources().getString(R.string.apply_platform_tip), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rtcApply();
            }
        });
    }

    private void rtcApply() {
        // A successful apply moves the icons to the pending state (43), the same state the RTC
        // event 43 sets.
        baseViewModel.rtcApply(new com.zalrerex.sdk.event.Callback<String>() {
            @Override
            public void success(String resp) {
                showToast(getString(R.string.apply_platform));
                setIconStatus(43);
            }

            @Override
            public void failed(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    private void acceptOrInvite(boolean accept) {
        // Sends the invite answer. Nothing happens on success; only a failure message is shown.
        baseViewModel.respondInvite(accept, new com.zalrerex.sdk.event.Callback<String>() {
            @Override
            public void success(String resp) {
            }

            @Override
            public void failed(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    private void showRtcCancleDialog() {
        showCommonDialog(getResources().getString(R.string.tips), getResources().getString(R.string.cancle_platform_tip), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rtcCancle();
            }
        });
    }

    private void rtcCancle() {
        // A successful cancel shows the apply icon again through CANCEL_APPLY_SUCCESS.
        baseViewModel.rtcCancel(new com.zalrerex.sdk.event.Callback<String>() {
            @Override
            public void success(String resp) {
                showToast(getString(R.string.cancle_platform));
                setIconStatus(CANCEL_APPLY_SUCCESS);
            }

            @Override
            public void failed(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    @Override
    public void onLiveTime(long time) {
        // Live time from the view model is passed on to the base activity's time display.
        setLiveTime(time);
    }

    @Override
    public void onLanchQuestion() {
        // The input manager is switched to question mode before its dialog opens. Its sendQuestion
        // then closes the dialog on success.
        if(otmChatInputManager!=null){
            otmChatInputManager.setType(OtmChatInputManager.TYPE_QUESTION);
            otmChatInputManager.showDialog(true);
        }
    }

}
