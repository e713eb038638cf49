/*
 * Links each bound field of ErrorQuestionNoteSampleTemplateFragment to its view in the inflated
 * layout. The constructor looks up each id, casts the view to the field's type, and sends taps on
 * the thinking text and the expand image to the fragment's onClick. unbind clears every field and
 * removes both click listeners, so the fragment holds no views afterwards. Calling unbind a second
 * time throws IllegalStateException.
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

public class ErrorQuestionNoteSampleTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ErrorQuestionNoteSampleTemplateFragment target;

  /**
   * Holds the thinking text view so that unbind can remove its click listener.
   */
  private View view2131296743;

  /**
   * Holds the expand image so that unbind can remove its click listener.
   */
  private View view2131296739;

  public ErrorQuestionNoteSampleTemplateFragment_ViewBinding(final ErrorQuestionNoteSampleTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    // If any required id is missing from the layout, the lookup fails at once and names the field
    // in the error.
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_one_top_title_tv, "field 'titleTypeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_one_content_tv, "field 'contentTv'", TextView.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_top_one_img, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_top_two_img, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_top_three_img, "field 'imageViewThree'", ImageView.class);
    target.mSingleRecyclerView = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_single_ry, "field 'mSingleRecyclerView'", LRecyclerView.class);
    target.mMultipleRecyclerView = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_multiple_ry, "field 'mMultipleRecyclerView'", LRecyclerView.class);
    target.mVacancyRecyclerView = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_vacancy_ry, "field 'mVacancyRecyclerView'", LRecyclerView.class);
    target.mJudgmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_judgment_ry, "field 'mJudgmentRecyclerView'", LRecyclerView.class);
    // The clickable views are first found as a plain View, because the same view also gets a click
    // listener; it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.error_question_note_sample_template_single_their_thinking_tv, "field 'theirThinkingTv' and method 'onClick'");
    target.theirThinkingTv = Utils.castView(view, R.id.error_question_note_sample_template_single_their_thinking_tv, "field 'theirThinkingTv'", TextView.class);
    view2131296743 = view;
    // DebouncingOnClickListener ignores taps that come too quickly one after another, and forwards
    // the rest to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expertContentTv = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_single_expert_content, "field 'expertContentTv'", TextView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_reference_answer_tv, "field 'answerTv'", TextView.class);
    target.theirThinkingCl = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_single_their_thinking_cl, "field 'theirThinkingCl'", ConstraintLayout.class);
    target.shortAnswerEt = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_short_answer_et, "field 'shortAnswerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.error_question_note_sample_template_single_expand_img, "field 'expandImg' and method 'onClick'");
    target.expandImg = Utils.castView(view, R.id.error_question_note_sample_template_single_expand_img, "field 'expandImg'", ImageView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorQuestionNoteSampleTemplateFragment target = this.target;
    // A second unbind fails here, because target has already been cleared.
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
    target.answerTv = null;
    target.theirThinkingCl = null;
    target.shortAnswerEt = null;
    target.expandImg = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}
