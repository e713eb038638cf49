/*
 * Binds a layout whose root MultipleStatusLayout holds a FrameLayout with two included layouts and
 * a LinearLayout with a third, plus five views found by id. The constructor maps the view tree
 * into an 11-slot array, hands the slots to the parent binding, clears the tags and marks
 * everything dirty. Each included binding reports a whole-object change through onFieldChange,
 * which sets one bit in mDirtyFlags. executeBindings then clears the bits and forwards execution
 * to all three includes, because this layout binds no expressions of its own.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.cloudlive.core.R;

public class WhiteboardOpratorParentBindingImpl extends WhiteboardOpratorParentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes here must match the casts in the private constructor: slot 1 hosts includes
        // 3 and 4, slot 2 hosts include 5, and slots 6 to 10 come from sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"activity_live_one_to_multi_empty_whiteboard", "activity_live_one_to_multi_media_layout"},
            new int[] {3, 4},
            new int[] {R.layout.activity_live_one_to_multi_empty_whiteboard,
                R.layout.activity_live_one_to_multi_media_layout});
        sIncludes.setIncludes(2,
            new String[] {"play_core_activity_otm_roll"},
            new int[] {5},
            new int[] {R.layout.play_core_activity_otm_roll});
        // These views are found by id rather than by tag; for example whiteboard_fl lands in slot
        // 6 and becomes the last argument passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whiteboard_fl, 6);
        sViewsWithIds.put(R.id.fl_desktop_layout, 7);
        sViewsWithIds.put(R.id.dkv_danmu, 8);
        sViewsWithIds.put(R.id.fl_inter_action, 9);
        sViewsWithIds.put(R.id.fl_lottery, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView2;

    public WhiteboardOpratorParentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills an array of 11 entries, indexed as declared in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WhiteboardOpratorParentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, one per included binding, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zalrerex.widget.MultipleStatusLayout) bindings[0]
            , (com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiMediaLayoutBinding) bindings[4]
            , (com.zalrerex.cloudlive.core.databinding.PlayCoreActivityOtmRollBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiEmptyWhiteboardBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Clears the tags that were used to locate these views while mapping.
        this.mboundView2.setTag(null);
        this.mlMultiStatus.setTag(null);
        this.parentViewgroup.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only bit 3, then schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated separately;
        // invalidating only this object would leave them stale.
        rlEmptyWhiteboard.invalidateAll();
        multimediaLayout.invalidateAll();
        otmRoll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, under the same lock the change handlers use, then asks
            // each include in turn; any one pending makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlEmptyWhiteboard.hasPendingBindings()) {
            return true;
        }
        if (multimediaLayout.hasPendingBindings()) {
            return true;
        }
        if (otmRoll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlEmptyWhiteboard.setLifecycleOwner(lifecycleOwner);
        multimediaLayout.setLifecycleOwner(lifecycleOwner);
        otmRoll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 2 are registered, one per include; an unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeRlEmptyWhiteboard((com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiEmptyWhiteboardBinding) object, fieldId);
            case 1 :
                return onChangeOtmRoll((com.zalrerex.cloudlive.core.databinding.PlayCoreActivityOtmRollBinding) object, fieldId);
            case 2 :
                return onChangeMultimediaLayout((com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiMediaLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlEmptyWhiteboard(com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiEmptyWhiteboardBinding RlEmptyWhiteboard, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change to a single field of the
        // include returns false and is left to that include's own binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtmRoll(com.zalrerex.cloudlive.core.databinding.PlayCoreActivityOtmRollBinding OtmRoll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultimediaLayout(com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiMediaLayoutBinding MultimediaLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one synchronized block means a change that arrives
        // during the bind sets a fresh bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in a fixed order: empty whiteboard, then media
        // layout, then roll.
        executeBindingsOn(rlEmptyWhiteboard);
        executeBindingsOn(multimediaLayout);
        executeBindingsOn(otmRoll);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlEmptyWhiteboard
        flag 1 (0x2L): otmRoll
        flag 2 (0x4L): multimediaLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
