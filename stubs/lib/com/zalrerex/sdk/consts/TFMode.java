// Stand-in for the live SDK (com.zalrerex.sdk): the kind of room a client opens.
package com.zalrerex.sdk.consts;

public enum TFMode {
    LIVE_RTC, LIVE_MIX
}
