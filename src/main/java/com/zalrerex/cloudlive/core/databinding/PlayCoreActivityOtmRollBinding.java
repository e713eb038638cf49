/*
 * Binding type for a layout that exposes no view fields and no variables; callers reach its views
 * only through getRoot().
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlayCoreActivityOtmRollBinding extends ViewDataBinding {
    protected PlayCoreActivityOtmRollBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
