// Stand-in for the live SDK (com.zalrerex.sdk): receives the teacher's notices.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.NoticeEntity;

public interface HtDispatchNoticeListener {
    void receiveNotice(NoticeEntity noticeEntity);
}
