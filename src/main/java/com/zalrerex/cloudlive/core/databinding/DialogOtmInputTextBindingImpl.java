/*
 * Finds the input dialog's three views by id in one mapBindings pass and passes them to the
 * abstract binding in slot order.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.R;

public class DialogOtmInputTextBindingImpl extends DialogOtmInputTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the constructor's parameter order, and 4 slots are requested so
        // index 3 is in range.
        sViewsWithIds.put(R.id.et_msg, 1);
        sViewsWithIds.put(R.id.tv_flower, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
    }

    public DialogOtmInputTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogOtmInputTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; the binding only holds the three
        // views.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }
}
