/*
 * Plain public fields with no logic; FlowLayout displays tagName.
 */
package com.telnovik.edu.widget.movetable;

/**
 * 一个标签：显示的名字和它代表的项目
 */
public class TagInfo {
    public int type;
    public String tagName;
    public String tagId;
    public int key;
    public String parentId;
}
