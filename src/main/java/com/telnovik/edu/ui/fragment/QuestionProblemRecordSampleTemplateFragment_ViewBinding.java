/*
 * Connects sixteen view fields of QuestionProblemRecordSampleTemplateFragment to the views in its
 * inflated layout, looking each one up by id. The constructor does every lookup and attaches both
 * click listeners in one pass. unbind sets every field back to null and removes both listeners,
 * and a second call throws.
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

/**
 * Binds the record page's views by id and routes taps on the thinking text and the expand image
 * to target.onClick.
 */
public class QuestionProblemRecordSampleTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private QuestionProblemRecordSampleTemplateFragment target;

  /**
   * Holds the thinking-text view; it is kept only so unbind can remove its listener.
   */
  private View view2131296921;

  /**
   * Holds the expand image for the same purpose.
   */
  private View view2131296917;

  public QuestionProblemRecordSampleTemplateFragment_ViewBinding(final QuestionProblemRecordSampleTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view's
    // type does not match.
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_one_top_title_tv, "field 'titleTypeTv'", TextView.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_top_one_img, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_top_two_img, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_top_three_img, "field 'imageViewThree'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_one_content_tv, "field 'contentTv'", TextView.class);
    // Four separate recycler views are bound, one for each answer-list field.
    target.mSingleRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_single_ry, "field 'mSingleRecyclerView'", LRecyclerView.class);
    target.mMultipleRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_multiple_ry, "field 'mMultipleRecyclerView'", LRecyclerView.class);
    target.mJudgmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_judgment_ry, "field 'mJudgmentRecyclerView'", LRecyclerView.class);
    target.mVacancyRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_vacancy_ry, "field 'mVacancyRecyclerView'", LRecyclerView.class);
    target.shortAnswerEt = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_short_answer_et, "field 'shortAnswerEt'", EditText.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_reference_answer_tv, "field 'answerTv'", TextView.class);
    target.expertContentTv = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_single_expert_content, "field 'expertContentTv'", TextView.class);
    // Clickable views are found as plain views first, then cast for the field, so the same view
    // can also take the listener.
    view = Utils.findRequiredView(source, R.id.question_problem_record_sample_template_single_their_thinking_tv, "field 'theirThinkingTv' and method 'onClick'");
    target.theirThinkingTv = Utils.castView(view, R.id.question_problem_record_sample_template_single_their_thinking_tv, "field 'theirThinkingTv'", TextView.class);
    view2131296921 = view;
    // The debouncing listener drops a tap that comes straight after another, before clicks are
    // enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The expand image uses the same pattern and goes to the same onClick, which tells the two
    // apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.question_problem_record_sample_template_single_expand_img, "field 'expandImg' and method 'onClick'");
    target.expandImg = Utils.castView(view, R.id.question_problem_record_sample_template_single_expand_img, "field 'expandImg'", ImageView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two containers are plain bindings with no click handling.
    target.answerCl = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_reference_answer_cl, "field 'answerCl'", ConstraintLayout.class);
    target.theirThinkingCl = Utils.findRequiredViewAsType(source, R.id.question_problem_record_sample_template_single_their_thinking_cl, "field 'theirThinkingCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuestionProblemRecordSampleTemplateFragment target = this.target;
    // Calling unbind twice throws rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are set to null, so the fragment keeps no views after unbind.
    target.titleTypeTv = null;
    target.imageViewOne = null;
    target.imageViewTwo = null;
    target.imageViewThree = null;
    target.contentTv = null;
    target.mSingleRecyclerView = null;
    target.mMultipleRecyclerView = null;
    target.mJudgmentRecyclerView = null;
    target.mVacancyRecyclerView = null;
    target.shortAnswerEt = null;
    target.answerTv = null;
    target.expertContentTv = null;
    target.theirThinkingTv = null;
    target.expandImg = null;
    target.answerCl = null;
    target.theirThinkingCl = null;

    // The listeners are removed before the references are dropped, so taps on either view no
    // longer reach target.onClick.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
