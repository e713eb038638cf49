/*
 * Describes a class the user owns: a string id, cover, goods name, end time and the int
 * alreadyClass. It is Serializable, so it can be put into an intent or bundle.
 */
package com.telnovik.edu.model.bean;

import java.io.Serializable;

/**
 * 我的课程: a class the user owns.
 */
public class MyClassBean implements Serializable {
    private String id;
    private String image;
    private String commodityName;
    private String endTime;
    private int alreadyClass;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getAlreadyClass() {
        return alreadyClass;
    }
}
