/*
 * A second implementation of ItemPopColorBinding with the same constructor steps: zero observed
 * fields, no mapped views, and the root tag cleared and then set.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemPopColorBindingSw480dpImpl extends ItemPopColorBinding {

    public ItemPopColorBindingSw480dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
