package com.zalrerex.cloudlive.core.play.live.rtc.view;

/**
 * The one-to-many room's award popup. The rooms tell of awards with a toast
 * (BaseLiveRtcActivity.AwardEntityDataObserver), so nothing shows this one.
 */
public class OTMAwardPopView {
}
