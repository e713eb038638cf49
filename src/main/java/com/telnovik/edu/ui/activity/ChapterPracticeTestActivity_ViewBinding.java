/*
 * Binds ChapterPracticeTestActivity's mRecyclerView to the LRecyclerView with id
 * chapter_practice_test_recycler_view. By default it looks the view up under the window's decor
 * view. unbind sets the field back to null, and a second unbind throws IllegalStateException.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class ChapterPracticeTestActivity_ViewBinding implements Unbinder {
  private ChapterPracticeTestActivity target;

  public ChapterPracticeTestActivity_ViewBinding(ChapterPracticeTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterPracticeTestActivity_ViewBinding(ChapterPracticeTestActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_practice_test_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterPracticeTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
