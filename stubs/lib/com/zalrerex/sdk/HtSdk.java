// Stand-in for the live SDK (com.zalrerex.sdk): a client of the live service. It opens the room of a
// token (LiveRoom), hands the room's events to its listeners on the main thread, sends chat, votes,
// questions, flowers, sign-ins, ratings and its own audio/video state, applies for the platform, and
// shows plain placeholders where the real SDK draws the whiteboard, the teacher's camera, a shared
// desktop and a media file. The last client made is the SDK's instance (getInstance).
package com.zalrerex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtChatListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtInteractListener;
import com.zalrerex.sdk.event.HtLiveListener;
import com.zalrerex.sdk.event.HtRtcListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HtSdk {
    /** A flower comes every minute, up to three held. */
    private static final int FLOWER_SECONDS = 60;
    private static final int MAX_FLOWERS = 3;
    private static HtSdk instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String token;
    private final TFMode mode;
    private int videoMode;
    private LiveRoom room;
    private boolean released;
    int xid;
    HtLiveListener liveListener;
    HtChatListener chatListener;
    HtVoteListener voteListener;
    HtRtcListener rtcListener;
    HtInteractListener interactListener;
    HtBroadcastListener broadcastListener;
    HtDispatchRollAnnounceListener rollListener;
    private HtDispatchNoticeListener noticeListener;
    private OnMultiMediaStatusChangeListener multiMediaListener;
    private FrameLayout whiteboardContainer;
    private ViewGroup videoContainer;
    private FrameLayout desktopContainer;
    private FrameLayout multiMediaContainer;
    private boolean audio = true;
    private boolean video = true;
    private int line;
    private int flowers;
    private long nextFlowerAt;
    private boolean growing;

    public HtSdk(Context context, String token, TFMode mode) {
        this.context = context;
        this.token = token;
        this.mode = mode;
        videoMode = mode == TFMode.LIVE_MIX ? VideoModeType.CAMERA_MODE : VideoModeType.RTC_MODE;
        instance = this;
    }

    public static HtSdk getInstance() {
        return instance;
    }

    public void setHtLiveListener(HtLiveListener listener) {
        liveListener = listener;
    }

    public void setHtChatListener(HtChatListener listener) {
        chatListener = listener;
    }

    public void setHtVoteListener(HtVoteListener listener) {
        voteListener = listener;
    }

    public void setHtRtcListener(HtRtcListener listener) {
        rtcListener = listener;
    }

    public void setHtInteractListener(HtInteractListener listener) {
        interactListener = listener;
    }

    public void setHtBroadcastListener(HtBroadcastListener listener) {
        broadcastListener = listener;
    }

    /** With this set, the teacher's notices come here instead of HtLiveListener.onNotice. */
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        noticeListener = listener;
    }

    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener) {
        rollListener = listener;
    }

    public void setOnMultiMediaStatusChangeListener(OnMultiMediaStatusChangeListener listener) {
        multiMediaListener = listener;
    }

    public void setWhiteboardContainer(FrameLayout container) {
        whiteboardContainer = container;
    }

    /** Where the teacher's camera shows (the mixed room's floating video). */
    public void setVideoContainer(ViewGroup container) {
        videoContainer = container;
    }

    public void setDesktopVideoContainer(FrameLayout container) {
        desktopContainer = container;
    }

    public void setMultiMediaViewContainer(FrameLayout container) {
        multiMediaContainer = container;
    }

    /** Where the real SDK draws answer cards and lotteries; the stand-in draws none. */
    public void setActionView(FrameLayout interActionLayout, FrameLayout lotteryLayout) {
    }

    /** Opens the token's room; a missing token fails. */
    public void join() {
        if (TextUtils.isEmpty(token)) {
            post(() -> liveListener.onJoinFailed("直播口令无效，进入房间失败"));
            return;
        }
        room = LiveRoom.of(token);
        room.join(this);
    }

    public boolean isLiving() {
        return room != null && room.isLiving();
    }

    public String getLiveTitle() {
        return room == null ? "" : room.getTitle();
    }

    public boolean isAutoUp() {
        return room != null && room.isAutoUp();
    }

    /** 2 on the platform, 1 applying, 0 neither. */
    public int applyStatus() {
        return room == null ? 0 : room.applyStatus(this);
    }

    /** The size the teacher's camera sends, once in a room. */
    public RtcInfo getRtcInfo() {
        return room == null ? null : new RtcInfo(1280, 720);
    }

    /** The lines the room's video can come by: the RTC ones, or the others. */
    public List<String> getLines(boolean rtc) {
        return rtc ? Arrays.asList("RTC线路1", "RTC线路2") : Arrays.asList("主线路", "备用线路1", "备用线路2");
    }

    public int getLine() {
        return line;
    }

    public void switchLine(int line) {
        this.line = line;
    }

    /** Puts the teacher's camera where the whiteboard is and the whiteboard where the camera was. */
    public void exchangeVideoAndWhiteboard() {
        List<View> board = detach(whiteboardContainer);
        for (View view : detach(videoContainer)) whiteboardContainer.addView(view);
        for (View view : board) videoContainer.addView(view);
    }

    public void rtcApply(Callback<String> callback) {
        answer(room.apply(this), "", callback);
    }

    public void rtcCancel(Callback<String> callback) {
        answer(room.cancelApply(this), "", callback);
    }

    public void rtcDown(Callback<RtcUserEntity> callback) {
        RtcUserEntity me = room.stepDown(this);
        answer(me == null ? "你不在台上" : null, me, callback);
    }

    public void respondInvite(boolean accept, Callback<String> callback) {
        answer(room.respondInvite(this, accept), "", callback);
    }

    public void sign(String signId, Callback<String> callback) {
        answer(room.sign(this, signId), signId, callback);
    }

    public void sendQuestion(String content, Callback<String> callback) {
        answer(room.question(this, content), content, callback);
    }

    /** Rates the class: what the student gave each item the teacher asked about. */
    public void sendScore(Map<String, Integer> scores, Callback<String> callback) {
        answer(room.score(this, scores), "", callback);
    }

    /** Gives the teacher all flowers held; with none, tells how long until the next. */
    public void sendFlower() {
        if (flowers == 0) {
            int seconds = (int) ((nextFlowerAt - SystemClock.elapsedRealtime() + 999) / 1000);
            deliver(interactListener, l -> l.onFlowerLeftTime(seconds));
            return;
        }
        ChatEntity flower = room.flower(this, flowers);
        flowers = 0;
        deliver(interactListener, l -> l.onFlowerSent(flower));
        growFlowers();
    }

    public void sendMessage(String content, Callback<JSONObject> callback) {
        if (room == null || TextUtils.isEmpty(content)) {
            post(() -> callback.failed("发送失败"));
            return;
        }
        try {
            JSONObject answer = new JSONObject().put("msg", content);
            post(() -> callback.success(answer));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        room.chat(this, content);
    }

    public void vote(String voteId, int option, Callback<String> callback) {
        if (room != null && room.vote(voteId, option)) {
            post(() -> callback.success(voteId));
        } else {
            post(() -> callback.failed("投票已结束"));
        }
    }

    public void setAudioEnable(boolean enable) {
        audio = enable;
        room.media(this, audio, video);
    }

    public void setVideoEnable(boolean enable) {
        video = enable;
        room.media(this, audio, video);
    }

    /** Switches between the front and the back camera; the stand-in has no camera. */
    public void switchCamera() {
    }

    /** Leaves the room; nothing more is delivered. */
    public void release() {
        released = true;
        if (instance == this) instance = null;
        handler.removeCallbacksAndMessages(null);
        if (room != null) room.leave(this);
    }

    void post(Runnable event) {
        handler.post(() -> {
            if (!released) event.run();
        });
    }

    /** An event for one of the optional listeners: dropped when it is not set. */
    interface Event<L> {
        void to(L listener);
    }

    <L> void deliver(L listener, Event<L> event) {
        if (listener != null) post(() -> event.to(listener));
    }

    private <T> void answer(String refusal, T result, Callback<T> callback) {
        post(() -> {
            if (refusal == null) callback.success(result);
            else callback.failed(refusal);
        });
    }

    void notice(NoticeEntity notice) {
        if (noticeListener != null) deliver(noticeListener, l -> l.receiveNotice(notice));
        else post(() -> liveListener.onNotice(notice.getContent()));
    }

    /** In the mixed room a flower comes every FLOWER_SECONDS, up to MAX_FLOWERS. */
    private void growFlowers() {
        if (mode != TFMode.LIVE_MIX || growing || flowers == MAX_FLOWERS) return;
        growing = true;
        nextFlowerAt = SystemClock.elapsedRealtime() + FLOWER_SECONDS * 1000;
        handler.postDelayed(() -> {
            growing = false;
            flowers++;
            interactListener.onFlowerNum(flowers);
            growFlowers();
        }, FLOWER_SECONDS * 1000);
    }

    private static List<View> detach(ViewGroup group) {
        List<View> children = new ArrayList<>();
        while (group.getChildCount() > 0) {
            children.add(group.getChildAt(0));
            group.removeViewAt(0);
        }
        return children;
    }

    void joined(int xid, boolean living, int roomMode, Rect mediaRect, List<VoteEntity> votes) {
        this.xid = xid;
        post(() -> {
            placeholder(whiteboardContainer, "白板", Color.WHITE, Color.DKGRAY);
            if (videoContainer != null) placeholder(videoContainer, "老师视频", Color.DKGRAY, Color.WHITE);
            voteListener.voteList(votes);
        });
        if (living) liveStarted();
        if (roomMode >= 0 && roomMode != videoMode) modeChanged(roomMode);
        if (mediaRect != null) mediaChanged(mediaRect);
        growFlowers();
    }

    void liveStarted() {
        post(() -> {
            liveListener.onLiveStart();
            tick();
        });
    }

    private void tick() {
        if (!room.isLiving()) return;
        liveListener.onLiveTime(room.liveSeconds());
        handler.postDelayed(() -> {
            if (!released) tick();
        }, 1000);
    }

    /** A desktop share starting or ending is told first, then the change of mode. */
    void modeChanged(int newMode) {
        post(() -> {
            int oldMode = videoMode;
            videoMode = newMode;
            boolean desktop = newMode == VideoModeType.DESKTOP_MODE;
            desktopContainer.removeAllViews();
            if (desktop) placeholder(desktopContainer, "老师正在共享桌面", Color.DKGRAY, Color.WHITE);
            if (desktop != (oldMode == VideoModeType.DESKTOP_MODE)) liveListener.onDesktopShare(desktop);
            liveListener.onVideoModeChanging(oldMode, newMode);
        });
    }

    void mediaChanged(Rect rect) {
        post(() -> {
            multiMediaContainer.removeAllViews();
            if (rect != null) {
                placeholder(multiMediaContainer, "媒体播放中", Color.BLACK, Color.WHITE);
                liveListener.onMultiMediaRect(rect);
            }
            multiMediaListener.onMultiMediaStatusChange(rect != null);
        });
    }

    private void placeholder(ViewGroup container, String text, int background, int textColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
