/*
 * Connects the report screen's progress bar, score text, question grid and time text to the fields
 * of HistoryTestReportActivity. It also sends clicks from the two buttons to the activity's
 * doClick. Both buttons go through the one doClick, which tells them apart by view id. unbind
 * clears the fields and removes the listeners, and it may be called only once.
 */
package com.telnovik.edu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.SemicircleProgressBar;
import com.telnovik.edu.R;

public class HistoryTestReportActivity_ViewBinding implements Unbinder {
  private HistoryTestReportActivity target;

  /**
   * Hold the two buttons so that unbind can remove their listeners.
   */
  private View view2131296951;

  private View view2131296940;

  public HistoryTestReportActivity_ViewBinding(HistoryTestReportActivity target) {
    // Looks for all the views in the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryTestReportActivity_ViewBinding(final HistoryTestReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails right away if the layout lacks the id or the view has a different type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.history_test_report_question_progressbar, "field 'progressBar'", SemicircleProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.history_test_report_question_tv_progress, "field 'tvProgress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_test_report_case_analysis_ry, "field 'mRecyclerView'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.history_test_report_question_do_time_tv, "field 'timeTv'", TextView.class);
    // The buttons get no field of their own; they are only wired to doClick.
    view = Utils.findRequiredView(source, R.id.history_test_report_check_the_parsing_tv, "method 'doClick'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_test_report_again_practice_tv, "method 'doClick'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryTestReportActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvProgress = null;
    target.mRecyclerView = null;
    target.timeTv = null;

    // Taking the listeners off releases the activity they point to.
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
  }
}
