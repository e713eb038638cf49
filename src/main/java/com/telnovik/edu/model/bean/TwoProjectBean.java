package com.telnovik.edu.model.bean;

import java.io.Serializable;

/**
 * A second-level project (an exam, such as one qualification), shown as a tab of the question
 * bank and handed to the class lists.
 */
public class TwoProjectBean implements Serializable {
    private int id;
    private String name;
    private String parentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
