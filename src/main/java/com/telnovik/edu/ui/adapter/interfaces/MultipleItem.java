/*
 * Stores the row type given to the constructor; the no-argument constructor leaves it 0, which
 * getItemType returns unless overridden.
 */
package com.telnovik.edu.ui.adapter.interfaces;

/**
 * 多布局条目的基类，类型可在构造时给出，子类也可以重写 getItemType
 */
public class MultipleItem implements MultiItemEntity {
    private int itemType;

    public MultipleItem() {
    }

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
