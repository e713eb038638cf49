/*
 * Builds that binding with zero observed fields, clears the root's plain tag and stores this
 * binding on the root.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemPopStokeBindingImpl extends ItemPopStokeBinding {

    public ItemPopStokeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
