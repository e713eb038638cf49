/*
 * Holds two views: flSwitchMode, which the subclass fills with the root view itself, and
 * modeTextTv inside it.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SwithModeLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flSwitchMode;
    public final android.widget.TextView modeTextTv;

    /**
     * The FrameLayout comes first because the subclass passes slot 0, the root, before slot 1.
     */
    protected SwithModeLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flSwitchMode,
            android.widget.TextView modeTextTv) {
        super(bindingComponent, root, localFieldCount);
        this.flSwitchMode = flSwitchMode;
        this.modeTextTv = modeTextTv;
    }
}
