// Stand-in for the live SDK (com.zalrerex.sdk): receives the room's broadcasts.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.BroadcastEntity;

public interface HtBroadcastListener {
    void receiveBroadcast(BroadcastEntity broadcastEntity);
}
