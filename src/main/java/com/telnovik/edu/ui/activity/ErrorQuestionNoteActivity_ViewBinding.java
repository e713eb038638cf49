/*
 * Connects the activity's mRecyclerView and noDataLl fields to layout views, looked up by id in a
 * source view, or in the window's decor view when no source is given. unbind sets both fields back
 * to null.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class ErrorQuestionNoteActivity_ViewBinding implements Unbinder {
  private ErrorQuestionNoteActivity target;

  public ErrorQuestionNoteActivity_ViewBinding(ErrorQuestionNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorQuestionNoteActivity_ViewBinding(ErrorQuestionNoteActivity target, View source) {
    this.target = target;

    // Required lookups. A missing view, or one of the wrong type, throws an error that names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.error_question_note_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.error_question_note_no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErrorQuestionNoteActivity target = this.target;
    // The binding works once. Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
  }
}
