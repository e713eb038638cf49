// Stand-in for the live SDK (com.zalrerex.sdk): a notice the teacher posted: a broadcast that stands out.
package com.zalrerex.sdk.module;

public class NoticeEntity extends BroadcastEntity {
    public NoticeEntity(String content) {
        super(content);
    }
}
