package com.zalrerex.cloudlive.core.play.live.rtc.viewmodel;

import android.app.Application;

/**
 * The view model of the one-to-one room: the teacher and the student, each on a video tile.
 */
public class LiveOneToOneViewModel extends BaseLiveRtcViewModel {

    public LiveOneToOneViewModel(Application application) {
        super(application);
    }
}
