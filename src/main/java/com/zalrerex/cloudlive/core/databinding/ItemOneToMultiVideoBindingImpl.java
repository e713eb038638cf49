package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemOneToMultiVideoBindingImpl extends ItemOneToMultiVideoBinding {

    public ItemOneToMultiVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
