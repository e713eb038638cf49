/*
 * ButterKnife binding for the activity. It looks up the six bound views and stores them in the
 * activity's fields. Clicks on the back, hand-in and collect views are routed to the activity's
 * onClick through debouncing listeners. unbind clears these fields and listeners.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

public class QuestionProblemRecordSampleTemplateActivity_ViewBinding implements Unbinder {
  private QuestionProblemRecordSampleTemplateActivity target;

  private View backImgClickView;

  private View submitPaperTvClickView;

  private View collectImgClickView;

  public QuestionProblemRecordSampleTemplateActivity_ViewBinding(
      QuestionProblemRecordSampleTemplateActivity target) {
    // Binds against the window's decor view, so each view id is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionProblemRecordSampleTemplateActivity_ViewBinding(
      final QuestionProblemRecordSampleTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.question_problem_record_sample_template_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.question_problem_record_sample_template_back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, then passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with the expected type
    // checked.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_bottom_mark_tv, "field 'markTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_problem_record_sample_template_submit_paper_tv, "field 'submitPaperTv' and method 'onClick'");
    target.submitPaperTv = Utils.castView(view, R.id.question_problem_record_sample_template_submit_paper_tv, "field 'submitPaperTv'", TextView.class);
    submitPaperTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_problem_record_sample_template_collection_img, "field 'collectImg' and method 'onClick'");
    target.collectImg = Utils.castView(view, R.id.question_problem_record_sample_template_collection_img, "field 'collectImg'", ImageView.class);
    collectImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_time_tv, "field 'mTimerText'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is set to null on the first call.
   */
  @Override
  public void unbind() {
    QuestionProblemRecordSampleTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.mViewPager = null;
    target.markTv = null;
    target.submitPaperTv = null;
    target.collectImg = null;
    target.mTimerText = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    submitPaperTvClickView.setOnClickListener(null);
    submitPaperTvClickView = null;
    collectImgClickView.setOnClickListener(null);
    collectImgClickView = null;
  }
}
