/*
 * Holds direct references to the six views of the toolbar layout: four ImageViews and two
 * TextViews. It stores only what PlayCoreActLiveRtcToolBarBindingImpl finds and passes in.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlayCoreActLiveRtcToolBarBinding extends ViewDataBinding {
    public final android.widget.ImageView backIv;
    public final android.widget.ImageView ivLineSelect;
    public final android.widget.ImageView refreshIv;
    public final android.widget.ImageView timeIv;
    public final android.widget.TextView timeTv;
    public final android.widget.TextView titleTv;

    /**
     * Four ImageView parameters come in a row, so passing them in a different order would still
     * compile but put the wrong view in a field. The subclass's casts follow this order.
     */
    protected PlayCoreActLiveRtcToolBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backIv,
            android.widget.ImageView ivLineSelect,
            android.widget.ImageView refreshIv,
            android.widget.ImageView timeIv,
            android.widget.TextView timeTv,
            android.widget.TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.ivLineSelect = ivLineSelect;
        this.refreshIv = refreshIv;
        this.timeIv = timeIv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }
}
