/*
 * Binds TestReportActivity's four view fields and routes clicks on its parsing and practice
 * buttons to the activity's doClick, undoing all of it on unbind.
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

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View checkTheParsingView;

  private View againPracticeView;

  public TestReportActivity_ViewBinding(TestReportActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.test_report_question_progressbar, "field 'progressBar'", SemicircleProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.test_report_question_tv_progress, "field 'tvProgress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_report_case_analysis_ry, "field 'mRecyclerView'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.test_report_question_do_time_tv, "field 'timeTv'", TextView.class);
    // Views used only for clicks are found with findRequiredView, which throws if the id is
    // missing; the string names the method in that error.
    view = Utils.findRequiredView(source, R.id.test_report_check_the_parsing_tv, "method 'doClick'");
    checkTheParsingView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after an accepted one, so a
    // double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same doClick, which switches on the clicked view's id.
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_report_again_practice_tv, "method 'doClick'");
    againPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TestReportActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvProgress = null;
    target.mRecyclerView = null;
    target.timeTv = null;

    // Removing the listeners drops the activity reference held by the anonymous listener classes.
    checkTheParsingView.setOnClickListener(null);
    checkTheParsingView = null;
    againPracticeView.setOnClickListener(null);
    againPracticeView = null;
  }
}
