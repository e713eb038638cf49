package com.telnovik.edu.model.bean;

/**
 * A course of a class, shown as a tab of the class's page; its type says which detail it has.
 */
public class MyClassTopLiveBean {
    public static final String TYPE_LIVE = "live";

    private String id;
    private String name;
    /** "live" (queryCourseDetail) or "recorded" (queryCourseRecordDetail). */
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
