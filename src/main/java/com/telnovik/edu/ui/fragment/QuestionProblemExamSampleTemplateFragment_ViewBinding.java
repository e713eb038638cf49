/*
 * Wires a fragment's layout into its fields: the constructor looks up each required view in the
 * given root by resource id, casts it and stores it on the target, and attaches debounced click
 * listeners to two of them that forward to the fragment's onClick. unbind reverses this by nulling
 * every bound field and detaching both listeners. The constructor must run first, and unbind may
 * run only once.
 */
package com.telnovik.edu.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class QuestionProblemExamSampleTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the bindings as already released.
   */
  private QuestionProblemExamSampleTemplateFragment target;

  /**
   * Keeps the view bound to theirThinkingTv so unbind can still remove its listener after the
   * fragment's field has been nulled.
   */
  private View view2131297921;

  /**
   * Keeps the view bound to expandImg for the same listener removal in unbind.
   */
  private View view2131297917;

  public QuestionProblemExamSampleTemplateFragment_ViewBinding(
      final QuestionProblemExamSampleTemplateFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is of another type;
    // the quoted text names the field in that error.
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_one_top_title_tv, "field 'titleTypeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_one_content_tv, "field 'contentTv'", TextView.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_top_one_img, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_top_two_img, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_top_three_img, "field 'imageViewThree'", ImageView.class);
    target.mSingleRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_single_ry, "field 'mSingleRecyclerView'", LRecyclerView.class);
    target.mMultipleRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_multiple_ry, "field 'mMultipleRecyclerView'", LRecyclerView.class);
    target.mVacancyRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_vacancy_ry, "field 'mVacancyRecyclerView'", LRecyclerView.class);
    target.mJudgmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_judgment_ry, "field 'mJudgmentRecyclerView'", LRecyclerView.class);
    // Looked up and cast in two steps so the same View can be both stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.question_problem_exam_sample_template_single_their_thinking_tv, "field 'theirThinkingTv' and method 'onClick'");
    target.theirThinkingTv = Utils.castView(view, R.id.question_problem_exam_sample_template_single_their_thinking_tv, "field 'theirThinkingTv'", TextView.class);
    view2131297921 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same onClick with the clicked view, leaving the fragment to tell
        // the two apart by view.
        target.onClick(clickedView);
      }
    });
    target.expertContentTv = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_single_expert_content, "field 'expertContentTv'", TextView.class);
    target.theirThinkingCl = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_single_their_thinking_cl, "field 'theirThinkingCl'", ConstraintLayout.class);
    target.shortAnswerEt = Utils.findRequiredViewAsType(source, R.id.question_problem_exam_sample_template_short_answer_et, "field 'shortAnswerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.question_problem_exam_sample_template_single_expand_img, "field 'expandImg' and method 'onClick'");
    target.expandImg = Utils.castView(view, R.id.question_problem_exam_sample_template_single_expand_img, "field 'expandImg'", ImageView.class);
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null below.
    QuestionProblemExamSampleTemplateFragment target = this.target;
    // A second unbind, or one on a cleared binding, fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTypeTv = null;
    target.contentTv = null;
    target.imageViewOne = null;
    target.imageViewTwo = null;
    target.imageViewThree = null;
    target.mSingleRecyclerView = null;
    target.mMultipleRecyclerView = null;
    target.mVacancyRecyclerView = null;
    target.mJudgmentRecyclerView = null;
    target.theirThinkingTv = null;
    target.expertContentTv = null;
    target.theirThinkingCl = null;
    target.shortAnswerEt = null;
    target.expandImg = null;

    // Removing the listeners stops their anonymous classes from keeping the fragment reachable
    // through the views.
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131297917.setOnClickListener(null);
    view2131297917 = null;
  }
}
