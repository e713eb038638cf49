// Stand-in for the live SDK's widgets (com.zalrerex.widget): even gaps between a list's items.
package com.zalrerex.widget.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private int topMargin;

    /** horizontal: the gap on each side of an item; vertical: the gap below each item. */
    public CommonItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /** The gap above the first item. */
    public CommonItemDecoration topMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal, parent.getChildAdapterPosition(view) == 0 ? topMargin : 0, horizontal, vertical);
    }
}
