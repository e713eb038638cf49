/*
 * Exposes one view, badNetStatusLl, which TipNetWorkErrorBindingImpl and
 * TipNetWorkErrorBindingSw480dpImpl both set to the layout's root rather than to a view found by
 * id.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TipNetWorkErrorBinding extends ViewDataBinding {
    public final android.widget.LinearLayout badNetStatusLl;

    protected TipNetWorkErrorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout badNetStatusLl) {
        super(bindingComponent, root, localFieldCount);
        this.badNetStatusLl = badNetStatusLl;
    }
}
