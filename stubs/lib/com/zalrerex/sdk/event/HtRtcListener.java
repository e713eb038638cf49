// Stand-in for the live SDK (com.zalrerex.sdk): receives what happens on the platform of a one-to-many class.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

public interface HtRtcListener {
    /** The teacher opened the platform: students may apply. */
    void onRtcStart();

    /** The teacher closed the platform: everyone went down. */
    void onRtcStop();

    /** The teacher invites this client onto the platform; answer with HtSdk.respondInvite. */
    void onInvite();

    /** The teacher took a member down from the platform. */
    void onRtcKicked(RtcUserEntity user);
}
