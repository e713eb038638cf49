// Stand-in for the data-binding runtime (android.databinding): the base of every binding class.
// It finds a layout's bound views (the root, views tagged "binding_N", views with a listed id and
// the roots of included layouts), binds included layouts, and runs executeBindings on the next
// main-loop turn after a change, or at once through executePendingBindings.
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding {
    private final View mRoot;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPendingRebind) executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected void executeBindings() {
    }

    public void invalidateAll() {
        requestRebind();
    }

    public boolean hasPendingBindings() {
        return mPendingRebind;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The stand-in binds no LiveData, so it keeps no owner. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    protected void requestRebind() {
        if (mPendingRebind) return;
        mPendingRebind = true;
        mRoot.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        mPendingRebind = false;
        executeBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : "";
        if (!isRoot && tagText.contains("/") && includes != null) {
            // The root of an included layout: its own binding class takes it over.
            String name = tagText.substring(tagText.indexOf('/') + 1, tagText.lastIndexOf('_'));
            int i = includes.find(name, bindings);
            if (i >= 0) {
                bindings[includes.slots.get(i)] = DataBindingUtil.bind(component, view, includes.layoutIds.get(i));
                return;
            }
        }
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tagText.startsWith("binding_")) {
            index = Integer.parseInt(tagText.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(component, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * The layouts included in a layout, each with the slot its binding takes in the bindings array.
     */
    protected static class IncludedLayouts {
        private final List<String> layouts = new ArrayList<>();
        private final List<Integer> slots = new ArrayList<>();
        private final List<Integer> layoutIds = new ArrayList<>();

        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            for (int i = 0; i < layouts.length; i++) {
                this.layouts.add(layouts[i]);
                slots.add(indexes[i]);
                this.layoutIds.add(layoutIds[i]);
            }
        }

        /** The first include of this layout name whose slot is still empty, or -1. */
        int find(String layout, Object[] bindings) {
            for (int i = 0; i < layouts.size(); i++) {
                if (layouts.get(i).equals(layout) && bindings[slots.get(i)] == null) return i;
            }
            return -1;
        }
    }
}
