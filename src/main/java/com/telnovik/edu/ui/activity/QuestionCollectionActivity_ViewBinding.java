/*
 * Binds QuestionCollectionActivity's recycler view and empty-state layout by id, by default under
 * the window's decor view. Binding throws if either view is missing or of the wrong type. unbind
 * clears both fields and target, so a second call throws IllegalStateException.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class QuestionCollectionActivity_ViewBinding implements Unbinder {
    private QuestionCollectionActivity target;

    public QuestionCollectionActivity_ViewBinding(QuestionCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionCollectionActivity_ViewBinding(QuestionCollectionActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_collection_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
        target.noDataLl = Utils.findRequiredViewAsType(source, R.id.question_collection_no_data_ll, "field 'noDataLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestionCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes any later unbind call fail at the null check.
        this.target = null;

        target.mRecyclerView = null;
        target.noDataLl = null;
    }
}
