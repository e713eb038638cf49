/*
 * Fills the view fields of a HistorySampleTemplateFragment from the source view and wires two of
 * those views to its onClick; unbind undoes both. The constructor looks each view up by id in
 * source, and Butter Knife's required lookups throw when an id is missing or the view has another
 * type, naming the field in the message. Both click views call the same onClick with the clicked
 * view as argument. unbind may run once only, after which the fragment's bound fields are null.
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

public class HistorySampleTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HistorySampleTemplateFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f080162;

  /**
   * Same role for the expand image.
   */
  private View view7f080164;

  public HistorySampleTemplateFragment_ViewBinding(final HistorySampleTemplateFragment target, View source) {
    this.target = target;

    View view;
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.history_sample_template_one_top_title_tv, "field 'titleTypeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.history_sample_template_one_content_tv, "field 'contentTv'", TextView.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.history_sample_template_top_one_img, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.history_sample_template_top_two_img, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.history_sample_template_top_three_img, "field 'imageViewThree'", ImageView.class);
    target.expertContentTv = Utils.findRequiredViewAsType(source, R.id.history_sample_template_single_expert_content, "field 'expertContentTv'", TextView.class);
    target.theirThinkingCl = Utils.findRequiredViewAsType(source, R.id.history_sample_template_single_their_thinking_cl, "field 'theirThinkingCl'", ConstraintLayout.class);
    // Looked up untyped first because the view serves both as a field and as a click source;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.history_sample_template_single_their_thinking_tv, "field 'theirThinkingTv' and method 'onClick'");
    target.theirThinkingTv = Utils.castView(view, R.id.history_sample_template_single_their_thinking_tv, "field 'theirThinkingTv'", TextView.class);
    view7f080162 = view;
    // The debouncing listener drops clicks that come in quick succession before passing one on to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_sample_template_single_expand_img, "field 'expandImg' and method 'onClick'");
    target.expandImg = Utils.castView(view, R.id.history_sample_template_single_expand_img, "field 'expandImg'", ImageView.class);
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four recycler views and the answer field are bound as fields only, with no listeners.
    target.mSingleRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_sample_template_single_ry, "field 'mSingleRecyclerView'", LRecyclerView.class);
    target.mMultipleRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_sample_template_multiple_ry, "field 'mMultipleRecyclerView'", LRecyclerView.class);
    target.mJudgmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_sample_template_judgment_ry, "field 'mJudgmentRecyclerView'", LRecyclerView.class);
    target.mVacancyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_sample_template_vacancy_ry, "field 'mVacancyRecyclerView'", LRecyclerView.class);
    target.shortAnswerEt = Utils.findRequiredViewAsType(source, R.id.history_sample_template_short_answer_et, "field 'shortAnswerEt'", EditText.class);
  }

  @Override
  public void unbind() {
    HistorySampleTemplateFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after they are gone.
    target.titleTypeTv = null;
    target.contentTv = null;
    target.imageViewOne = null;
    target.imageViewTwo = null;
    target.imageViewThree = null;
    target.expertContentTv = null;
    target.theirThinkingCl = null;
    target.theirThinkingTv = null;
    target.expandImg = null;
    target.mSingleRecyclerView = null;
    target.mMultipleRecyclerView = null;
    target.mJudgmentRecyclerView = null;
    target.mVacancyRecyclerView = null;
    target.shortAnswerEt = null;

    // The listeners capture the fragment, so they are cleared from the kept views before those
    // references are dropped.
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
  }
}
