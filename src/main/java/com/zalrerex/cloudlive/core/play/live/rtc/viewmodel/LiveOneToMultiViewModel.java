package com.zalrerex.cloudlive.core.play.live.rtc.viewmodel;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrerex.cloudlive.core.play.live.normal.entity.SignEntity;
import com.zalrerex.cloudlive.core.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtInteractListener;
import com.zalrerex.sdk.event.HtRtcListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import java.util.Map;

/**
 * The view model of the one-to-many room. Besides the base's events it hands on the platform's
 * (RTC status 15 invitation, 41 opened, 42 closed, 45 a member taken down) and the class's
 * interactions on liveData (18 sign-in, 19 sign-in ended, 25 flowers held, 26 seconds to the next
 * flower, 27 flowers given, 211 evaluation, 212 question or answer, 213 question deleted). It
 * applies for the platform, answers invitations, steps down, and keeps which member's video is in
 * full screen (-1 none).
 */
public class LiveOneToMultiViewModel extends BaseLiveRtcViewModel implements HtRtcListener, HtInteractListener {
    private int fullScreenXId = -1;

    public LiveOneToMultiViewModel(Application application) {
        super(application);
    }

    /** video: where the teacher's camera shows, or null where it is one of the video tiles. */
    public void initSdk(String token, FrameLayout whiteboard, ViewGroup video, TFMode mode) {
        initSdk(token, whiteboard, mode);
        mHtSdk.setVideoContainer(video);
    }

    @Override
    protected void addListener() {
        super.addListener();
        mHtSdk.setHtRtcListener(this);
        mHtSdk.setHtInteractListener(this);
    }

    public void setFullScreenXId(int xid) {
        fullScreenXId = xid;
    }

    public int getFullScreenXId() {
        return fullScreenXId;
    }

    public boolean isAutoUp() {
        return mHtSdk != null && mHtSdk.isAutoUp();
    }

    /** 2 on the platform, 1 applying, 0 neither. */
    public int applyStatus() {
        return mHtSdk == null ? 0 : mHtSdk.applyStatus();
    }

    public boolean isUp() {
        return applyStatus() == 2;
    }

    public void exchangeVideoAndWhiteboard() {
        mHtSdk.exchangeVideoAndWhiteboard();
    }

    public void rtcApply(Callback<String> callback) {
        mHtSdk.rtcApply(callback);
    }

    public void rtcCancel(Callback<String> callback) {
        mHtSdk.rtcCancel(callback);
    }

    public void rtcDown(Callback<RtcUserEntity> callback) {
        mHtSdk.rtcDown(callback);
    }

    public void respondInvite(boolean accept, Callback<String> callback) {
        mHtSdk.respondInvite(accept, callback);
    }

    public void sendFlower() {
        mHtSdk.sendFlower();
    }

    public void sendQuestion(String content, Callback<String> callback) {
        mHtSdk.sendQuestion(content, callback);
    }

    @Override
    public void onRtcStart() {
        getRtcStatusLiveData().setValue(new ViewModelEvent(41));
    }

    @Override
    public void onRtcStop() {
        getRtcStatusLiveData().setValue(new ViewModelEvent(42));
    }

    @Override
    public void onInvite() {
        getRtcStatusLiveData().setValue(new ViewModelEvent(15));
    }

    @Override
    public void onRtcKicked(RtcUserEntity user) {
        getRtcStatusLiveData().setValue(new ViewModelEvent(45, user));
    }

    @Override
    public void onSignStart(String signId) {
        liveData.setValue(new ViewModelEvent(18, new SignEntity(signId)));
    }

    @Override
    public void onSignEnd() {
        liveData.setValue(new ViewModelEvent(19));
    }

    @Override
    public void receiveQuestion(QuestionEntity question) {
        liveData.setValue(new ViewModelEvent(212, question));
    }

    @Override
    public void deleteQuestion(String questionId) {
        liveData.setValue(new ViewModelEvent(213, questionId));
    }

    @Override
    public void onFlowerNum(int count) {
        liveData.setValue(new ViewModelEvent(25, count));
    }

    @Override
    public void onFlowerLeftTime(int seconds) {
        liveData.setValue(new ViewModelEvent(26, seconds));
    }

    @Override
    public void onFlowerSent(ChatEntity flower) {
        liveData.setValue(new ViewModelEvent(27, flower));
    }

    @Override
    public void onScore(Map<String, Integer> items) {
        liveData.setValue(new ViewModelEvent(211, items));
    }
}
