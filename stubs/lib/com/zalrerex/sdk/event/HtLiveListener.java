// Stand-in for the live SDK (com.zalrerex.sdk): receives the room's state, members and the teacher's actions.
package com.zalrerex.sdk.event;

import android.graphics.Rect;

import com.zalrerex.sdk.module.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import java.util.List;

public interface HtLiveListener {
    void onLiveStart();

    void onLiveStop();

    void onJoinFailed(String message);

    /** The same account joined the room elsewhere. */
    void onForceout();

    /** The teacher removed this client from the room. */
    void onKicked();

    void onSocketFail();

    /** Seconds since the class started, every second while it runs. */
    void onLiveTime(long seconds);

    /** Everyone on video, teacher first, after each change. */
    void onMembers(List<RtcUserEntity> members);

    void onMemberMedia(RtcUserEntity member);

    void onPenPermission(boolean granted);

    void onVideoModeChanging(int oldMode, int currentMode);

    /** The teacher started (true) or stopped sharing the desktop. */
    void onDesktopShare(boolean sharing);

    void onNotice(String content);

    /** Where the teacher's media file plays on the whiteboard. */
    void onMultiMediaRect(Rect rect);

    void receiveAward(AwardEntity award);
}
