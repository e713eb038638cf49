package com.telnovik.edu.ui.adapter.interfaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可展开的条目：保存子条目和展开状态，getLevel 给出所在层级
 */
public abstract class AbstractExpandableItem<T> {
    private boolean mExpanded = false;
    private List<T> mSubItems;

    public abstract int getLevel();

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems == null ? Collections.<T>emptyList() : mSubItems;
    }

    /**
     * The list is made here, not in a field initialiser: Gson builds inner beans without running one.
     */
    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
