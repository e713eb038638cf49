// Stand-in for the live SDK (com.zalrerex.sdk): a client of the live service. It opens the room of a
// token (LiveRoom), hands the room's events to its listeners on the main thread, sends chat, votes and
// its own audio/video state, and shows plain placeholders where the real SDK draws the whiteboard, a
// shared desktop and a media file.
package com.zalrerex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtChatListener;
import com.zalrerex.sdk.event.HtLiveListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.module.VoteEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class HtSdk {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String token;
    private LiveRoom room;
    private boolean released;
    int xid;
    HtLiveListener liveListener;
    HtChatListener chatListener;
    HtVoteListener voteListener;
    private OnMultiMediaStatusChangeListener multiMediaListener;
    private FrameLayout whiteboardContainer;
    private FrameLayout desktopContainer;
    private FrameLayout multiMediaContainer;
    private boolean audio = true;
    private boolean video = true;

    public HtSdk(Context context, String token, TFMode mode) {
        this.context = context;
        this.token = token;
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

    public void setOnMultiMediaStatusChangeListener(OnMultiMediaStatusChangeListener listener) {
        multiMediaListener = listener;
    }

    public void setWhiteboardContainer(FrameLayout container) {
        whiteboardContainer = container;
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
        handler.removeCallbacksAndMessages(null);
        if (room != null) room.leave(this);
    }

    void post(Runnable event) {
        handler.post(() -> {
            if (!released) event.run();
        });
    }

    void joined(int xid, boolean living, int roomMode, Rect mediaRect, List<VoteEntity> votes) {
        this.xid = xid;
        post(() -> {
            placeholder(whiteboardContainer, "白板", Color.WHITE, Color.DKGRAY);
            voteListener.voteList(votes);
        });
        if (living) liveStarted();
        if (roomMode != VideoModeType.RTC_MODE) modeChanged(VideoModeType.RTC_MODE, roomMode);
        if (mediaRect != null) mediaChanged(mediaRect);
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

    void modeChanged(int oldMode, int newMode) {
        post(() -> {
            desktopContainer.removeAllViews();
            if (newMode == VideoModeType.DESKTOP_MODE) {
                placeholder(desktopContainer, "老师正在共享桌面", Color.DKGRAY, Color.WHITE);
            }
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

    private void placeholder(FrameLayout container, String text, int background, int textColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
