/*
 * Does the same as TipNetWorkErrorBindingImpl: an empty sViewsWithIds and a one-slot array whose
 * slot 0, the root, is cast to LinearLayout and stored as badNetStatusLl. Either class can stand
 * behind a TipNetWorkErrorBinding field such as PlayCoreLiveActOtoBinding.llBadNetStatus. Callers
 * see no difference, because both fill the same single field the same way.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class TipNetWorkErrorBindingSw480dpImpl extends TipNetWorkErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    public TipNetWorkErrorBindingSw480dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TipNetWorkErrorBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]);
        root.setTag(null);
        setRootTag(root);
    }
}
