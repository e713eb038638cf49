// Stand-in for the qingchen event-bus helper's event, known by its code.
package com.qingchen.lib.util.eventbus;

public class Event<T> {
    private final String code;

    public Event(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
