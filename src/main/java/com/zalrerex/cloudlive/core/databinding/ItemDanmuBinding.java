/*
 * Abstract binding with no view fields of its own; its constructor only forwards the component,
 * root and field count to ViewDataBinding.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemDanmuBinding extends ViewDataBinding {
    protected ItemDanmuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
