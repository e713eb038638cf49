package com.zalrerex.cloudlive.core.play.live.rtc.bean;

/**
 * An event a live view model hands to its activity: a type code and, for some types, a payload.
 */
public class ViewModelEvent {
    private final int type;
    private final Object object;

    public ViewModelEvent(int type) {
        this(type, null);
    }

    public ViewModelEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
