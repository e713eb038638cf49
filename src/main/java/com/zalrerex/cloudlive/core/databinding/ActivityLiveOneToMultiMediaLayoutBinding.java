/*
 * Abstract binding exposing a single view, the FrameLayout flMultiMedia, as a public final field
 * that the subclass finds and passes through the constructor.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityLiveOneToMultiMediaLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flMultiMedia;

    protected ActivityLiveOneToMultiMediaLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flMultiMedia) {
        super(bindingComponent, root, localFieldCount);
        this.flMultiMedia = flMultiMedia;
    }
}
