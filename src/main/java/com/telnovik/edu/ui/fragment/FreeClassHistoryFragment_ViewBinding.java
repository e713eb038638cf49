/*
 * Finds the two views FreeClassHistoryFragment marks with @BindView in the inflated layout and
 * assigns them to its fields; unbind nulls both fields and the held target.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class FreeClassHistoryFragment_ViewBinding implements Unbinder {
    private FreeClassHistoryFragment target;

    public FreeClassHistoryFragment_ViewBinding(FreeClassHistoryFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_class_history_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLl = Utils.findRequiredViewAsType(source, R.id.free_class_history_no_data_ll, "field 'noDataLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FreeClassHistoryFragment target = this.target;
        // A second unbind call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noDataLl = null;
    }
}
