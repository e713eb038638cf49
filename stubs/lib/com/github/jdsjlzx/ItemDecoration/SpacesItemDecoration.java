// Stand-in for LRecyclerView's SpacesItemDecoration (com.github.jdsjlzx): even gaps around the cells
// of a grid (outer edges included), painted in the given colour; the refresh header at position 0
// gets none.
package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;
    private final int spanCount;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private SpacesItemDecoration(int leftRight, int topBottom, int spanCount, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.spanCount = spanCount;
        paint.setColor(color);
    }

    public static SpacesItemDecoration newInstance(int leftRight, int topBottom, int spanCount, int color) {
        return new SpacesItemDecoration(leftRight, topBottom, spanCount, color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= 0) {
            outRect.setEmpty();
            return;
        }
        int column = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : (position - 1) % spanCount;
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        outRect.top = position - 1 < spanCount ? topBottom : 0;
        outRect.bottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }
}
