/*
 * initSdk creates the SDK for a token and a mode, gives it the whiteboard container, registers
 * this object through addListener, and only then calls join, so the listeners are in place when
 * joining begins. The SDK's callbacks are then mapped to events with integer codes on four
 * ViewModelEvent channels and to an award channel, each read through its own getter. Each members
 * list rebuilds videoList, each media update patches it, and an OnVideoDataChangeListener is told
 * which tiles changed. Most methods use mHtSdk without a null check, so they require initSdk to
 * have run; isLiving and onCleared do check.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.zalrerex.cloudlive.core.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.core.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.core.play.live.rtc.helper.FullScreenHelper;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtChatListener;
import com.zalrerex.sdk.event.HtLiveListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.sdk.module.AwardEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the live room of a token through the SDK and turns what the room reports into events for
 * the activity: live status (2 start, 3 end, 5 forced out, 7 join failure, 13 kicked), RTC status
 * (20 on video), media status (44 my microphone or camera changed), awards, and the other events
 * on liveData (1 chat, 6 pen, 11 notice, 12 socket failure, 14 desktop mode, 17 media rect, 21 to
 * 24 votes). It keeps the list of video tiles.
 */
public class BaseLiveRtcViewModel extends AndroidViewModel implements HtLiveListener, HtChatListener, HtVoteListener {
    protected HtSdk mHtSdk;
    /**
     * Protected so that subclasses post their own events on the same general channel.
     */
    protected MutableLiveData<ViewModelEvent> liveData = new MutableLiveData<>();
    private final MutableLiveData<ViewModelEvent> liveStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<ViewModelEvent> rtcStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<ViewModelEvent> rtcMediaStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<AwardEntity> awardEntityData = new MutableLiveData<>();
    /**
     * Returned as is by getVideoList and changed in place; its order follows the order of the last
     * members list.
     */
    private final List<VideoStatusData> videoList = new ArrayList<>();
    private OnVideoDataChangeListener onVideoDataChangeListener;
    private OnTimeListener onTimeListener;
    private FullScreenHelper fullScreenHelper;
    /**
     * Whether the user's own member was in the last members list; it limits event 20 to the moment
     * the user appears.
     */
    private boolean onVideo;

    public BaseLiveRtcViewModel(Application application) {
        super(application);
    }

    public void initSdk(String token, FrameLayout whiteboard, TFMode mode) {
        mHtSdk = new HtSdk(getApplication(), token, mode);
        mHtSdk.setWhiteboardContainer(whiteboard);
        // Created only here, so getFullScreenHelper returns null before initSdk.
        fullScreenHelper = new FullScreenHelper();
        // The listeners are set before join; subclasses add theirs by overriding addListener and
        // calling super.
        addListener();
        mHtSdk.join();
    }

    protected void addListener() {
        mHtSdk.setHtLiveListener(this);
        mHtSdk.setHtChatListener(this);
        mHtSdk.setHtVoteListener(this);
    }

    public void setOnVideoDataChangeListener(OnVideoDataChangeListener listener) {
        onVideoDataChangeListener = listener;
    }

    public void setOnTimeListener(OnTimeListener listener) {
        onTimeListener = listener;
    }

    public void setDesktopVideoContainer(FrameLayout container) {
        mHtSdk.setDesktopVideoContainer(container);
    }

    public void setMultiMediaViewContainer(FrameLayout container) {
        mHtSdk.setMultiMediaViewContainer(container);
    }

    public void setOnMultiMediaStatusChangeListener(OnMultiMediaStatusChangeListener listener) {
        mHtSdk.setOnMultiMediaStatusChangeListener(listener);
    }

    public void setActionView(FrameLayout interActionLayout, FrameLayout lotteryLayout) {
        mHtSdk.setActionView(interActionLayout, lotteryLayout);
    }

    public MutableLiveData<ViewModelEvent> getLiveData() {
        return liveData;
    }

    public MutableLiveData<ViewModelEvent> getliveStatusLiveData() {
        return liveStatusLiveData;
    }

    public MutableLiveData<ViewModelEvent> getRtcStatusLiveData() {
        return rtcStatusLiveData;
    }

    public MutableLiveData<ViewModelEvent> getRtcMediaStatusLiveData() {
        return rtcMediaStatusLiveData;
    }

    public MutableLiveData<AwardEntity> getAwardEntityData() {
        return awardEntityData;
    }

    public List<VideoStatusData> getVideoList() {
        return videoList;
    }

    public FullScreenHelper getFullScreenHelper() {
        return fullScreenHelper;
    }

    public String getLiveTitle() {
        return mHtSdk.getLiveTitle();
    }

    /**
     * Returns false rather than throwing before initSdk.
     */
    public boolean isLiving() {
        return mHtSdk != null && mHtSdk.isLiving();
    }

    public void sendMessage(String text, Callback<JSONObject> callback) {
        mHtSdk.sendMessage(text, callback);
    }

    public void vote(String voteId, int option, Callback<String> callback) {
        mHtSdk.vote(voteId, option, callback);
    }

    public void setAudioEnable(boolean enable) {
        mHtSdk.setAudioEnable(enable);
    }

    public void setVideoEnable(boolean enable) {
        mHtSdk.setVideoEnable(enable);
    }

    public void switchCamera() {
        mHtSdk.switchCamera();
    }

    /** Leaves the room. */
    @Override
    public void onCleared() {
        // Guarded because the view model can be cleared without initSdk ever having run.
        if (mHtSdk != null) mHtSdk.release();
    }

    @Override
    public void onLiveStart() {
        // setValue throws when called off the main thread, so each callback that posts an event
        // must be delivered on the main thread.
        liveStatusLiveData.setValue(new ViewModelEvent(2));
    }

    @Override
    public void onLiveStop() {
        liveStatusLiveData.setValue(new ViewModelEvent(3));
    }

    @Override
    public void onJoinFailed(String message) {
        liveStatusLiveData.setValue(new ViewModelEvent(7, message));
    }

    @Override
    public void onForceout() {
        liveStatusLiveData.setValue(new ViewModelEvent(5));
    }

    @Override
    public void onKicked() {
        liveStatusLiveData.setValue(new ViewModelEvent(13));
    }

    @Override
    public void onSocketFail() {
        // A socket failure goes on the general channel, not on the live status one.
        liveData.setValue(new ViewModelEvent(12));
    }

    @Override
    public void onLiveTime(long seconds) {
        // The time is dropped when no listener is set.
        if (onTimeListener != null) onTimeListener.onLiveTime(seconds);
    }

    @Override
    public void onMembers(List<RtcUserEntity> members) {
        // The list is rebuilt from scratch, so tiles keep no state from earlier lists and the
        // listener is told that the whole set changed.
        videoList.clear();
        RtcUserEntity me = null;
        for (RtcUserEntity member : members) {
            videoList.add(new VideoStatusData(member));
            // If several members report isMe, the last one is kept.
            if (member.isMe()) me = member;
        }
        if (onVideoDataChangeListener != null) onVideoDataChangeListener.notifyDataSetChanged();
        // For example, a first list with the user posts 20 and sets onVideo; a second list with
        // the user posts nothing; a list without the user clears onVideo, so a later list with the
        // user posts 20 again.
        if (me != null && !onVideo) rtcStatusLiveData.setValue(new ViewModelEvent(20, me));
        onVideo = me != null;
    }

    @Override
    public void onMemberMedia(RtcUserEntity member) {
        for (int i = 0; i < videoList.size(); i++) {
            // Every tile whose xid matches is updated and reported as a one-item change at its
            // position.
            if (videoList.get(i).getXid() != member.getXid()) continue;
            videoList.get(i).update(member);
            if (onVideoDataChangeListener != null) onVideoDataChangeListener.updateItemOfPart(i, 1);
        }
        // The user's own media change is posted even when no tile matched.
        if (member.isMe()) rtcMediaStatusLiveData.setValue(new ViewModelEvent(44, member));
    }

    @Override
    public void onPenPermission(boolean granted) {
        liveData.setValue(new ViewModelEvent(6, granted));
    }

    /** The RTC rooms keep one layout whatever the mode; the mixed room follows it. */
    @Override
    public void onVideoModeChanging(int oldMode, int currentMode) {
    }

    @Override
    public void onDesktopShare(boolean sharing) {
        liveData.setValue(new ViewModelEvent(14, sharing));
    }

    @Override
    public void onNotice(String content) {
        liveData.setValue(new ViewModelEvent(11, content));
    }

    @Override
    public void onMultiMediaRect(Rect rect) {
        liveData.setValue(new ViewModelEvent(17, rect));
    }

    @Override
    public void receiveAward(AwardEntity award) {
        // Awards are posted as the AwardEntity itself, not wrapped in a ViewModelEvent.
        awardEntityData.setValue(award);
    }

    @Override
    public void receiveChat(ChatEntity chatEntity) {
        liveData.setValue(new ViewModelEvent(1, chatEntity));
    }

    @Override
    public void voteList(List<VoteEntity> votes) {
        // 23 carries the whole vote list; 21, 22 and 24 below carry a vote starting, its result
        // and its deletion.
        liveData.setValue(new ViewModelEvent(23, votes));
    }

    @Override
    public void voteStart(VoteEntity vote) {
        liveData.setValue(new ViewModelEvent(21, vote));
    }

    @Override
    public void voteStop(VotePubEntity result) {
        liveData.setValue(new ViewModelEvent(22, result));
    }

    @Override
    public void voteDel(VoteDelEntity vote) {
        liveData.setValue(new ViewModelEvent(24, vote));
    }

    /** Told how the list of video tiles changed. */
    public interface OnVideoDataChangeListener {
        /**
         * position is an index into videoList; onMemberMedia always passes a count of 1.
         */
        void updateItemOfPart(int position, int count);

        void notifyItemRangeChanged(int position, int itemCount);

        void notifyItemRemoved(int position, int itemCount);

        void notifyDataSetChanged();
    }

    public interface OnTimeListener {
        /**
         * Receives the seconds that onLiveTime gets from the SDK.
         */
        void onLiveTime(long time);
    }
}
