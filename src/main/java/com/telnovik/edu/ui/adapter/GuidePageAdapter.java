/*
 * Pages through a fixed list of ready-made views. Each page is the list entry at that position,
 * and that view is added to or removed from the pager container.
 */
package com.telnovik.edu.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<View> viewList;

    public GuidePageAdapter(List<View> mList) {
        this.viewList = mList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        // The view itself is the key object for the page. This is why isViewFromObject compares by
        // identity.
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
