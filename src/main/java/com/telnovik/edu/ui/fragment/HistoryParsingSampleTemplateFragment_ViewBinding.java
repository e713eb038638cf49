/*
 * Connects fifteen view fields of a HistoryParsingSampleTemplateFragment to the views inside a
 * given root view, and later clears them. The constructor looks up each view by resource id, casts
 * it to the field's type and assigns it directly on the target, which works because those fields
 * are reachable from this package. unbind reverses that by nulling every field and the stored
 * target, so it can run only once per binding.
 */
package com.telnovik.edu.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class HistoryParsingSampleTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HistoryParsingSampleTemplateFragment target;

  /**
   * Lookups run in the order written against source; if an id is absent from the layout or holds a
   * view of another class, the library call throws IllegalStateException naming the quoted field,
   * and the fields assigned before it stay set.
   */
  public HistoryParsingSampleTemplateFragment_ViewBinding(
      HistoryParsingSampleTemplateFragment target, View source) {
    this.target = target;

    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_one_top_title_tv, "field 'titleTypeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_one_content_tv, "field 'contentTv'", TextView.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_top_one_img, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_top_two_img, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_top_three_img, "field 'imageViewThree'", ImageView.class);
    // Four separate LRecyclerView lookups, one per list id; each id must be present in the layout,
    // since every lookup here is a required one.
    target.mSingleRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_single_ry, "field 'mSingleRecyclerView'", LRecyclerView.class);
    target.mMultipleRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_multiple_ry, "field 'mMultipleRecyclerView'", LRecyclerView.class);
    target.mVacancyRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_vacancy_ry, "field 'mVacancyRecyclerView'", LRecyclerView.class);
    target.mJudgmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_judgment_ry, "field 'mJudgmentRecyclerView'", LRecyclerView.class);
    target.theirThinkingTv = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_single_their_thinking_tv, "field 'theirThinkingTv'", TextView.class);
    target.expertContentTv = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_single_expert_content, "field 'expertContentTv'", TextView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_reference_answer_tv, "field 'answerTv'", TextView.class);
    target.theirThinkingCl = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_single_their_thinking_cl, "field 'theirThinkingCl'", ConstraintLayout.class);
    target.shortAnswerEt = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_short_answer_et, "field 'shortAnswerEt'", EditText.class);
    target.expandImg = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_single_expand_img, "field 'expandImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryParsingSampleTemplateFragment target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment before clearing the fragment's fields.
    this.target = null;

    // After this, code in the fragment that touches any of these fields sees null, so it must not
    // run once the views are unbound.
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
  }
}
