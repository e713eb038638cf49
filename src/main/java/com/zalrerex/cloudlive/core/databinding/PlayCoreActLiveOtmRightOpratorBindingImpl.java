/*
 * Builds that binding with zero observed fields and no views looked up, then clears the root's
 * plain tag and stores itself on the root.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PlayCoreActLiveOtmRightOpratorBindingImpl extends PlayCoreActLiveOtmRightOpratorBinding {

    public PlayCoreActLiveOtmRightOpratorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
