/*
 * Turns SDK callbacks into ViewModelEvent values posted on liveData for the activity. Mode
 * changes, broadcasts, notices and roll announcements each get their own event type. getVideoRatio
 * reads the RTC video profile for sizing the camera window.
 */
package com.zalrerex.cloudlive.core.play.live.mix;

import android.app.Application;
import android.text.TextUtils;

import com.zalrerex.cloudlive.core.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.core.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.VideoModeType;

public class LiveMixViewModel extends LiveOneToMultiViewModel implements HtDispatchNoticeListener, HtBroadcastListener, HtDispatchRollAnnounceListener {
    /**
     * Event types 200 to 204 are the cases switched on in the activity's onDispatcherEvent.
     */
    public static final int RTC_MODE=200;
    public static final int CAMERA_MODE=201;
    public static final int BROADCAST = 202;
    public static final int NOTICE = 203;
    public static final int ROLL = 204;

    private int currentMode = VideoModeType.CAMERA_MODE;

    public LiveMixViewModel(Application application) {
        super(application);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Registers this object for broadcast, notice and roll callbacks after the parent has
        // registered its own listeners.
        mHtSdk.setHtBroadcastListener(this);
        mHtSdk.setHtDispatchNoticeListener(this);
        mHtSdk.setHtDispatchRollAnnounceListener(this);
    }

    /**
     * 切换模式
     * @param oldMode
     * @param currentMode
     */
    @Override
    public void onVideoModeChanging(int oldMode, int currentMode) {
        // The mode is stored before dispatch; modes other than RTC, camera and desktop update it
        // but post no event.
        this.currentMode = currentMode;
        if(currentMode == VideoModeType.RTC_MODE) {
            // LiveData.setValue must run on the main thread, where the SDK calls every listener.
            liveData.setValue(new ViewModelEvent(RTC_MODE));
        } else if(currentMode == VideoModeType.CAMERA_MODE) {
            liveData.setValue(new ViewModelEvent(CAMERA_MODE));
        } else if(currentMode == VideoModeType.DESKTOP_MODE) {
            liveData.setValue(new ViewModelEvent(14, true));
        }
    }

    /**
     * 获取视频宽高比
     * @return
     */
    public float getVideoRatio(){
        float w;
        float h;
        // Worked numbers: a 1280 by 720 profile gives 1.778. A missing SDK, info or profile, or a
        // side of zero or less, returns the 4:3 fallback of 1.333, which also avoids dividing by
        // zero.
        if (mHtSdk != null && mHtSdk.getRtcInfo() != null && mHtSdk.getRtcInfo().videoProfile != null) {
            w = mHtSdk.getRtcInfo().videoProfile.width;
            h = mHtSdk.getRtcInfo().videoProfile.height;
            if (w <= 0 || h <= 0) return 4f / 3;
        } else {
            return 4f / 3;
        }
        return w/h;
    }

    @Override
    public void receiveBroadcast(BroadcastEntity broadcastEntity) {
        liveData.setValue(new ViewModelEvent(BROADCAST, broadcastEntity));
    }

    @Override
    public void receiveNotice(NoticeEntity noticeEntity) {
        // Null or empty notices are dropped, so the activity never shows a danmu that has only its
        // label.
        if (noticeEntity == null || TextUtils.isEmpty(noticeEntity.getContent())) {
            return;
        }

        liveData.setValue(new ViewModelEvent(NOTICE, noticeEntity));
    }

    @Override
    public void receiveRollAnnounce(RollEntity rollEntity) {
        liveData.setValue(new ViewModelEvent(ROLL, rollEntity));
    }
}
