/*
 * Gives each row of a multi-layout list an int that picks its layout.
 */
package com.telnovik.edu.ui.adapter.interfaces;

/**
 * 多布局列表的条目：itemType 决定行布局
 */
public interface MultiItemEntity {

    int getItemType();
}
