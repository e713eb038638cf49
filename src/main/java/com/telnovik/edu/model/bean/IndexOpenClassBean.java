/*
 * Holds a recommended open class's name, teacher name, day, and start and end times for the home
 * list.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;

/**
 * A recommended open class on the home tab (home/recomPublicLesso).
 */
public class IndexOpenClassBean implements Visitable {
    private String name;
    private String resourceTeacherName;
    /**
     * The day and both times arrive as separate strings; nothing here parses, combines or checks
     * them.
     */
    private String scheduleDay;
    private String startTime;
    private String endTime;

    public String getName() {
        return name;
    }

    public String getResourceTeacherName() {
        return resourceTeacherName;
    }

    public String getScheduleDay() {
        return scheduleDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Passing this picks the factory overload for IndexOpenClassBean, which supplies the row's
     * view type.
     */
    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
