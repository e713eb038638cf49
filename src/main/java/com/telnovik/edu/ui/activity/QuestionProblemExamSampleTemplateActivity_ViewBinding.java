/*
 * Binds the exam screen's views to the activity's fields by resource id and sends clicks on the
 * back image and the submit-paper view to the activity's onClick through debouncing listeners. The
 * one-argument constructor searches the window's decor view. unbind clears the activity's fields
 * and detaches both listeners, and it may run only once per binding.
 */
package com.telnovik.edu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

public class QuestionProblemExamSampleTemplateActivity_ViewBinding implements Unbinder {
  private QuestionProblemExamSampleTemplateActivity target;

  /**
   * Keeps the back image so unbind can remove its click listener later.
   */
  private View view7f090670;

  /**
   * Keeps the submit-paper view, which is bound only for its click and is not stored on the
   * activity.
   */
  private View view7f090682;

  @UiThread
  public QuestionProblemExamSampleTemplateActivity_ViewBinding(
      QuestionProblemExamSampleTemplateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionProblemExamSampleTemplateActivity_ViewBinding(
      final QuestionProblemExamSampleTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.question_problem_exam_sample_template_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.question_problem_exam_sample_template_back_img, "field 'backImg'", ImageView.class);
    view7f090670 = view;
    // A DebouncingOnClickListener collapses rapid repeated taps into one onClick call, and both
    // bound views pass their tapped view on so the activity can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_bottom_mark_tv, "field 'markTv'", TextView.class);
    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_time_tv, "field 'mTimerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_problem_exam_sample_template_submit_paper_tv, "method 'onClick'");
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionProblemExamSampleTemplateActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.mViewPager = null;
    target.markTv = null;
    target.mTimerText = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer reference it.
    view7f090670.setOnClickListener(null);
    view7f090670 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
  }
}
