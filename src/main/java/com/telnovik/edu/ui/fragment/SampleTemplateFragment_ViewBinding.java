/*
 * Finds the views of a SampleTemplateFragment by resource id, stores each one in the fragment's
 * matching field, and routes clicks on two of them to the fragment's onClick. The constructor
 * needs the inflated layout root as source. unbind undoes the work: it nulls every field the
 * constructor set, then detaches both click listeners. The two listener-bearing views are also
 * kept in this object, so they can still be reached after the fragment's own fields are cleared.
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

public class SampleTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; set to null by unbind, and a null value is what makes a
   * second unbind call fail.
   */
  private SampleTemplateFragment target;

  /**
   * Holds the same view as theirThinkingTv so that unbind can remove its click listener after the
   * fragment field has already been nulled.
   */
  private View view7f090716;

  /**
   * Holds the same view as expandImg, for the same listener cleanup in unbind.
   */
  private View view7f090712;

  /**
   * Each lookup searches under source and throws if the id is absent or the view is not of the
   * requested class; the quoted description names the field in that error message.
   */
  public SampleTemplateFragment_ViewBinding(final SampleTemplateFragment target, View source) {
    this.target = target;

    View view;
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.sample_template_one_top_title_tv, "field 'titleTypeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.sample_template_one_content_tv, "field 'contentTv'", TextView.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.sample_template_top_one_img, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.sample_template_top_two_img, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.sample_template_top_three_img, "field 'imageViewThree'", ImageView.class);
    target.mSingleRecyclerView = Utils.findRequiredViewAsType(source, R.id.sample_template_single_ry, "field 'mSingleRecyclerView'", LRecyclerView.class);
    target.mMultipleRecyclerView = Utils.findRequiredViewAsType(source, R.id.sample_template_multiple_ry, "field 'mMultipleRecyclerView'", LRecyclerView.class);
    target.mVacancyRecyclerView = Utils.findRequiredViewAsType(source, R.id.sample_template_vacancy_ry, "field 'mVacancyRecyclerView'", LRecyclerView.class);
    target.mJudgmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.sample_template_judgment_ry, "field 'mJudgmentRecyclerView'", LRecyclerView.class);
    // The view is found and cast in two steps because it is used both for the field and for the
    // click listener registered below.
    view = Utils.findRequiredView(source, R.id.sample_template_single_their_thinking_tv, "field 'theirThinkingTv' and method 'onClick'");
    target.theirThinkingTv = Utils.castView(view, R.id.sample_template_single_their_thinking_tv, "field 'theirThinkingTv'", TextView.class);
    view7f090716 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click-bound views call the same onClick, so the fragment has to tell them apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.expertContentTv = Utils.findRequiredViewAsType(source, R.id.sample_template_single_expert_content, "field 'expertContentTv'", TextView.class);
    target.theirThinkingCl = Utils.findRequiredViewAsType(source, R.id.sample_template_single_their_thinking_cl, "field 'theirThinkingCl'", ConstraintLayout.class);
    target.shortAnswerEt = Utils.findRequiredViewAsType(source, R.id.sample_template_short_answer_et, "field 'shortAnswerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sample_template_single_expand_img, "field 'expandImg' and method 'onClick'");
    target.expandImg = Utils.castView(view, R.id.sample_template_single_expand_img, "field 'expandImg'", ImageView.class);
    view7f090712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerCl = Utils.findRequiredViewAsType(source, R.id.sample_template_reference_answer_cl, "field 'answerCl'", ConstraintLayout.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.sample_template_reference_answer_tv, "field 'answerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing below after this.target is set to
    // null.
    SampleTemplateFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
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
    target.answerCl = null;
    target.answerTv = null;

    // Listeners are detached through the saved references because the fragment fields pointing at
    // these views were nulled above.
    view7f090716.setOnClickListener(null);
    view7f090716 = null;
    view7f090712.setOnClickListener(null);
    view7f090712 = null;
  }
}
