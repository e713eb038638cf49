/*
 * Abstract base extended by both DialogOtoInputTextBindingImpl and
 * DialogOtoInputTextBindingSw480dpImpl; it adds no view fields.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DialogOtoInputTextBinding extends ViewDataBinding {
    protected DialogOtoInputTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
