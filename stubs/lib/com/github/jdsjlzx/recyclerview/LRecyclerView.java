// Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView whose LRecyclerViewAdapter keeps a
// pull-refresh header at adapter position 0. No caller sets a refresh or load-more listener, so the
// header stays collapsed and no footer is added whatever the two switches say.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LRecyclerView extends RecyclerView {
    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}
