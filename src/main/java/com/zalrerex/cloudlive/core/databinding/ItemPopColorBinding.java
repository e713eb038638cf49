/*
 * Base binding with no mapped views or variables. It only passes the observed-field count on to
 * ViewDataBinding.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemPopColorBinding extends ViewDataBinding {
    protected ItemPopColorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
