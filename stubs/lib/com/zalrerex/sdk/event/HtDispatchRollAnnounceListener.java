// Stand-in for the live SDK (com.zalrerex.sdk): receives the teacher's rolling announcements.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.RollEntity;

public interface HtDispatchRollAnnounceListener {
    void receiveRollAnnounce(RollEntity rollEntity);
}
