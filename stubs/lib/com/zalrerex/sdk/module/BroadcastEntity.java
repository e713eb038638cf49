// Stand-in for the live SDK (com.zalrerex.sdk): a broadcast to the room.
package com.zalrerex.sdk.module;

public class BroadcastEntity {
    private final String content;

    public BroadcastEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
