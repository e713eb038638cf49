/*
 * Pages fragments whose order and contents may change. instantiateItem records each fragment's
 * data, and destroyItem drops it. Adds and removes within one update go into one transaction that
 * finishUpdate commits. setPrimaryItem moves menu and user-visible flags to the current page.
 * getItemPosition looks each fragment's data up again to keep, move or drop the page.
 */
package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据可变的 Fragment 页面适配器：每页记住建页时的数据，数据变动后 notifyDataSetChanged
 * 按数据重新定位页面，已不在数据中的页面被移除重建
 */
public abstract class FixedPagerAdapter<T> extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * Keyed by the fragment object that instantiateItem returns, which is also the object
     * ViewPager hands back later.
     */
    private final Map<Object, T> pageData = new HashMap<>();
    /**
     * Opened on the first add or remove of an update and set back to null after finishUpdate
     * commits it.
     */
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public FixedPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract T getItemData(int position);

    public abstract int getDataPosition(T t);

    public abstract boolean equals(T oldData, T newData);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        pageData.put(fragment, getItemData(position));
        fragment.setMenuVisibility(false);
        // New pages start hidden; setPrimaryItem shows whichever page is current.
        fragment.setUserVisibleHint(false);
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pageData.remove(object);
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Flags change only when the primary page actually changes.
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits at once, and without throwing when the activity's state is already saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        T data = pageData.get(object);
        int position = getDataPosition(data);
        // Example: a page built for data d, where d has moved to index 3 and getItemData(3) equals
        // d, moves to position 3. If d is gone (a negative position) or the data there differs,
        // POSITION_NONE makes ViewPager destroy the page and build a new one.
        return position >= 0 && equals(data, getItemData(position)) ? position : POSITION_NONE;
    }
}
