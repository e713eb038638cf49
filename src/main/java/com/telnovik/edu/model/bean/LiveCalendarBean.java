/*
 * Holds a coming live lesson's name and its start and end times as strings. It gets its home-list
 * row type by passing itself to the type factory.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;

/**
 * A coming live lesson of the user's classes (myClass/liveCalendar).
 */
public class LiveCalendarBean implements Visitable {
    private String name;
    private String startTime;
    private String endTime;

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
