// Stand-in for the qingchen event-bus helper, handed on to EventBus.
package com.qingchen.lib.util.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
